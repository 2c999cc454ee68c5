/*
 * Displays one of three fixed pages in a WebView, chosen by the WebRoute passed as the "route"
 * intent extra. initView finds the title bar and configures the WebView. initData then reads the
 * route, sets the title from the enum and calls loadPage, which builds either an online URL from
 * ApiClient or a local asset URL. initData uses the titleBar and webView assigned in initView, so
 * initView must run first; with no route extra nothing is loaded and the title is left as is.
 */
package com.ralvebex.aifangjin.ui.mine.web;

import app.download.ApiClient;
import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.util.ImageLoader;

import java.io.Serializable;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseActivity {

    public IMainTitle titleBar;
    public WebRoute route;

    public WebView webView;

    /**
     * Serializable so a value can travel as an intent extra; each constant carries the title shown
     * in the bar.
     */
    public enum WebRoute implements Serializable {

        ServiceSupport("服务支持"),
        AboutUs("关于我们"),
        UserAgreement("用户协议及隐私政策");

        public String title;

        WebRoute(String title) {
            this.title = title;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        route = (WebRoute) getIntent().getSerializableExtra("route");
        if (route != null) {
            titleBar.setTitle(route.title);
            // Only ServiceSupport is loaded online; AboutUs and UserAgreement come from the app's
            // assets.
            switch (route) {
                case ServiceSupport:
                    loadPage("/notice.html",true);
                    break;
                case AboutUs:
                    loadPage("about.html",false);
                    break;
                case UserAgreement:
                    loadPage("user_agreement.html",false);
                    break;
            }
        }
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * 加载页面
     *
     * @param isOnline 是否在线 true 线上 false 本地
     */
    public final void loadPage(String path, boolean isOnline) {
        String url;
        if (isOnline){
            // Online case: the path is joined with ImageLoader.concat onto the base URL returned
            // by ApiClient.url.
            url= ImageLoader.concat(ApiClient.url("https://pages.example"),path);
        }else {
            url=ImageLoader.concat("file:///android_asset/",path);
        }
        webView.loadUrl(url);
    }
}
