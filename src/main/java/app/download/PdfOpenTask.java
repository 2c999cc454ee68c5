/*
 * Runs on the main thread after a download finishes. It hides the loading indicator, then shows
 * the saved file in the activity's PDFView, or an open-failure toast.
 */
package app.download;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralvebex.aifangjin.ui.mine.pdf.PDFViewActivity;

import java.io.File;

public final class PdfOpenTask implements Runnable {
    public final PdfViewListener listener;
    public final File file;

    public PdfOpenTask(PdfViewListener listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void run() {
        PdfViewListener pdfViewListener = this.listener;
        File file = this.file;
        PDFViewActivity.DownloadListener loadListener = (PDFViewActivity.DownloadListener) pdfViewListener;

        // Loading is dismissed before the check, so the indicator goes away on both branches.
        loadListener.activity.dismissLoading();
        // Guards against a null file or one removed after it was written.
        if (file != null && file.exists()) {
            PDFView pdfView = loadListener.activity.pdfView;
            pdfView.fromFile(file).enableSwipe(true).enableDoubletap(true).enableAnnotationRendering(true).load();
        } else {
            loadListener.activity.showToast("打开失败");
        }
    }
}
