/*
 * Records the city wheel's selected position in LocationPickerDialog.cityIndex, which the confirm
 * button later uses to pick the city name.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class CitySelectedListener implements WheelPicker.OnItemSelectedListener {
    public final LocationPickerDialog dialog;

    public CitySelectedListener(LocationPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        dialog.cityIndex=position;
    }


}
