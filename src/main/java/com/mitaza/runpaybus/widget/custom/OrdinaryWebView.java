/*
 * Wraps a WebView inflated from widget_custom_webview inside a FrameLayout and forwards a few
 * WebView calls to it. Every constructor calls initView, which inflates and adds the layout, then
 * enables wide viewport, JavaScript and DOM storage and installs the two clients. Those clients
 * pass page start, page finish, title and URL-override events to optional listeners set through
 * the setters. Any listener left unset is skipped, and URL overriding falls back to the default
 * WebViewClient behavior. destroy tears the inner WebView down at the end of its use.
 */
package com.mitaza.runpaybus.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.mitaza.runpaybus.R;

/**
 * 包含通用功能的WebView
 */

public class OrdinaryWebView extends FrameLayout {

    /**
     * Null until initWebView runs; setBackground checks this to tell whether it is called during
     * superclass construction.
     */
    private WebView wvData;
    private Context context;

    private OrdinaryTitleListener titleListener;
    private OrdinaryPageFinishedListener pageFinishedListener;
    private OrdinaryPageStartedListener pageStartedListener;

    private OrdinaryShouldOverrideUrlLoading shouldOverrideUrlLoading;

    public OrdinaryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrdinaryWebView(Context context) {
        super(context);
        initView(context);
    }

    public OrdinaryWebView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        this.context = c;
        View view = inflate(c, R.layout.widget_custom_webview, null);
        addView(view);
        initWebView(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(View view) {
        wvData = (WebView) view.findViewById(R.id.id_widget_custom_webview_view);
        WebSettings webSettings = wvData.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wvData.setWebViewClient(webViewClient);
        wvData.setWebChromeClient(webChromeClient);
        // A background from XML is applied by the superclass constructor before wvData exists, so
        // it lands on the frame; here it is cleared from the frame and moved onto the WebView
        // through the overridden setBackground.
        Drawable pending = getBackground();
        if (pending != null) {
            super.setBackground(null);
            setBackground(pending);
        }
    }

    /**
     * Field initializers run after super() returns and before initView, so both clients exist by
     * the time initWebView installs them.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The listener is told first, then the default handling runs.
            if (pageFinishedListener != null) pageFinishedListener.onPageFinished(view, url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pageStartedListener != null) pageStartedListener.onPageStarted(view, url, favicon);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a listener set, its result decides alone: true stops the WebView from loading
            // the URL itself, false lets it load.
            if (shouldOverrideUrlLoading != null) {
                return shouldOverrideUrlLoading.shouldOverrideUrlLoading(view, url);
            } else return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only forwards the received title to the listener, if one is set.
            if (null != titleListener) titleListener.onTitleListener(title);
        }
    };

    /**
     * 注册JS对象
     */
    @SuppressLint("JavascriptInterface")
    public void callJs(Object o, String jsStr) {
        // o is exposed to page JavaScript under the name jsStr; an injected object becomes visible
        // to pages loaded after this call.
        wvData.addJavascriptInterface(o, jsStr);
    }

    /**
     * WebView的生命周期
     */
    public void destroy() {
        // Cache, history and child views are cleared before destroy, since the WebView is unusable
        // once destroyed.
        wvData.clearCache(true);
        wvData.clearHistory();
        wvData.removeAllViews();
        wvData.destroy();
    }

    // Webview的方法
    public void loadUrl(String url) {
        wvData.loadUrl(url);
    }

    public String getUrl() {
        return wvData.getUrl();
    }

    @Override
    public void setBackground(Drawable background) {
        if (wvData == null) {
            super.setBackground(background);
            return;
        }
        // Makes the WebView's own base color transparent so the drawable set next shows through
        // behind page content.
        wvData.setBackgroundColor(0x00000000);
        wvData.setBackgroundDrawable(background);
    }

    /**
     * Each setter replaces any earlier listener; passing null turns that event's forwarding off.
     */
    public void setOrdinaryPageFinishedListener(OrdinaryPageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }

    public void setOrdinaryPageStartedListener(OrdinaryPageStartedListener listener) {
        this.pageStartedListener = listener;
    }

    public void setOrdinaryTitleListener(OrdinaryTitleListener listener) {
        this.titleListener = listener;
    }

    /**
     * Passing null here restores the default URL-override decision.
     */
    public void setOrdinaryShouldOverrideUrlLoading(OrdinaryShouldOverrideUrlLoading listener) {
        this.shouldOverrideUrlLoading = listener;
    }

    public interface OrdinaryReceivedErrorListener {
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
    }

    public interface OrdinaryPageFinishedListener {
        void onPageFinished(WebView webView, String url);
    }

    public interface OrdinaryPageStartedListener {
        void onPageStarted(WebView webView, String url, Bitmap favicon);
    }

    public interface OrdinaryTitleListener {
        void onTitleListener(String title);
    }

    public interface OrdinaryShouldOverrideUrlLoading {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }
}
