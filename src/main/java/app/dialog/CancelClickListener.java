/*
 * Cancel-button handler for ConfirmDialog: it dismisses the dialog first, then reports choice 0 to
 * the builder's ChoiceListener if one is set.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener{
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.dismiss();

        ConfirmDialog.ChoiceListener listener = dialog.config.choiceListener;
        if(listener != null){
            listener.onChoiceMade(0);
        }
    }
}
