/*
 * Wraps the potential-customer edit page in a LocationPickerDialog.LocationListener, so the region
 * picker is handed an object bound to that page.
 */
package app.customer.edit;

import app.dialog.LocationPickerDialog;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

/**
 * 区域选择回调
 */
public class EditActivityHolder implements LocationPickerDialog.LocationListener {

    public final PotentialCustomersEditActivity activity;

    public EditActivityHolder(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }
}
