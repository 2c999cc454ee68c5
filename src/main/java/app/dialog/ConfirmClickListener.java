/*
 * Confirm-button handler for ConfirmDialog: it dismisses the dialog, then reports choice 1 to the
 * builder's ChoiceListener when one is configured.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener{
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.dismiss();

        ConfirmDialog.ChoiceListener listener = dialog.config.choiceListener;
        if(listener != null){
            listener.onChoiceMade(1);
        }
    }
}
