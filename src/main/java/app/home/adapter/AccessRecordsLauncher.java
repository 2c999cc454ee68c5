/*
 * Receives a customer list through the CustomerListListener callback and opens
 * AccessRecordsDetailActivity for the first customer. It adds the content id, profile id and type
 * fixed at construction, and starts the activity from the context of the owning
 * MarketingRemindAdapter.
 */
package app.home.adapter;

import android.content.Intent;

import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsDetailActivity;

import app.homepage.callback.CustomerListListener;

import java.util.List;

public class AccessRecordsLauncher implements CustomerListListener {
    public final MarketingRemindAdapter owner;
    public final int contentId;
    public final int profileId;
    public final int type;

    public AccessRecordsLauncher(MarketingRemindAdapter owner, int contentId, int profileId,
                                 int type) {
        this.owner = owner;
        this.contentId = contentId;
        this.profileId = profileId;
        this.type = type;
    }

    @Override
    public void showCustomers(List<CustomerBean> list) {
        // Only element 0 is read: an empty list makes get(0) throw, and any later customers are
        // ignored.
        owner.context.startActivity(new Intent(owner.context, AccessRecordsDetailActivity.class)
                .putExtra("Customer", list.get(0))
                .putExtra("ProfileId", list.get(0).ProfileId)
                .putExtra("myContentId", contentId)
                .putExtra("myProfileId", profileId)
                .putExtra("myType", type));
    }
}
