/*
 * When the picker it listens to moves, stores the position as the DateWheelDialog's monthIndex,
 * rebuilds the day list, and resets the day wheel and dayIndex to the first entry.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class CityChangeListener implements WheelPicker.OnItemSelectedListener {
    public final DateWheelDialog dialog;

    public CityChangeListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        dialog.monthIndex=position;
        dialog.updateDays();
        dialog.dayPicker.setData(dialog.days);
        dialog.dayIndex=0;
        dialog.dayPicker.setSelectedItemPosition(0);
    }


}
