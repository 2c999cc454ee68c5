package app.ui.home.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.ui.home.fragment.CommentFragment;

/** Tells the user the sign-up went through; closing it moves the host on to its leaving page. */
public class SignUpDialog extends AlertDialog {
    public final CommentFragment fragment;

    public SignUpDialog(CommentFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        setMessage("报名成功");
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
        setOnDismissListener(dialog -> fragment.host.onLoadStart());
    }

    public void onSignUpSuccess() {
        show();
    }
}
