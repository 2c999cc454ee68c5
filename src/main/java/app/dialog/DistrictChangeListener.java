/*
 * Stores the moved wheel's position as the DateWheelDialog's dayIndex; unlike the year and month
 * listeners, nothing else is rebuilt or reset.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class DistrictChangeListener implements WheelPicker.OnItemSelectedListener {
    public final DateWheelDialog dialog;

    public DistrictChangeListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        dialog.dayIndex=position;
    }

}
