/*
 * Fills the service detail screen when its request returns. It stores the bean on the activity,
 * makes the scroll view visible, sets the name, features and description, and appends images and
 * PDFs to their adapters. A null item changes nothing, so activity.service stays unset and
 * ShareClickListener ignores taps.
 */
package app.service.listener;

import android.view.View;

import b.v.t;

import app.callback.ServiceListener;

import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.PdfBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

import java.util.List;

/** 服务详情回调 */
public final class ServiceDetailCallback implements ServiceListener {
    public final ServiceDetailActivity activity;

    public ServiceDetailCallback(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailLoaded(ServiceBean item) {
        if (item != null) {
            // Set before the views are filled, so the share listeners, which read
            // activity.service, see this bean.
            activity.service = item;
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.nameText.setText(item.Name);
            activity.featuresText.setText(t.formatFeatures(item.Features));
            activity.descriptionText.setText(item.Description);
            List<ImagesBean> images = item.Images;
            if (images != null) {
                // addAll appends to whatever the adapter already holds; a null list leaves that
                // adapter untouched.
                activity.infoAdapter.images.addAll(images);
                activity.infoAdapter.notifyDataSetChanged();
            }
            List<PdfBean> pdfs = item.Pdf;
            if (pdfs != null) {
                activity.relatedAdapter.pdfs.addAll(pdfs);
                activity.relatedAdapter.notifyDataSetChanged();
            }
        }
    }
}
