/*
 * Closes the send activity only when the confirm dialog reports choice 1; every other choice
 * leaves the screen open with its data intact.
 */
package app.send.handler;

import app.dialog.ConfirmDialog.ChoiceListener;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/** 确认对话框回调处理 */
public final class ExitConfirmListener implements ChoiceListener {
    public final SendActivity activity;

    public ExitConfirmListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceMade(int choice) {
        if (choice == 1) {
            activity.finish();
        }
    }
}
