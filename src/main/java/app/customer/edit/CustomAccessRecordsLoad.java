/*
 * Receives one page of access records for CustomAccessRecordsActivity. It ends the refresh
 * animation; page 0 replaces the list and sets the empty view, while later pages append.
 */
package app.customer.edit;

import app.callback.AccessRecordsListener;

import com.ralvebex.aifangjin.ui.customer.activity.CustomAccessRecordsActivity;

import java.util.List;

public final class CustomAccessRecordsLoad implements AccessRecordsListener {

    public final CustomAccessRecordsActivity activity;
    public final int page;

    public CustomAccessRecordsLoad(CustomAccessRecordsActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onLoaded(List list) {
        activity.springView.finishRefresh();
        // Clearing on page 0 stops a refresh from duplicating rows. The empty state is judged only
        // here, so an empty later page leaves the list shown.
        if(page == 0) {
            activity.recordAdapter.records.clear();
            activity.errorPage.showEmpty(list.isEmpty());
        }
        activity.recordAdapter.records.addAll(list);
        activity.recordAdapter.notifyDataSetChanged();
    }
}
