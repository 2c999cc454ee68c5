/*
 * Shows a web page in a WebView, loading the address passed in the "linkUrl" intent extra, such as
 * the push-message link MainActivity forwards. initData sets up the page settings and installs a
 * WebViewClient that decides, for each link, whether to keep it in this WebView, hand it to
 * another app, or leave it to the WebView's default handling. It then loads the first page.
 */
package com.ralvebex.aifangjin.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;

import com.ralvebex.aifangjin.R;

public class H5Activity extends BaseActivity {
    public String linkUrl;

    public WebView webView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linkUrl =getIntent().getStringExtra("linkUrl");
        // Needs initView to have run first, because webView is only assigned there.
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // The address comes from ads and pushes, so the page may not read the phone's files.
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        // 设置支持手势缩放
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时停止加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("ftp")) {
                    if (url.startsWith("scheme://")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } else {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // Android 5.0之后的版本，webview不支持加载非https的资源文件，需要通过以下设置
        // Compatibility mode loads http images and media on an https page, but not http scripts.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.loadUrl(linkUrl);
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
    }

    @Override
    public void initListener() {

    }
}
