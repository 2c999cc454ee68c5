/*
 * On confirmation of the edit screen's save, uploads any newly picked ID card images first and
 * then saves the customer detail. SaveDetailAction is the save step: with no images it runs at
 * once, otherwise IdCardUploadCallback receives the image count, the kind and the action to run
 * later. isDialogShowing is set before any work, so EditDialogDismissListener can cancel the
 * requests.
 */
package app.customer.edit;

import app.dialog.ConfirmDialog;
import app.media.FolderType;
import app.util.CommonUtils;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

import java.util.ArrayList;

public final class SaveCustomerConfirm implements ConfirmDialog.ChoiceListener {

    public final PotentialCustomersEditActivity activity;

    public SaveCustomerConfirm(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoiceMade(int choiceId) {
        if(choiceId == 1) {
            PotentialCustomersEditActivity.Callback actionDetail = new SaveDetailAction(activity);
            activity.isDialogShowing = true;

            // Without a current customer nothing is sent, though isDialogShowing has already been
            // set.
            if (PotentialCustomersEditActivity.currentCustomer != null) {
                ArrayList<String> images = new ArrayList<>();
                int imageCount = 1;
                // 1 when only the front image is uploaded, 2 once the back image is included
                int imageKind;

                if (activity.frontMedia.size() > 0) {
                    images.add(activity.frontMedia.get(0).path);
                    imageKind = 1;
                } else {
                    // With no front image, both count and kind start at 0.
                    imageCount = 0;
                    imageKind = 0;
                }

                // Front and back both picked gives images [front, back], count 2 and kind 2. Only
                // back picked gives [back], count 1 and kind 2, so kind 2 alone does not mean two
                // images.
                if (activity.backMedia.size() > 0) {
                    imageKind = 2;
                    imageCount++;
                    images.add(activity.backMedia.get(0).path);
                }

                if(imageCount == 0) {
                    actionDetail.save();
                } else {
                    CommonUtils.uploadImages(images, FolderType.imageFolder, new IdCardUploadCallback(activity, imageCount, imageKind, actionDetail));
                }
            }
        }
    }
}
