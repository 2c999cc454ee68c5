/*
 * Opens a preview of a single image URL from ImageAdapter, using the context the adapter captured
 * when its first row was created.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;

public final class ImagePreviewListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final ImagesBean image;

    @Override
    public final void onClick(View view) {
        new MediaPreviewBuilder().path(this.image.ImageUrl).preview(this.owner.context);
    }

    public ImagePreviewListener(ImageAdapter owner, ImagesBean image) {
        this.owner = owner;
        this.image = image;
    }
}
