/*
 * Applies the item chosen in a single-wheel dialog as the customer source on the edit screen. The
 * index goes into fromSource, which SaveDetailAction sends as From, and the text goes into the
 * visible label.
 */
package app.customer.edit;

import app.dialog.SingleWheelDialog;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public class CustomerSourceListener implements SingleWheelDialog.ItemChosenListener {
    public final PotentialCustomersEditActivity activity;

    public CustomerSourceListener(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(String chosenText, int chosenIndex) {
        activity.fromSource = chosenIndex;
        activity.fromText.setText(chosenText);
    }
}
