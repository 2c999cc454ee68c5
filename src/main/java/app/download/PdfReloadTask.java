/*
 * Shows the PDF screen's loading indicator; the listener must be a
 * PDFViewActivity.DownloadListener or the cast fails.
 */
package app.download;

import com.ralvebex.aifangjin.ui.mine.pdf.PDFViewActivity;

public final class PdfReloadTask implements Runnable {
    public final PdfViewListener listener;

    public PdfReloadTask(PdfViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((PDFViewActivity.DownloadListener) this.listener).activity.showLoading();
    }
}
