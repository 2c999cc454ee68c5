/*
 * Picker listener that shows the first entry of the activity's qrMediaList in the QR image view.
 */
package ui.mine.card.edit;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.media.PickerLauncher;

public final class BackImageSetter implements PickerLauncher.ActionListener {
        public final EditCardActivity activity;

        public BackImageSetter(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction() {
            // Requires at least one entry in qrMediaList when onAction runs, since get(0) throws
            // on an empty list.
            activity.qrCodePicker.setImage(activity.qrMediaList.get(0).path);
        }
    }
