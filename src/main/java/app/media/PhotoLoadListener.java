package app.media;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 用于在加载图片之后设置初始化时的尺寸
 */
public final class PhotoLoadListener extends BaseControllerListener<ImageInfo> {
    public final PhotoDraweeView view;

    public PhotoLoadListener(PhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        ImageInfo info = imageInfo;
        // Null image info leaves the view unchanged. Only a non-null result is passed to view.update.
        if (null != info) {
            view.update(info.getWidth(), info.getHeight());
        }
    }
}
