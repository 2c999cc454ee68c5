/*
 * Shuts down the send activity's executor when the attached dialog is dismissed, by any path that
 * ends in dismissal.
 */
package app.send.handler;

import android.content.DialogInterface;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/** 弹窗关闭回调 */
public final class SendDismissListener implements DialogInterface.OnDismissListener {
    public final SendActivity activity;

    public SendDismissListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.shutdownExecutor();
    }
}
