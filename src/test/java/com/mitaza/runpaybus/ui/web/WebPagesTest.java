/*
 * Tests the two web screens under Robolectric, where no WebView engine runs. The test reads the
 * URL the screen handed to the view, fetches that page from the local backend to check its
 * content, and calls the screen's own WebViewClient and WebChromeClient with page events. The
 * plain web screen takes its title from the page. The titled web screen keeps the title it was
 * given, shows a loading dialog while a page loads, and on back goes through the view's history
 * before it closes.
 */
package com.mitaza.runpaybus.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * /web/WebActivity and /web/WebViewActivity. The WebView engine is not there under Robolectric: the test
 * fetches the page the view was given from the backend, and reports page events to the screen's own clients.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public AppRule app = new AppRule();

    static String title(Activity a) {
        // The title text sits inside the web_title bar, so the lookup is made within that bar.
        return ((TextView) a.findViewById(R.id.web_title).findViewById(R.id.widget_title_text)).getText().toString();
    }

    static String fetch(String url) throws Exception {
        // The whole response is read and decoded as UTF-8, so the Chinese page text can be
        // matched.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webActivityLoadsTheServedPageAndTakesItsTitle() throws Exception {
        ARouter.getInstance().build("/web/WebActivity")
                .withString("url", "http://www.merchant.example/webMApp/#/userAgreement").navigation();
        Activity web = AppRule.openNext();
        WebView wv = web.findViewById(R.id.id_widget_custom_webview_view);
        ShadowWebView engine = shadowOf(wv);
        String loaded = engine.getLastLoadedUrl();
        // The URL's host is replaced by the runpaybus.host property, while its path and fragment
        // are kept.
        assertEquals(System.getProperty("runpaybus.host") + "/webMApp/#/userAgreement", loaded);
        assertTrue(fetch(loaded).contains("userAgreement:'用户协议'"));

        // The page title is reported to the screen's chrome client, and the screen copies it into
        // its bar.
        engine.getWebChromeClient().onReceivedTitle(wv, "用户协议");
        assertEquals("用户协议", title(web));
        // With no history, back closes the screen at once.
        web.findViewById(R.id.titleView_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webViewActivityKeepsItsTitleShowsLoadingAndGoesBackThroughHistory() throws Exception {
        ARouter.getInstance().build("/web/WebViewActivity")
                .withString("title", "充值/提现服务协议")
                .withString("url", "https://www.service.example/webMApp/#/recAgreement").navigation();
        Activity web = AppRule.openNext();
        WebView wv = web.findViewById(R.id.web_wv);
        ShadowWebView engine = shadowOf(wv);
        String first = engine.getLastLoadedUrl();
        assertEquals(System.getProperty("runpaybus.host") + "/webMApp/#/recAgreement", first);
        assertTrue(fetch(first).contains("<h1 id=\"h\">webMApp</h1>"));
        assertEquals("充值/提现服务协议", title(web));

        // the loading dialog while the page loads; the page's own title does not replace the screen's
        engine.getWebViewClient().onPageStarted(wv, first, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        engine.getWebViewClient().onPageFinished(wv, first);
        assertFalse(loading.isShowing());
        // A title reported by the page leaves the screen's given title in place.
        engine.getWebChromeClient().onReceivedTitle(wv, "充值协议");
        assertEquals("充值/提现服务协议", title(web));

        // a link followed inside the page, then back: first to the page before, then out of the screen
        engine.pushEntryToHistory(first);
        engine.pushEntryToHistory(System.getProperty("runpaybus.host") + "/webMApp/#/recRule");
        web.findViewById(R.id.titleView_back).performClick();
        // Exactly one goBack is made, and the view returns to the first page.
        assertEquals(1, engine.getGoBackInvocations());
        assertEquals(first, wv.getUrl());
        assertFalse(web.isFinishing());
        // With only one entry left, back closes the screen.
        web.findViewById(R.id.titleView_back).performClick();
        assertTrue(web.isFinishing());
    }
}
