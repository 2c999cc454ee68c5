/*
 * Bottom-sheet picker with one wheel, filled from the R.array.sex string array.
 * SingleWheelSelectionListener keeps selectedIndex in step with the wheel. The confirm view
 * reports the item at that index, plus the index, to config.listener before dismissing; the cancel
 * view just dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.wheel.WheelPicker;

import java.util.Arrays;
import java.util.List;

public class SingleWheelDialog extends Dialog implements View.OnClickListener {
    public SingleWheelDialogConfig config;
    public Context context;
    public TextView titleView, closeButton;
    public WheelPicker wheelPicker;
    /**
     * Starts at 0 to match the initial wheel position; SingleWheelSelectionListener updates it.
     */
    public int selectedIndex;
    public List<String> items;

    public SingleWheelDialog(Context context, SingleWheelDialogConfig config) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.single_wheel_layout);
        this.config = config;
        this.context = context;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity= Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }

        // titleView is bound to the confirmButton id, so taps on it reach the confirm branch of
        // onClick.
        titleView = findViewById(R.id.confirmButton);
        closeButton = findViewById(R.id.cancelButton);
        wheelPicker = findViewById(R.id.wheelPicker);


        // Arrays.asList gives a fixed-size list backed by the resource array, which confirm reads
        // by index.
        items = Arrays.asList(context.getResources().getStringArray(R.array.sex));
        wheelPicker.setData(items);
        wheelPicker.setSelectedItemPosition(0);

        wheelPicker.setOnItemSelectedListener(new SingleWheelSelectionListener(this));

        setCanceledOnTouchOutside(config.cancelable);
        titleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.confirmButton:
                if (config.listener != null) {
                    // Example: if the wheel was left on its third entry, selectedIndex is 2, and
                    // the third string is reported together with 2.
                    String selectedItem = items.get(selectedIndex);
                    config.listener.onItemChosen(selectedItem,selectedIndex);
                }
                dismiss();
                break;
            case R.id.cancelButton:
                dismiss();
                break;
        }
    }


    public static interface ItemChosenListener {
        public void onItemChosen(String item,int index);
    }

    /**
     * cancelable controls whether an outside tap dismisses the dialog; listener may be null, and
     * then confirm only dismisses.
     */
    public static class SingleWheelDialogConfig {
        public boolean cancelable;
        public ItemChosenListener listener;
    }
}
