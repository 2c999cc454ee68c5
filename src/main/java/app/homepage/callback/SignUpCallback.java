/*
 * Handles a sign-up reply by its Err code. Code 0 calls onSignUpSuccess on CommentFragment's
 * sign-up dialog if that dialog is set. Codes 10, 11, 12 and 19 each map to a fixed message: event
 * not found, event full, phone number already signed up, or a staff member's number. Any other
 * code and every failure do nothing. view must be a CommentFragment.
 */
package app.homepage.callback;

import app.download.ResultCallback;
import app.base.BaseActivity;
import app.ui.home.dialog.SignUpDialog;
import app.ui.home.fragment.CommentFragment;

import com.ralvebex.aifangjin.bean.ResultBean;

public class SignUpCallback implements ResultCallback {
    public BaseActivity presenter;
    public SignUpCallback.SignUpView view;

    public SignUpCallback(BaseActivity presenter, SignUpCallback.SignUpView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        switch (bean.Err) {
            case 0 -> {
                SignUpDialog dialog = ((CommentFragment) view).signUpDialog;
                if (dialog != null) {
                    dialog.onSignUpSuccess();
                }
            }
            case 10 -> {
                b.v.t.toast("找不到活动信息");
            }
            case 11 -> {
                b.v.t.toast("活动已满员");
            }
            case 12 -> {
                b.v.t.toast("此手机号已报名，请更换手机号");
            }
            case 19 -> {
                b.v.t.toast("手机号为工作人员手机号，请重新填写");
            }
        }

    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

    public interface SignUpView {
    }
}
