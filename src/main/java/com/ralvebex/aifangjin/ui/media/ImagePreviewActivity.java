package com.ralvebex.aifangjin.ui.media;

import app.download.ApiClient;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.media.camera.ImageDeleteClickListener;
import app.media.camera.ImagePreviewListener;
import app.media.MediaConstants;
import app.media.PhotoLoadListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImagePreviewActivity extends BaseActivity {

    public ImageView editButton;
    public PhotoDraweeView photoView;
    public static MediaPreviewBuilder previewBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_previewimage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MediaPreviewBuilder builder = previewBuilder;
        if(builder!=null){
            editButton.setVisibility(builder.edit ? View.VISIBLE : View.GONE);
            Uri uri;
            PhotoDraweeView photoDraweeView = photoView;
            String path = previewBuilder.path;
            if (path == null) {
                uri = Uri.parse("");
            } else if (MediaConstants.isInternalStoragePath(path)) {
                uri = Uri.parse("file://" + path);
            } else if (path.startsWith("http")) {
                uri = Uri.parse(path);
            } else {
                uri = Uri.parse(ApiClient.url("https://obs.example/") + path);
            }
            // The old controller is handed over for reuse, and PhotoLoadListener is attached as
            // Fresco's controller listener for this view.
            photoDraweeView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(photoDraweeView.getController())
                    .setControllerListener(new PhotoLoadListener(photoDraweeView)).build());
        }else{
            editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.iv_photo_view);
        editButton = findViewById(R.id.editButton);
    }

    @Override
    public void initListener() {
        editButton.setOnClickListener(new ImageDeleteClickListener(this));
        photoView.setOnPhotoTapListener(new ImagePreviewListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is swallowed, and the event is reported
        // as handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return  true;
        }
    }

}
