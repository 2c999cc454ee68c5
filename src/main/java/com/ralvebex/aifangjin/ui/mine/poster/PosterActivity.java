/*
 * Displays a poster preview that another screen hands over through the static setView before this
 * activity starts, then wires the back, save and share buttons. The preview view and the poster
 * bitmap are static fields, so they outlive any single instance until onDestroy clears them and
 * recycles the bitmap. dismissLoading shows the loading dialog and, two seconds later, runs a
 * share task for the requested type.
 */
package com.ralvebex.aifangjin.ui.mine.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvebex.aifangjin.R;

import app.dialog.LoadingMessageDialog;
import app.base.BaseActivity;
import ui.mine.poster.click.CloseClick;
import ui.mine.poster.click.FirstTabClick;
import ui.mine.poster.click.PosterShareTask;
import ui.mine.poster.click.SecondTabClick;

public class PosterActivity extends BaseActivity {

    public LinearLayout posterContainer;
    public LinearLayout saveButton;
    public LinearLayout shareButton;

    public LoadingMessageDialog loadingDialog3;
    /**
     * This must be set before initData runs, or the poster container stays empty.
     */
    public static View previewView;
    public static Bitmap posterBitmap;

    public static void setView(View view){
        previewView =  view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void initView() {
        posterContainer = findViewById(R.id.poster_container);
        saveButton = findViewById(R.id.save_button);
        shareButton = findViewById(R.id.share_button);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog3 = new LoadingMessageDialog(activity);
        loadingDialog3.messageView.setText("海报生成中");
        if(previewView != null){
            posterContainer.addView(previewView);
        }

    }

    @Override
    public void initListener() {

        findViewById(R.id.iv_back).setOnClickListener(new CloseClick(this));
        saveButton.setOnClickListener(new FirstTabClick(this));
        shareButton.setOnClickListener(new SecondTabClick(this));
    }

    public final void dismissLoading(final int type) {
        // Without a preview there is nothing to share, so neither the dialog nor the delayed task
        // starts.
        if (previewView == null)
            return;

        loadingDialog3.showIfAlive();
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new PosterShareTask(this,type),2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (previewView != null) {
            previewView = null;
        }
        if (posterBitmap != null) {
            // Setting the field to null after recycling keeps a later instance from using a
            // recycled bitmap.
            posterBitmap.recycle();
            posterBitmap = null;
        }
    }
}
