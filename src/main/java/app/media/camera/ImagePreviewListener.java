package app.media.camera;

import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;

/**
 * Listener bound to the image preview activity.
 */
public final class ImagePreviewListener implements g.a.a.c_2 {
    public final ImagePreviewActivity activity;

    public ImagePreviewListener(ImagePreviewActivity imagePreviewActivity) {
        activity = imagePreviewActivity;
    }
}
