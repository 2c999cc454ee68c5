/*
 * Closes the image preview when the user taps the photo; the tap coordinates are not used.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;

import me.relex.photodraweeview.OnPhotoTapListener;

public final class ImagePreviewListener implements OnPhotoTapListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewListener(ImagePreviewActivity imagePreviewActivity) {
        activity = imagePreviewActivity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }
}
