/*
 * Click handler for the save button that asks for confirmation before anything is saved. The
 * actual work starts in SaveConfirmListener.
 */
package ui.mine.card.edit;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import app.dialog.ConfirmDialog;

public final class SaveClickListener implements View.OnClickListener {
        public final EditCardActivity activity;

        public SaveClickListener(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
            builder.message = "确定保存名片信息？";
            // The listener receives the dialog's choice; only choice 1 leads to a save.
            builder.choiceListener = new SaveConfirmListener(activity);
            builder.build(activity.activity).show();
        }
    }
