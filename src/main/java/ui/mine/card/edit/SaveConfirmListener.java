/*
 * Handles the answer to the save confirmation. It collects the paths of the picked front and QR
 * images and uploads them before submitting the profile through ProfileSubmitter. If nothing was
 * picked, it submits at once.
 */
package ui.mine.card.edit;

import b.v.t;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.dialog.ConfirmDialog;
import app.media.FolderType;

import java.util.ArrayList;

public final class SaveConfirmListener implements ConfirmDialog.ChoiceListener {
        public final EditCardActivity activity;

        public SaveConfirmListener(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChoiceMade(int which) {
            // Any choice other than 1 is treated as a cancel.
            if (which != 1) {
                return;
            }
            ProfileSubmitter callback = new ProfileSubmitter(activity);
            // dirty is set before the null check, so it stays true even when profile is null and
            // nothing is sent.
            activity.dirty = true;
            if (activity.profile == null) {
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            // imageSelected counts the picked images (0 to 2). mediaChoice records which one was
            // picked last: 1 for front only, 2 whenever a QR image was picked.
            int imageSelected = 0;
            int mediaChoice = 0;
            if (activity.mediaList.size() > 0) {
                // The front image path goes in first, so in a two-image upload index 0 is the
                // avatar and index 1 is the QR code.
                paths.add(activity.mediaList.get(0).path);
                imageSelected++;
                mediaChoice = 1;
            }
            if (activity.qrMediaList.size() > 0) {
                imageSelected++;
                mediaChoice = 2;
                paths.add(activity.qrMediaList.get(0).path);
            }
            if (imageSelected == 0) {
                callback.onComplete();
            } else {
                // For example, picking both gives paths [front, qr], imageSelected 2 and
                // mediaChoice 2.
                t.uploadImages(paths, FolderType.imageFolder, new UploadCallback(activity, imageSelected, mediaChoice, callback));
            }
        }
    }
