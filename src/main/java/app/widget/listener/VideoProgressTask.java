/*
 * Timer task for playback progress. It runs on the Timer's thread, so it posts a
 * VideoProgressRunnable to the main looper instead of touching views itself.
 */
package app.widget.listener;

import android.os.Handler;
import android.os.Looper;

import com.ralvebex.aifangjin.widget.VideoClient;

import java.util.TimerTask;

public class VideoProgressTask extends TimerTask {

    public final VideoClient client;

    public VideoProgressTask(VideoClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new VideoProgressRunnable(this));
    }
}
