/*
 * Main-thread step of the progress loop: it calls VideoClient.updateProgress for the task's
 * client.
 */
package app.widget.listener;

import com.ralvebex.aifangjin.widget.VideoClient;

public final class VideoProgressRunnable implements Runnable {

    public final VideoProgressTask task;

    public VideoProgressRunnable(VideoProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        VideoClient.updateProgress(task.client);
    }
}
