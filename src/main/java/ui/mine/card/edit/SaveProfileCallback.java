/*
 * Handles the save-profile reply. On error code 0 it copies the sent fields into activity.profile,
 * passes the profile to t.saveProfile, broadcasts the changeProfile intent, shows a success toast
 * and closes the screen. Any other code only shows a failure toast.
 */
package ui.mine.card.edit;

import android.content.Intent;

import b.v.t;

import com.ralvebex.aifangjin.bean.ReqPatchProfile;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.callback.SaveProfileErrCodeListener;

public final class SaveProfileCallback implements SaveProfileErrCodeListener {
        public final EditCardActivity activity;
        public final ReqPatchProfile request;

        public SaveProfileCallback(EditCardActivity activity, ReqPatchProfile request) {
            this.activity = activity;
            this.request = request;
        }

        /**
         * err 0 means success; every nonzero value takes the failure branch.
         */
        public void onSaveResult(int err) {
            if (err == 0) {
                // The local profile is updated from the request actually sent, so it matches what
                // the server accepted.
                activity.profile.Avatar = request.Avatar;
                activity.profile.QRCode = request.QRCode;
                activity.profile.Email = request.Email;
                activity.profile.IsVisblePosition = request.IsVisblePosition;
                t.saveProfile(activity.profile);
                // Other screens listening for this action can reload the profile.
                activity.sendBroadcast(new Intent("com.ralvebex.aifangjin.changeProfile"));
                activity.showToast("保存成功");
                activity.finish();
            } else {
                activity.showToast("保存失败");
            }
        }
    }
