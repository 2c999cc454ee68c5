/*
 * Keeps the media picker's confirm button in step with the adapter's checked items. After each
 * selection change it redraws the list, then enables the button and shows the count, or disables
 * it when nothing is checked.
 */
package app.media.camera;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;

import app.adapter.MediaSelectAdapter;

import java.util.List;

public final class AlbumAdapterListener implements MediaSelectAdapter.MediaSelectListener {
    public final SelectMediaActivity activity;

    @Override
    public final void refreshSelectCount() {
        SelectMediaActivity activity = this.activity;
        // 刷新列表
        activity.mediaAdapter.notifyDataSetChanged();
        List<MediaBean> selectedItems = activity.mediaAdapter.getCheckedItems();
        int selectedSize = selectedItems.size();
        // With three checked items the button reads 确定(3) in the primary text color. With none it
        // reads 确定 in gray and, being disabled, takes no clicks.
        if (selectedSize > 0) {
            activity.confirmText.setEnabled(true);
            activity.confirmText.setTextColor(activity.getResources().getColor(R.color.textPrimary));
            activity.confirmText.setText("确定(" + selectedSize + ")");
        } else {
            activity.confirmText.setEnabled(false);
            activity.confirmText.setTextColor(activity.getResources().getColor(R.color.textGray));
            activity.confirmText.setText("确定");
        }
    }

    public AlbumAdapterListener(SelectMediaActivity selectMediaActivity) {
        activity = selectMediaActivity;
    }
}
