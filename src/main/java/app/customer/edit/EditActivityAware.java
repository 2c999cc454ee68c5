/*
 * Wraps the potential-customer edit page in a DateWheelDialog.DateCallback, so the date dialog is
 * handed an object bound to that page.
 */
package app.customer.edit;

import app.dialog.DateWheelDialog;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

/**
 * 日期回调
 */
public class EditActivityAware implements DateWheelDialog.DateCallback {

    public final PotentialCustomersEditActivity activity;

    public EditActivityAware(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }
}
