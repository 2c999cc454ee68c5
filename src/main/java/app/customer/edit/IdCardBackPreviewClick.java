/*
 * Opens a full preview of the current customer's back ID card image. It reads the URL from the
 * static currentCustomer on each click rather than at construction, so it shows whatever URL is
 * stored at that moment.
 */
package app.customer.edit;

import android.view.View;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersDetailActivity;

public final class IdCardBackPreviewClick implements View.OnClickListener {

    public final PotentialCustomersDetailActivity activity;

    public IdCardBackPreviewClick(PotentialCustomersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new MediaPreviewBuilder().path(PotentialCustomersDetailActivity.currentCustomer.Detail.IdCardBackUrl).preview(activity.activity);
    }
}
