/*
 * Shows a remote PDF named by the intent's "url" extra. An empty value or a non-".pdf" extension
 * is rejected with a toast; otherwise a relative path gets the storage host prefixed and the file
 * is downloaded into the app cache directory as temp.pdf. One DownloadListener bound to this
 * activity is shared by the reload task posted to the main looper and by the download callback, so
 * both report to the same listener.
 */
package com.ralvebex.aifangjin.ui.mine.pdf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralvebex.aifangjin.R;

import app.download.DownloadCallback;
import app.download.LongTimeoutApi;
import app.download.PdfReloadTask;
import app.download.PdfViewListener;
import app.media.MediaConstants;
import app.base.BaseActivity;
import app.util.ImageLoader;

public class PDFViewActivity extends BaseActivity {


    public PDFView pdfView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initView() {
        pdfView = findViewById(R.id.pdfView);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty extra stops here, so the steps after it can assume a non-empty path.
        String path = getIntent().getStringExtra("url");
        if(TextUtils.isEmpty(path)){
            showToast("空的连接");
            return;
        }
        String extension = MediaConstants.getExtension(path);
        // The comparison is exact and case-sensitive, so only the extension in this lowercase
        // dotted form passes.
        if(!extension.equals(".pdf")){
            showToast("文件格式不正确");
            return;
        }
        String tempFilePath = getCacheDir().getAbsolutePath();
        PdfViewListener pdfViewListener=new DownloadListener(this);
        if(null != path){
            // 完整的URL
            if (!path.startsWith("http")) {
                path = ImageLoader.concat("https://storage.example/", path);
            }

            new Handler(Looper.getMainLooper()).post(new PdfReloadTask(pdfViewListener));
            // 下载到缓存目录的 temp.pdf
            LongTimeoutApi.downloadService.downloadFile(path)
                    .enqueue(new DownloadCallback(tempFilePath,"temp.pdf",pdfViewListener));
        }

    }

    @Override
    public void initListener() {

    }

    public static class DownloadListener implements PdfViewListener {
        public final PDFViewActivity activity;

        public DownloadListener(PDFViewActivity activity) {
            this.activity = activity;
        }
    }
}
