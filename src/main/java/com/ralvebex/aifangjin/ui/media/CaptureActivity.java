/*
 * Loads the photo whose file path arrives in the "path" extra, scaled down to fit 1080 by 1920,
 * and hands it to a CaptureView framed by the static selectBuilder's rectSize for cropping. Both
 * the path and selectBuilder must be present, and a missing or undecodable file leaves the view
 * empty. The ok and cancel buttons go to listener objects that receive this activity, and
 * onDestroy recycles the bitmap.
 */
package com.ralvebex.aifangjin.ui.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.media.camera.CaptureCloseListener;
import app.media.camera.CaptureConfirmListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.widget.CaptureView;

import java.io.File;

public class CaptureActivity extends BaseActivity {

    public static MediaSelectBuilder selectBuilder;

    public CaptureView captureView;
    public ImageView confirmButton, retakeButton;
    public String path;
    public Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        if(!TextUtils.isEmpty(path)&&selectBuilder!=null){
            Bitmap bmp = null;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    RectSize options = new RectSize();
                    options = options.width(1080).height(1920);
                    // BitmapFactory方法加载图片不需要占用内存
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
                    // 计算压缩比例,这里返回的是int值，
                    // 小就是原图，大与1就是原图除以这个inSampleSize
                    int inSampleSize = 1;
                    // Compares the longer side with its limit using integer division. For example,
                    // 4000x3000 gives 4000, 2000, 1333, then 1000, so inSampleSize stops at 4. A
                    // portrait 3000x4000 stops at 3 against 1920, which the decoder may round down
                    // to 2.
                    if (newOpts.outWidth >=newOpts. outHeight) {
                        while (newOpts.outWidth / inSampleSize > options.width) {
                            inSampleSize += 1;
                        }
                    } else {
                        while (newOpts.outHeight / inSampleSize > options.height) {
                            inSampleSize += 1;
                        }
                    }
                    newOpts.inJustDecodeBounds = false;
                    newOpts.inSampleSize = inSampleSize;
                    bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
                }
            }
            bitmap = bmp;
            // If decoding failed, the method returns here and the CaptureView is left untouched.
            if (bitmap == null) {
                return;
            }
            captureView.frameSize = selectBuilder.rectSize;
            captureView.bitmap = bitmap;
            captureView.imageWidth = bitmap.getWidth();
            captureView.imageHeight = captureView.bitmap.getHeight();
            // The view may not be measured yet; the image is centred on it only once its size is
            // known.
            if (captureView.viewWidth > 0 && captureView.viewHeight > 0) {
                captureView.offsetX = captureView.viewWidth / 2.0f;
                captureView.offsetY = captureView.viewHeight / 2.0f;
            }
            captureView.updateMatrix();
        }
    }

    @Override
    public void initView() {
        captureView = findViewById(R.id.capture_view);
        // retakeButton holds R.id.ok and gets CaptureConfirmListener, while confirmButton holds
        // R.id.cancel and gets CaptureCloseListener.
        retakeButton = findViewById(R.id.ok);
        confirmButton = findViewById(R.id.cancel);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new CaptureCloseListener(this));
        retakeButton.setOnClickListener(new CaptureConfirmListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the decoded pixels once the screen is destroyed.
        if(bitmap!=null){
            bitmap.recycle();
            bitmap = null;
        }
    }
}
