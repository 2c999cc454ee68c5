package com.ralvebex.aifangjin.ui.media;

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

import e.d.g.a.a.b_2;
import e.d.g.a.a.d_2;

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
                uri = Uri.parse("https://obs.example/" + path);
            }
            d_2 b = b_2.a();
            b.e(uri);
            b.h = photoDraweeView.getController();
            b.f = new PhotoLoadListener(photoDraweeView);
            photoDraweeView.setController(b.a());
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
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return  true;
        }
    }

}
