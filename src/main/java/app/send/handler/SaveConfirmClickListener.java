/*
 * Asks for confirmation before saving the listing. The message depends on resourceId, and the
 * answer goes to SendSubmitClickListener, which is bound to the same activity. A new dialog is
 * built on each click.
 */
package app.send.handler;

import android.view.View;

import app.dialog.ConfirmDialog.ConfirmDialogBuilder;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/** 保存确认弹窗 */
public final class SaveConfirmClickListener implements View.OnClickListener {
    public final SendActivity activity;

    public SaveConfirmClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        // A resourceId above 0 shows the modify prompt; 0 or below shows the save prompt.
        builder.message = activity.resourceId > 0 ? "是否修改房源" : "是否保存房源?";
        // The submit step runs only through this dialog's choice, never straight from the click.
        builder.choiceListener = new SendSubmitClickListener(activity);
        builder.build(activity.activity).show();
    }
}
