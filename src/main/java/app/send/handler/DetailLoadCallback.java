/*
 * Fills the SendActivity edit form from a loaded HousingResourceDetail: cover, name, region,
 * price, images, video, description and two menu selections. It then rechecks the submit state. A
 * null detail changes nothing.
 */
package app.send.handler;

import android.text.TextUtils;

import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.callback.HousingDetailListener;

import java.util.List;

/*
  详情加载回调
 */
public final class DetailLoadCallback implements HousingDetailListener {

    public final SendActivity activity;

    public DetailLoadCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailLoaded(HousingResourceDetail detail) {
        if (detail != null) {
            // Stored first, because MediaDeleteListener later removes remote images from
            // detail.Images.
            this.activity.detail = detail;
            this.activity.pictureSelector.setImage(detail.CoverUrl);
            // An empty name leaves the input untouched; otherwise the cursor is moved to the end
            // of the text.
            if (!TextUtils.isEmpty(detail.Name)) {
                this.activity.nameInput.setText(detail.Name);
                this.activity.nameInput.setSelection(detail.Name.length());
            }
            HousingResourceRegion region = detail.Region;
            if (region != null) {
                this.activity.region = region;
                this.activity.areaMenu.setValue(region.Name);
            }
            // The price is turned into text by string concatenation.
            this.activity.priceInput.setInput("" + detail.Price);
            List<ImagesBean> images = detail.Images;
            if (images != null) {
                // Each remote image becomes a MediaBean that holds only its URL. These are
                // appended to the adapter's list, not put in pendingMedia.
                for (ImagesBean image : images) {
                    MediaBean media = new MediaBean();
                    media.path = image.ImageUrl;
                    this.activity.imageAdapter.media.add(media);
                }
                this.activity.imageAdapter.notifyDataSetChanged();
            }
            this.activity.videoSelector.setVideo(detail.VideoUrl);
            this.activity.descriptionInput.setInput(detail.Description);
            // IsPrivate 0 selects index 1 and any other value selects index 0. AddSolution 0
            // selects index 1 and any other value selects index 0.
            this.activity.shareMenu.setSelect(detail.IsPrivate == 0 ? 1 : 0);
            this.activity.addSolutionMenu.setSelect(detail.AddSolution != 0 ? 0 : 1);
            // Runs last so that the check sees every field set above.
            this.activity.updateSubmitState();
        }
    }
}
