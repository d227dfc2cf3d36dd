/*
 * Shows a web page whose address arrives in the URI intent extra, and lets one image on that page
 * close the screen. onCreate sets up the WebView with a JavaScript bridge named imagelistner, then
 * creates the loading dialog, then loads the address only when it is a network URL.
 * TraceWebViewClient shows the dialog when a page starts, hides it and injects the click script
 * when the page finishes, reports load errors with a toast, and keeps link navigation inside this
 * WebView for network URLs only.
 */
package com.calmeria.epidemic.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmeria.epidemic.R;
import com.calmeria.epidemic.base.BasicActivity;
import com.calmeria.epidemic.util.HudToast;
import com.calmeria.epidemic.views.LoadingDialog;

public class FarmTraceQueryResultActivty extends BasicActivity {

    private WebView traceWebView;
    private LoadingDialog loadingDialog;

    /**
     * Runs after every finished page. It binds clicks on any img whose id is ImageBackToQueryPage
     * to the bridge's clickImg, which finishes the activity; a page without that image is left
     * unchanged.
     */
    private void injectImageClickScript() {
        traceWebView.loadUrl("javascript: (function() {"
                + "    var objs = document.getElementsByTagName(\"img\");"
                + "    for (var i = 0; i < objs.length; i++) {"
                + "        if (objs[i].getAttribute(\"id\") == \"ImageBackToQueryPage\") {"
                + "            objs[i].onclick = function() {"
                + "                window.imagelistner.clickImg();"
                + "            };"
                + "        }"
                + "    }"
                + "})()");
    }

    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initWebView() {
        traceWebView = findViewById(R.id.trace_webview);
        // Exposed to page scripts as window.imagelistner; the injected script calls it by that
        // exact name.
        traceWebView.addJavascriptInterface(new ImageBackBridge(), "imagelistner");
        TraceWebViewClient client = new TraceWebViewClient();
        traceWebView.setWebViewClient(client);
        WebSettings settings = traceWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // Needed for both the injected script and the bridge call to run.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pages are always fetched from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // File access is turned off, including access from file URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }

    private void showLoading(String tip) {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setStyle(0);
            loadingDialog.setMessage(tip);
        }
    }

    private void initData() {
        // The address is loaded only if it is non-empty and a network URL; otherwise the WebView
        // stays blank.
        String uri = getIntent().getStringExtra("URI");
        if (!TextUtils.isEmpty(uri) && URLUtil.isNetworkUrl(uri)) {
            traceWebView.loadUrl(uri);
        }
    }


    /**
     * 创建加载Dialog
     */
    public void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }

    public class ImageBackBridge {
        @JavascriptInterface
        public void clickImg() {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_trace_query_result_activty);
        initWebView();
        // The dialog is created before initData starts the first load, so onPageStarted's
        // showLoading has a dialog to show.
        createLoadingDialog();
        initData();
    }

    public class TraceWebViewClient extends WebViewClient {
        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each load replaces the page, so the dialog is hidden and the click script is
            // injected again after every finished page.
            dismissLoading();
            injectImageClickScript();
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading(getResources().getString(R.string.loading_tip));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only shows a toast.
            HudToast.showToast(FarmTraceQueryResultActivty.this, getResources().getString(R.string.loading_failed));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps every navigation in this activity: network URLs load in this
            // WebView, and links with any other scheme are dropped.
            if (URLUtil.isNetworkUrl(url)) {
                traceWebView.loadUrl(url);
            }
            return true;
        }
    }
}
