/*
 * Opens a preview of one fixed URL captured at construction, unlike the ID card handlers, which
 * read the current customer on each click.
 */
package app.customer.edit;

import android.view.View;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersDetailActivity;

public final class ImagePreviewClick implements View.OnClickListener {

    public final PotentialCustomersDetailActivity activity;
    public final String url;

    public ImagePreviewClick(PotentialCustomersDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        new MediaPreviewBuilder().path(url).preview(activity.activity);
    }
}
