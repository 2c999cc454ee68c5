/*
 * Lets the user pick a date on three linked wheels for year, month and day, limited to dates from
 * the first day of 1920 up to today. The constructor fills the year list, then calls updateMonths
 * and then updateDays. Those two rebuild their lists from the current yearIndex and monthIndex, so
 * the year, month, day order matters. Each wheel starts on its last entry, which makes today the
 * first selection. On confirm, the three selected labels are joined and passed to setBirthDay on
 * the activity reached through the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.customer.edit.EditActivityAware;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelDialog extends Dialog implements View.OnClickListener {

    public DateOptions options;
    public TextView confirmView;
    public TextView cancelView;
    public WheelPicker yearPicker;
    public WheelPicker monthPicker;
    public WheelPicker dayPicker;
    /**
     * These lists are reused: updateMonths and updateDays clear and refill them in place rather
     * than replacing them.
     */
    public List<String> years = new ArrayList<>();
    public List<String> months = new ArrayList<>();
    public List<String> days = new ArrayList<>();

    /**
     * These are the selected positions in years, months and days. updateMonths reads yearIndex and
     * updateDays reads both yearIndex and monthIndex, so those must point into valid entries
     * before either method is called.
     */
    public int yearIndex, monthIndex, dayIndex;
    public int currentYear, currentMonth, currentDay;

    public DateWheelDialog(Context context, DateOptions options) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_date_wheel);
        this.options = options;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);

        setCanceledOnTouchOutside(options.cancelable);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes January 1, matching the month labels
        // built below.
        currentMonth = now.get(Calendar.MONTH) + 1;
        currentDay = now.get(Calendar.DATE);

        // Years run from 1920 through the current year, each label being the number plus a suffix.
        // If the current year is Y, the list has Y - 1919 entries, with 1920 at index 0 and Y at
        // the last index.
        for (int year = 1920; year <= currentYear; ++year)
            years.add(year + "年");
        yearPicker.setData(years);
        // Choosing the last year, and then the last month and last day, lands on today, because
        // updateMonths and updateDays cut their lists off at today when the year (and month) are
        // current.
        yearIndex = years.size() - 1;
        yearPicker.setSelectedItemPosition(yearIndex);
        yearPicker.setOnItemSelectedListener(new ProvinceChangeListener(this));

        updateMonths();
        monthPicker.setData(months);
        monthIndex = months.size() - 1;
        monthPicker.setSelectedItemPosition(monthIndex);
        monthPicker.setOnItemSelectedListener(new CityChangeListener(this));

        updateDays();
        dayPicker.setData(days);
        dayIndex = days.size() - 1;
        dayPicker.setSelectedItemPosition(dayIndex);
        dayPicker.setOnItemSelectedListener(new DistrictChangeListener(this));
    }

    /**
     * Refills months. For the current year the list stops at the current month, so no future
     * month is offered. Every other year gets all 12.
     */
    public final void updateMonths() {
        // The current year is recognised by comparing labels, so the suffix used here must match
        // exactly the one added when years was filled.
        months.clear();
        if (years.get(yearIndex).equals(currentYear + "年")) {
            for (int month = 1; month <= currentMonth; ++month) {
                months.add(month + "月");
            }
        } else {
            for (int month = 1; month <= 12; ++month)
                months.add(month + "月");
        }
    }

    /**
     * Refills days for the selected year and month: up to today's day when both are current,
     * otherwise the full length of that month. When the year changes, run updateMonths first so
     * that months.get(monthIndex) refers to a valid entry.
     */
    public final void updateDays() {
        days.clear();
        if (years.get(yearIndex).equals(currentYear + "年") && months.get(monthIndex).equals(currentMonth + "月")) {
            for (int day = 1; day <= currentDay; ++day)
                days.add(day + "日");
        } else {
            // If the month label matches none of the cases, max stays 0 and days is left empty.
            int max = 0;
            switch (months.get(monthIndex)) {
                case "1月":
                case "3月":
                case "5月":
                case "7月":
                case "8月":
                case "10月":
                case "12月":
                    max = 31;
                    break;
                case "4月":
                case "6月":
                case "9月":
                case "11月":
                    max = 30;
                    break;
                case "2月":
                    // The year number is taken from the first four characters of the label. Any
                    // number divisible by 4 gives February 29 days, any other gives 28.
                    max = (Integer.parseInt(years.get(yearIndex).substring(0, 4)) % 4 == 0) ? 29 : 28;
                    break;
            }
            for (int day = 1; day <= max; ++day)
                days.add(day + "日");
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without reporting anything. Confirm reports only when a callback is set,
        // and closes in both cases.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (this.options.callback != null) {
                    // The result is the three labels joined in year, month, day order, each
                    // keeping its suffix, with no separator between them.
                    String text = years.get(yearIndex) + months.get(monthIndex) + days.get(dayIndex);
                    ((EditActivityAware) options.callback).activity.setBirthDay(text);
                }
                dismiss();
                break;
        }
    }

    /**
     * This interface declares no methods; onClick reaches its target by casting the callback to
     * EditActivityAware.
     */
    public interface DateCallback {
    }

    public static class DateOptions {
        public DateCallback callback;
        public boolean cancelable;
    }
}
