/*
 * Opens the media picker for the front ID card image on the customer edit screen, with a crop
 * sized from the on-screen view. The current frontMedia list is passed as the selection, and
 * FrontPhotoPickCallback later reads its first entry.
 */
package app.customer.edit;

import android.view.View;

import app.media.PickerLauncher;

import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public final class FrontPhotoClick implements View.OnClickListener {

    public final PotentialCustomersEditActivity activity;

    public FrontPhotoClick(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Before layout the view's width or height is 0, which would produce a zero crop size, so
        // such clicks are skipped.
        if (activity.idFrontImage != null && activity.idFrontImage.getWidth() != 0 && activity.idFrontImage.getHeight() != 0) {
            PickerLauncher.Config config = new PickerLauncher.Config();
            config.selectable = true;
            // The crop is 1.5 times the view, truncated to int; a 300x190 view gives 450x285.
            config.cropSize = new RectSize().width((int) (activity.idFrontImage.getWidth() * 1.5)).height((int) (activity.idFrontImage.getHeight() * 1.5));
            config.selected = activity.frontMedia;
            config.listener = new FrontPhotoPickCallback(activity);
            config.build(activity.activity).show();
        }
    }
}
