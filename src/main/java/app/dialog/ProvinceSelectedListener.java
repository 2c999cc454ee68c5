/*
 * On a province change, stores the index, swaps LocationPickerDialog.cities for that province's
 * list from cityMap, pushes the list to the city wheel, and resets cityIndex to 0 so that it
 * points at the first city of the new list.
 */
package app.dialog;

import com.ralvebex.aifangjin.wheel.WheelPicker;

public class ProvinceSelectedListener implements WheelPicker.OnItemSelectedListener {
    public final LocationPickerDialog dialog;

    public ProvinceSelectedListener(LocationPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int index) {
        dialog.provinceIndex=index;
        dialog.cities = dialog.cityMap.get(index);
        dialog.cityWheel.setData(dialog.cities);
        dialog.cityWheel.setSelectedItemPosition(0);
        dialog.cityIndex=0;
    }


}
