/*
 * Implements RangeSelectListener for a DataScreeningTeamActivity by holding it in a final field;
 * no listener methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.DataScreeningTeamActivity;

import app.home.adapter.RangeFilterAdapter.RangeSelectListener;

public class DataScreeningTeamHolder implements RangeSelectListener {
    public final DataScreeningTeamActivity activity;

    public DataScreeningTeamHolder(DataScreeningTeamActivity activity) {
        this.activity = activity;
    }
}
