/*
 * Cascades a change on the picker it listens to: it stores yearIndex, rebuilds the month wheel and
 * resets it and monthIndex to 0, then rebuilds the day wheel and resets it and dayIndex to 0.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class ProvinceChangeListener implements WheelPicker.OnItemSelectedListener {
    public final DateWheelDialog dialog;

    public ProvinceChangeListener(DateWheelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        dialog.yearIndex=position;
        dialog.updateMonths();
        dialog.monthPicker.setData(dialog.months);
        dialog.monthIndex=0;
        dialog.monthPicker.setSelectedItemPosition(0);

        dialog.updateDays();
        dialog.dayPicker.setData(dialog.days);
        dialog.dayIndex=0;
        dialog.dayPicker.setSelectedItemPosition(0);
    }


}
