/*
 * Receives one page of communication records for CustomCommunicationRecordActivity. It stops the
 * refresh, then either replaces the adapter's list (page 0) or appends to it, before redrawing.
 */
package app.customer.edit;

import app.callback.CommunicationRecordsListener;

import com.ralvebex.aifangjin.ui.customer.activity.CustomCommunicationRecordActivity;

import java.util.List;

public final class CustomCommunicationRecordsLoad implements CommunicationRecordsListener {

    public final CustomCommunicationRecordActivity activity;
    public final int page;

    public CustomCommunicationRecordsLoad(CustomCommunicationRecordActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onLoaded(List list) {
        activity.springView.finishRefresh();
        // Clearing on page 0 lets a refresh start over without duplicates. The empty view follows
        // only the first page, so an empty later page does not hide existing rows.
        if(page == 0) {
            activity.recordAdapter.communications.clear();
            activity.errorPage.showEmpty(list.isEmpty());
        }
        activity.recordAdapter.communications.addAll(list);
        activity.recordAdapter.notifyDataSetChanged();
    }
}
