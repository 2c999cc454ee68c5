/*
 * On the main thread, hides the PDF screen's loading indicator and shows an open-failure toast.
 */
package app.download;

import com.ralvebex.aifangjin.ui.mine.pdf.PDFViewActivity;

public final class PdfLoadFailureTask implements Runnable {
    public final PdfViewListener listener;

    public PdfLoadFailureTask(PdfViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener must be a PDFViewActivity.DownloadListener; any other PdfViewListener makes
        // this cast throw.
        PDFViewActivity.DownloadListener pdfViewListener = (PDFViewActivity.DownloadListener) this.listener;
        pdfViewListener.activity.dismissLoading();
        pdfViewListener.activity.showToast("打开失败");
    }
}
