/*
 * Builds the profile patch request from the edit screen and sends it with t.request. Freshly
 * uploaded URLs in imageUrls and otherUrls take precedence. When a list is empty, the value
 * already on activity.profile is sent again, so an untouched image is kept. The reply goes to
 * SaveProfileCallback, wrapped in SaveProfileErrCodeCallback.
 */
package ui.mine.card.edit;

import b.v.t;

import com.ralvebex.aifangjin.bean.ReqPatchProfile;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.callback.SaveProfileErrCodeCallback;
import app.download.ApiClient;
import com.google.gson.Gson;

public final class ProfileSubmitter implements EditCardActivity.Callback {
        public final EditCardActivity activity;

        public ProfileSubmitter(EditCardActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs directly from SaveConfirmListener when nothing was picked, or from UploadCallback
         * after an upload. It sends nothing if profile is null.
         */
        public void onComplete() {
            if (activity.profile == null) {
                return;
            }
            ReqPatchProfile reqPatchProfile = new ReqPatchProfile();
            // Only the first URL counts. For example, imageUrls [u1, u2] gives Avatar u1, while an
            // empty list keeps the old Avatar.
            if (activity.imageUrls.size() > 0) {
                reqPatchProfile.Avatar = activity.imageUrls.get(0);
            } else {
                reqPatchProfile.Avatar = activity.profile.Avatar;
            }
            if (activity.otherUrls.size() > 0) {
                reqPatchProfile.QRCode = activity.otherUrls.get(0);
            } else {
                reqPatchProfile.QRCode = activity.profile.QRCode;
            }
            reqPatchProfile.Email = activity.emailInput.getInput();
            // The visibility value is whatever visibleRadio.getSelect() returns, passed through
            // unchanged.
            reqPatchProfile.IsVisblePosition = activity.visibleRadio.getSelect();
            // serialize the request to JSON and send it as the patch body
            t.request(activity.activity, true, 0,
                    ApiClient.apiService.updateProfile(ApiClient.toJsonBody(new Gson().toJson(reqPatchProfile))),
                    new SaveProfileErrCodeCallback(new SaveProfileCallback(activity, reqPatchProfile)));
        }
    }
