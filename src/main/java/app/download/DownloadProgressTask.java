/*
 * Carries one progress sample to the main thread: bytes written, declared total and percent. Its
 * run method does nothing with it.
 */
package app.download;

public final class DownloadProgressTask implements Runnable {
    public final PdfViewListener listener;
    public final long bytesRead;
    public final long totalBytes;
    /**
     * Whole percent as computed by FileDownloadTask, capped at 100.
     */
    public final int percent;

    public DownloadProgressTask(PdfViewListener listener, long bytesRead, long totalBytes, int percent) {
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.percent = percent;
    }

    @Override
    public final void run() {
        // Progress is not displayed.
    }
}
