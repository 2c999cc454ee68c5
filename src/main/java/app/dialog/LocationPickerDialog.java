/*
 * Two-wheel province/city picker built from a Location.json asset. The constructor loads the JSON
 * once into CommonUtils.locationJson, parses it with Gson into ProvincesBean, and fills
 * provinceNames plus cityMap, whose keys are the provinces' positions. When the province wheel
 * moves, ProvinceSelectedListener swaps the city list and resets cityIndex; CitySelectedListener
 * records cityIndex. onClick joins the two selected names and hands the result to the edit
 * activity reached through config.listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.customer.edit.EditActivityHolder;
import app.util.CommonUtils;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProvincesBean;
import com.ralvebex.aifangjin.bean.ResPotentialCustomer;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;
import com.ralvebex.aifangjin.wheel.WheelPicker;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationPickerDialog extends Dialog implements View.OnClickListener {
    public LocationPickerConfig config;
    public Context context;
    public WheelPicker provinceWheel, cityWheel;
    public TextView cancelButton,confirmButton;
    /**
     * provinceIndex and cityIndex both start at 0, matching the initial wheel positions set below,
     * and the wheel listeners update them.
     */
    public int provinceIndex;
    public int cityIndex;
    public List<String> provinceNames = new ArrayList<String>();
    public List<ProvincesBean.Provinces> provinces;
    /**
     * Maps a province's position in provinceNames to its list of city names; for example, key 0
     * holds the cities of the first province.
     */
    public HashMap<Integer, List<String>> cityMap = new HashMap<Integer, List<String>>();
    public List<String> cities;

    public LocationPickerDialog(Context context, LocationPickerConfig config) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.location_layout);
        this.config = config;
        this.context = context;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }

        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);
        provinceWheel = findViewById(R.id.provinceWheel);
        cityWheel = findViewById(R.id.cityWheel);

        setCanceledOnTouchOutside(this.config.cancelable);


        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // the location json is read from the assets once and cached
        if(CommonUtils.locationJson ==null){
            StringBuilder stringBuilder = new StringBuilder();
            // Newlines are dropped while joining, which JSON parsing does not need; on IOException
            // the part read so far is still stored, and because the cache is then non-null it is
            // not read again.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(this.context.getAssets().open("Location.json")))) {
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                    Log.d("AAA", line);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            CommonUtils.locationJson = stringBuilder.toString();
        }

        String jsonResult=CommonUtils.locationJson;

        Gson jsonHelper = new Gson();
        ProvincesBean provincesBean = jsonHelper.fromJson(jsonResult, ProvincesBean.class);

        // A null bean, a province with no citys list, or any other error while walking the data is
        // caught here, and provinceNames and cityMap keep whatever was added before the failure.
        try {
            provinces = provincesBean.provinces;
            if (provinces != null && provinces.size() > 0) {
                int i = 0;
                for (ProvincesBean.Provinces province : provinces) {
                    provinceNames.add(province.provinceName);
                    List<String> cityName = new ArrayList<String>();
                    for (ProvincesBean.Provinces.City city : province.citys) {
                        cityName.add(city.citysName);
                    }
                    // The key i equals the province's index in provinceNames, so a wheel position
                    // can be used directly to look up that province's cities.
                    cityMap.put(i, cityName);
                    i++;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        provinceWheel.setCyclic(false);
        provinceWheel.setData(provinceNames);
        provinceWheel.setSelectedItemPosition(0);
        provinceWheel.setOnItemSelectedListener(new ProvinceSelectedListener(this));

        // Start with the first province's cities; if no province was loaded, there is no key 0 and
        // cities is null.
        cities = cityMap.get(0);
        cityWheel.setCyclic(false);
        cityWheel.setData(cities);
        cityWheel.setSelectedItemPosition(0);

        cityWheel.setOnItemSelectedListener(new CitySelectedListener(this));


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.confirmButton:
                if (config.listener != null) {
                    // Example: with provinceIndex 1 and cityIndex 2, the region is the second
                    // province name, a space, then the third city name.
                    String region = provinceNames.get(provinceIndex) + " " + cities.get(cityIndex);
                    // The listener must be an EditActivityHolder; its activity receives the region
                    // text.
                    PotentialCustomersEditActivity activity = ((EditActivityHolder) config.listener).activity;
                    ResPotentialCustomer customer = PotentialCustomersEditActivity.currentCustomer;
                    activity.setRegion(region);
                }
                dismiss();
                break;
            case R.id.cancelButton:
                dismiss();
                break;
        }
    }


    public static interface LocationListener {
    }

    public static class LocationPickerConfig {
        public boolean cancelable;
        public LocationListener listener;
    }
}
