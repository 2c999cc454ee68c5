/*
 * After the picker action, shows the first selected picture as the cover and rechecks the submit
 * state. selectedPictures must hold at least one entry, or get(0) throws.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.PickerLauncher;

/*
  添加封面回调
 */
public final class CoverRefreshCallback implements PickerLauncher.ActionListener {

    public final SendActivity activity;

    public CoverRefreshCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.pictureSelector.setImage(this.activity.selectedPictures.get(0).path);
        this.activity.updateSubmitState();
    }
}
