package app.download;

// Listener that the download tasks report to.
public interface PdfViewListener {
}
