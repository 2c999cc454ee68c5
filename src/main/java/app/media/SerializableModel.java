package app.media;

import android.content.Context;
import android.widget.ImageView;

import app.download.ApiClient;

import com.bumptech.glide.Glide;
import com.ralvebex.aifangjin.bean.BannerBean;

/**
 * Loads each banner item's cover into the banner's image view.
 */
public class SerializableModel extends SerializableBase {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(ApiClient.url(((BannerBean) path).CoverUrl)).into(imageView);
    }
}
