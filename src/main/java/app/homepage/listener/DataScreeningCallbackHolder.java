/*
 * Implements VisibleRangeCallback for a DataScreeningTeamActivity by holding it in a final field;
 * no callback methods are overridden here.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.DataScreeningTeamActivity;

import app.home.adapter.VisibleRangeAdapter.VisibleRangeCallback;

public class DataScreeningCallbackHolder implements VisibleRangeCallback {
    public final DataScreeningTeamActivity activity;
    public DataScreeningCallbackHolder(DataScreeningTeamActivity activity){
        this.activity=activity;
    }
}
