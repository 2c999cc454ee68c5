package app.media;

import android.graphics.drawable.Animatable;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 用于在加载图片之后设置初始化时的尺寸
 */
public final class PhotoLoadListener extends e.d.g.c.d_2 {
    public final PhotoDraweeView view;

    public PhotoLoadListener(PhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public void d(String id, Object imageInfo, Animatable animatable) {
        e.d.i.j.g_2 info = (e.d.i.j.g_2) imageInfo;
        // Null image info leaves the view unchanged. Only a non-null result is passed to view.d.
        if (null != info) {
            view.d(info.f(), info.e());
        }
    }
}
