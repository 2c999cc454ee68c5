/*
 * Reads a video's bitrate and decides whether to re-encode it before sending. Above 5000000 it
 * posts CompressStartRunnable, then processes the video into the activity's compressedVideoPath at
 * bitrate 3145728 and 25 fps, reporting progress to CompressProgressListener. Otherwise it posts
 * CompressCallbackRunnable so the activity submits directly. Every UI step is posted through a
 * main-looper Handler, so run can execute on a worker thread.
 */
package app.send.handler;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.base.BaseActivity;

import com.hw.videoprocessor.VideoProcessor;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/**
 * 视频压缩后台任务
 */
public final class VideoCompressTask implements Runnable {
    public final SendActivity activity;
    public final String videoPath;
    public final SendActivity.SendListener callback;

    public VideoCompressTask(SendActivity activity, String videoPath, SendActivity.SendListener callback) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays 0 when the path can't be read, the key is missing or the value doesn't parse as an
        // integer, which sends the video down the no-compression branch.
        int bitrate = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // 20 = METADATA_KEY_BITRATE
            String value = retriever.extractMetadata(20);
            if (!TextUtils.isEmpty(value)) {
                bitrate = Integer.parseInt(value);
            }
        } catch (Exception ignored) {
        } finally {
            // release runs in finally so the retriever is freed even after a failed read; a
            // failure in release itself is swallowed.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // 码率过高时先压缩
        if (bitrate > 5000000) {
            new Handler(Looper.getMainLooper()).post(new CompressStartRunnable(activity));
            try {
                BaseActivity context = activity.activity;
                VideoProcessor.processor(context).input(videoPath).output(activity.compressedVideoPath).bitrate(3145728).frameRate(25)
                        .progressListener(new CompressProgressListener(activity, callback)).process();
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog closes and the original video goes, as when no compression is needed.
                new Handler(Looper.getMainLooper()).post(new CompressDoneRunnable(activity, callback));
            }
        } else if (callback != null) {
            // A low-bitrate video needs no compression; with a null callback nothing follows.
            new Handler(Looper.getMainLooper()).post(new CompressCallbackRunnable(callback));
        }
    }
}
