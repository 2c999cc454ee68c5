/*
 * Copies each wheel selection position into SingleWheelDialog.selectedIndex, which the dialog's
 * confirm branch reads to pick the item it reports.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class SingleWheelSelectionListener implements WheelPicker.OnItemSelectedListener {
    public final SingleWheelDialog dialog;

    public SingleWheelSelectionListener(SingleWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        dialog.selectedIndex = position;
    }
}
