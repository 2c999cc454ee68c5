/*
 * Runnable that writes a given text into the timer label of the activity held by its
 * RecordTimerTask.
 */
package app.media.camera;

public final class TextUpdater implements Runnable {
    public final RecordTimerTask host;
    public final String text;

    @Override
    public final void run() {
        host.activity.timeText.setText(text);
    }

    public TextUpdater(RecordTimerTask host, String text) {
        this.host = host;
        this.text = text;
    }
}
