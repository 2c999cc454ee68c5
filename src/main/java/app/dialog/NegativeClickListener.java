/*
 * Neutral-button handler for ConfirmDialog: it dismisses the dialog, then reports choice 1, the
 * same value as confirm, to the ChoiceListener when one is present.
 */
package app.dialog;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener{
    public final ConfirmDialog dialog;

    public NegativeClickListener(ConfirmDialog dialog){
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
