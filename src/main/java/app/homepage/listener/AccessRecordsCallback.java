/*
 * Applies a loaded access-record head detail to the detail screen. It copies the detail's summary
 * and the activity's customer into the adapter and redraws adapter position 0. It then stores the
 * summary as the activity's current record and passes it to the activity's static record loader.
 */
package app.homepage.listener;

import app.home.adapter.AccessRecordsDetailAdapter;
import app.homepage.callback.AccessRecordsDetailListener;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsDetailActivity;

public class AccessRecordsCallback implements AccessRecordsDetailListener {
    public final AccessRecordsDetailActivity activity;

    public AccessRecordsCallback(AccessRecordsDetailActivity accessRecordsDetailActivity) {
        this.activity = accessRecordsDetailActivity;
    }

    @Override
    public void showDetail(AccessRecordsHeadDetailBean accessRecordsHeadDetailBean) {
        // A null detail does nothing, so the adapter, record and list keep their earlier values.
        if(accessRecordsHeadDetailBean != null) {
            AccessRecordsDetailAdapter adapter = activity.adapter;
            AccessRecordsBean summary = accessRecordsHeadDetailBean.Summary;
            CustomerBean customer = activity.customer;
            adapter.accessRecord = summary;
            adapter.customer = customer;
            // refresh the header item
            adapter.notifyItemChanged(0);
            // The assignment and the call use one value, so activity.record and the loaded records
            // refer to the same summary. A null Summary is passed on as is.
            AccessRecordsDetailActivity.loadRecords(activity, activity.record = accessRecordsHeadDetailBean.Summary);
        }
    }
}
