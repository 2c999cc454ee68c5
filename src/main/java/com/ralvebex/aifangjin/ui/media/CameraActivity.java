/*
 * Runs the in-app camera for either a photo or a video, chosen by the static selectBuilder's
 * mediaType: 0 means photo, anything else means video. applyState is the one place that sets which
 * controls are visible in each of the four CameraState values, and entering videoStart also starts
 * the recording timer. Clicks go to listener objects that receive this activity. stopRecording
 * ends both the timer and any active VideoCapture, and a back press stops without saving and
 * closes half a second later.
 */
package com.ralvebex.aifangjin.ui.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.VideoCapture;

import app.base.BaseActivity;
import app.media.camera.CameraCloseListener;
import app.media.camera.CameraConfirmListener;
import app.media.camera.CameraRetakeListener;
import app.media.camera.CameraSwitchListener;
import app.media.camera.CaptureRecordListener;
import app.media.camera.RecordTimerTask;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.widget.ICameraView;

import java.util.Timer;

@SuppressLint("SetTextI18n")
public class CameraActivity extends BaseActivity {

    /**
     * Static, so the caller sets it before starting this activity; if it is null, the camera shows
     * without capture controls.
     */
    public static MediaSelectBuilder selectBuilder;
    public ICameraView cameraView;
    public SimpleDraweeView coverImage;
    public ImageView backButton, recordButton, switchButton, albumButton;
    public TextView timeText;
    public Timer recordTimer;

    /**
     * Last state passed to applyState. The not-started states show the capture button, while the
     * started ones switch to result or recording controls.
     */
    public CameraState state;
    public enum CameraState {
        imageStart, imageNotStart, videoStart, videoNotStart
    }
    public ICameraView.CameraFacing cameraFacing = ICameraView.CameraFacing.BACK;
    public String photoPath;

    public boolean muted = false;

    /**
     * 180000 ms is three minutes.
     */
    public int maxDurationMs = 180000;
    /**
     * Wall-clock time taken when videoStart begins; the timer task measures from it.
     */
    public long recordStartTime;
    public long elapsedTime = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MediaSelectBuilder builder = selectBuilder;
        if(builder!=null){
            if(builder.mediaType==0) {// 拍照
                applyState(CameraState.imageNotStart);
            } else {// 录像
                applyState(CameraState.videoNotStart);
            }
        }else{
            // 隐藏相机外侧所有显示部件
            coverImage.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);
            albumButton.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        cameraView = findViewById(R.id.iv_camera);
        coverImage = findViewById(R.id.cover);
        // Each field is bound to the id shown, which fixes its role: backButton holds
        // R.id.cameraSwitch, switchButton holds R.id.cancel, and albumButton holds R.id.ok.
        // initListener wires them to switch, retake and confirm.
        backButton = findViewById(R.id.cameraSwitch);
        recordButton = findViewById(R.id.recordButton);
        switchButton = findViewById(R.id.cancel);
        albumButton = findViewById(R.id.ok);
        timeText = findViewById(R.id.time);
    }

    @Override
    public void initListener() {
        // The view with id backButton is looked up here only to attach the close listener.
        findViewById(R.id.backButton).setOnClickListener(new CameraCloseListener(this));
        backButton.setOnClickListener(new CameraSwitchListener(this));
        recordButton.setOnClickListener(new CaptureRecordListener(this));
        switchButton.setOnClickListener(new CameraRetakeListener(this));
        albumButton.setOnClickListener(new CameraConfirmListener(this));
    }

    public final void applyState(CameraState state) {
        this.state = state;
        switch (state) {
            case imageNotStart:
                timeText.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                recordButton.setImageResource(R.mipmap.btn_capture_default);
                switchButton.setVisibility(View.GONE);
                albumButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                break;
            case imageStart:
                timeText.setVisibility(View.GONE);
                // After a photo, the cover shows with the retake and confirm buttons, and the
                // capture and switch controls stay hidden until the state changes.
                coverImage.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                albumButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                break;
            case videoNotStart:
                timeText.setVisibility(View.GONE);
                // Resets the counter to 00:00 so the next recording does not start from the
                // previous time.
                timeText.setText("00:00");
                coverImage.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                recordButton.setImageResource(R.mipmap.btn_capture_default);
                switchButton.setVisibility(View.GONE);
                albumButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                break;
            case videoStart:
                // Any earlier timer is cancelled first, so only one RecordTimerTask ticks at a
                // time.
                if (recordTimer != null) {
                    recordTimer.cancel();
                    recordTimer = null;
                }
                recordTimer = new Timer();
                recordStartTime = System.currentTimeMillis();
                // Ticks immediately and then every 400 ms on the Timer's own thread, not the UI
                // thread.
                recordTimer.schedule(new RecordTimerTask(this), 0, 400);
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("00:00");
                coverImage.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                recordButton.setImageResource(R.mipmap.btn_capture_press);
                switchButton.setVisibility(View.GONE);
                albumButton.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                break;
        }
    }
    public final void stopRecording(boolean isSave) {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if(cameraView!=null){
            // isSave is written to the camera view before the capture stops. isRecording is
            // cleared before stopRecording, so a second call does not stop the capture twice.
            cameraView.isStarted = isSave;
            VideoCapture videoCapture = cameraView.videoCapture;
            if (videoCapture != null && cameraView.isRecording) {
                cameraView.isRecording = false;
                videoCapture.stopRecording();
            }
        }
    }

    @Override
    public void onBackPressed() {
        stopRecording(false);
        // super.onBackPressed is not called; instead, finish is posted on a Handler 500 ms later,
        // so the activity stays open briefly after the stop request.
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void onDestroy() {
        // Stops the timer task once the activity is being destroyed.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        super.onDestroy();
    }
}
