/*
 * Runs on the main thread once VideoCompressTask finds the video needs no compression, submitting
 * the send form through the VideoCompressListener's activity.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/**
 * 无需压缩时的回调
 */
public final class CompressCallbackRunnable implements Runnable {
    public final SendActivity.SendListener callback;

    public CompressCallbackRunnable(SendActivity.SendListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback must be a VideoCompressListener; any other SendListener makes this cast
        // throw ClassCastException.
        VideoCompressListener listener = (VideoCompressListener) callback;
        listener.activity.submit();
    }
}
