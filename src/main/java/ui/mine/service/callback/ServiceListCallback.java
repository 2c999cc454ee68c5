/*
 * Receives one loaded page of the user's service appointments. It ends the pull-to-refresh and
 * either replaces or extends the adapter's items.
 */
package ui.mine.service.callback;

import com.ralvebex.aifangjin.ui.mine.service.ServiceAppointmentActivity;

import app.callback.MyServicesListener;

import java.util.List;

public final class ServiceListCallback implements MyServicesListener {
    public final ServiceAppointmentActivity activity;
        /**
         * 0 means a fresh load that replaces the items; any other value appends a further page.
         */
        public final int reset;

        public ServiceListCallback(ServiceAppointmentActivity activity, int reset) {
            this.activity = activity;
            this.reset = reset;
        }

    public void onLoaded(List list) {
            activity.springView.finishRefresh();
            if (reset == 0) {
                activity.appointmentAdapter.items.clear();
                // The empty state is updated only on a fresh load, so an empty later page leaves
                // the current list and page as they are.
                activity.errorPage.showEmpty(list.isEmpty());
            }
            activity.appointmentAdapter.items.addAll(list);
        // The whole list is refreshed, covering both the replace and append cases.
        activity.appointmentAdapter.notifyDataSetChanged();
    }
}
