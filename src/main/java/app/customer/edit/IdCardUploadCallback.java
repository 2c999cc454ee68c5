/*
 * Handles each stage of an ID-card image upload on the customer edit page. It shows the page's
 * progress dialog at start and a toast on failure. On success it writes the returned URLs into the
 * static currentCustomer's Detail, choosing fields by the photoType and photoSide given at
 * construction. Afterwards, if the page's isDialogShowing flag is true, it calls save() on
 * callback, which must then be a SaveDetailAction.
 */
package app.customer.edit;

import app.media.UploadCallback;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

import java.util.List;

/**
 * 客户编辑页面身份证图片的上传结果回调
 * 在回调里面根据传入的参数判断是单张还是双张，正面还是反面，并更新对应的图片地址，
 * 如果需要则调用save
 */
public class IdCardUploadCallback implements UploadCallback{

    public final int photoType;
    public final int photoSide;
    public final PotentialCustomersEditActivity activity;
    public final PotentialCustomersEditActivity.Callback callback;

    public IdCardUploadCallback(PotentialCustomersEditActivity activity, int type, int side,
                                PotentialCustomersEditActivity.Callback callback) {
        this.activity = activity;
        this.photoType = type;
        this.photoSide = side;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        activity.popupDialog.messageView.setText("文件上传中");
        activity.popupDialog.showIfAlive();
    }

    @Override
    public void onFailure() {
        activity.showToast("文件上传失败");
        activity.popupDialog.dismiss();
    }

    @Override
    public void onSuccess(List<String> reply) {
        // The progress dialog is closed first, whatever the reply holds.
        activity.popupDialog.dismiss();

        // 1 表示单张上传，否则为正反面同时上传
        if (photoType == 1) {
            // 1 表示正面，否则为反面
            if (photoSide == 1) {
                // Single-photo mode uses only the first URL. An empty reply leaves the field
                // unchanged.
                if (reply.size()>0)
                    PotentialCustomersEditActivity.currentCustomer.Detail.IdCardFrontUrl = reply.get(0);
            } else {
                if (reply.size()>0)
                    PotentialCustomersEditActivity.currentCustomer.Detail.IdCardBackUrl = reply.get(0);
            }
        } else {
            // Both-sides mode needs exactly two URLs, front first and back second. Any other count
            // leaves both fields unchanged.
            if (reply.size() == 2) {
                PotentialCustomersEditActivity.currentCustomer.Detail.IdCardFrontUrl = reply.get(0);
                PotentialCustomersEditActivity.currentCustomer.Detail.IdCardBackUrl = reply.get(1);
            }
        }

        if(activity.isDialogShowing) {
            ((SaveDetailAction) callback).save();
        }

    }
}
