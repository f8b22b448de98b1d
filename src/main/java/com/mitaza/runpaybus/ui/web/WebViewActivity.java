/*
 * Opened by the route /web/WebViewActivity, it shows a url extra in a plain WebView with
 * JavaScript and DOM storage on. The title comes from the title extra rather than from the page. A
 * loading dialog is shown when each page starts and dismissed when it finishes. Both the title
 * bar's back button and the hardware back key step back through page history, and leave the
 * activity only once there is none.
 */
package com.mitaza.runpaybus.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/web/WebViewActivity")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_title)
    TitleView webTitle;
    @BindView(R.id.web_wv)
    WebView webWv;
    String url, title;

    /**
     * Show and dismiss use the same key, getLocalClassName, so the dismiss matches the dialog this
     * activity opened.
     */
    private WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
        }

        // The default implementation returns false, so every link is loaded inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    };

    /**
     * onReceivedTitle does nothing, so page titles never replace the one set from the extra.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Takes web_wv straight from the content view before configuring it.
        webWv = findViewById(R.id.web_wv);
        WebSettings settings = webWv.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // JavaScript and DOM storage are enabled for the loaded pages; the annotation only
        // silences the lint warning.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webWv.setWebViewClient(pageClient);
        webWv.setWebChromeClient(chromeClient);
    }

    @Override
    protected void initData() {
        // Runs before the loadUrl below so that the settings and both clients apply from the first
        // page.
        setupWebView();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        webTitle.setTitle(title);
        webTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Goes back one page while history exists, and otherwise closes the activity.
                if (webWv.canGoBack()) {
                    webWv.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightClick() {
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webWv.loadUrl(HttpRequester.hostUrl(url));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; with no history, it falls through and the activity
        // handles the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webWv.canGoBack()) {
            webWv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
