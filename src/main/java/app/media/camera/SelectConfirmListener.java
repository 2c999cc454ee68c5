/*
 * Confirms the media picker's selection. A single-image pick with cropping and a rectangle size
 * goes on to the crop screen with the first checked path. Otherwise the checked items go to the
 * select listener, when one is set. The picker finishes in every case.
 */
package app.media.camera;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.ui.media.CaptureActivity;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;

import java.util.List;

public final class SelectConfirmListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    @Override
    public final void onClick(View view) {
        SelectMediaActivity activity = this.activity;
        MediaSelectBuilder selectBuilder = SelectMediaActivity.selectBuilder;
        // selectBuilder.mediaType = 0 : 图片
        if (selectBuilder != null && selectBuilder.mediaType == 0 && selectBuilder.maxSize == 1
                && selectBuilder.crop && selectBuilder.rectSize != null) {
            // 只选择一张图，并且crop 为true
            List<MediaBean> items = activity.mediaAdapter.getCheckedItems();
            // In crop mode with no item checked, nothing starts and nothing is delivered, but the
            // picker still closes.
            if (items.size() > 0) {
                // The crop screen reads its builder from a static field, so the builder is copied
                // before startActivity.
                CaptureActivity.selectBuilder = SelectMediaActivity.selectBuilder;
                activity.startActivity(new Intent(activity.activity, CaptureActivity.class).putExtra("path", items.get(0).path));
            }
        } else if (selectBuilder != null && selectBuilder.selectListener != null) {
            selectBuilder.selectListener.onSelect(activity.mediaAdapter.getCheckedItems());
        }
        activity.finish();
    }

    public SelectConfirmListener(SelectMediaActivity selectMediaActivity) {
        activity = selectMediaActivity;
    }
}
