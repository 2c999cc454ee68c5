/*
 * After the picker acts, shows the first entry of backMedia in the back ID card view, loaded at
 * 160 by 100 dp. It reads index 0 without a size check, so the list must hold at least one item by
 * then.
 */
package app.customer.edit;

import app.media.PickerLauncher;
import app.util.CommonUtils;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public final class BackPhotoPickCallback implements PickerLauncher.ActionListener {
    public final PotentialCustomersEditActivity activity;

    public BackPhotoPickCallback(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        CommonUtils.loadImage(activity.idBackImage, activity.backMedia.get(0).path, CommonUtils.dpToPx(160.0F), CommonUtils.dpToPx(100.0F));
    }
}
