/*
 * Opens a selectable image picker seeded with the activity's selected pictures, with the crop
 * height taken from t.dpToPx(283.0F). The picked result is handled by CoverRefreshCallback.
 */
package app.send.handler;

import android.view.View;

import app.media.PickerLauncher;

import b.v.t;

import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/** 选项弹窗 */
public final class SizeDialogClickListener implements View.OnClickListener {
    public final SendActivity activity;

    public SizeDialogClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a cropping picker seeded with the activity's current selection; the picked
        // result goes to CoverRefreshCallback.
        PickerLauncher.Config builder = new PickerLauncher.Config();
        builder.selectable = true;
        // Only the height is set on the RectSize; its width stays whatever RectSize defaults to.
        builder.cropSize = new RectSize().height(t.dpToPx(283.0F));
        // Passing the existing selection lets the picker start from the pictures already chosen
        // instead of an empty set.
        builder.selected = activity.selectedPictures;
        builder.listener = new CoverRefreshCallback(activity);
        builder.build(activity.activity).show();
    }
}
