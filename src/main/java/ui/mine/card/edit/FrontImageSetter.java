/*
 * Picker listener that shows the first entry of the activity's mediaList in the avatar image view.
 */
package ui.mine.card.edit;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.media.PickerLauncher;

public final class FrontImageSetter implements PickerLauncher.ActionListener {
        public final EditCardActivity activity;

        public FrontImageSetter(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction() {
            // Requires mediaList to be non-empty when onAction runs, since get(0) throws on an
            // empty list.
            activity.avatarPicker.setImage(activity.mediaList.get(0).path);
        }
    }
