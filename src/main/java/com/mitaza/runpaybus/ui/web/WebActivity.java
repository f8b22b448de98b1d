/*
 * Opened by the route /web/WebActivity, it reads a url extra, resolves it with
 * HttpRequester.hostUrl and shows it in an OrdinaryWebView. Each page title the view reports is
 * copied into the title bar. The title bar's back button finishes the activity without stepping
 * back through page history.
 */
package com.mitaza.runpaybus.ui.web;

import android.app.Activity;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.custom.OrdinaryWebView;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/web/WebActivity")
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_title)
    TitleView webTitle;
    @BindView(R.id.web_wv)
    OrdinaryWebView webWv;
    String url;

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        webTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // With a null or empty url, nothing loads and no title listener is set, so the title bar
        // is never updated from a page.
        if (!TextUtils.isEmpty(url)) {
            webWv.loadUrl(HttpRequester.hostUrl(url));
            webWv.setOrdinaryTitleListener(title -> {
                webTitle.setTitle(title);
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
