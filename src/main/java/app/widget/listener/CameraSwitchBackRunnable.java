/*
 * Restarts the ICameraView camera with the back-facing lens when run, so the switch can be posted
 * and run later.
 */
package app.widget.listener;

import com.ralvebex.aifangjin.widget.ICameraView;

/**
 * 切换后置摄像头。
 */
public final class CameraSwitchBackRunnable implements Runnable {

    public final ICameraView view;

    public CameraSwitchBackRunnable(ICameraView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startCamera(ICameraView.CameraFacing.BACK);
    }
}
