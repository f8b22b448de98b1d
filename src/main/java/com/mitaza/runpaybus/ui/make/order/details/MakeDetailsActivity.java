/*
 * Shows one product's detail screen. initData reads the product id from the launching intent,
 * sizes a square banner, wires three tabs and a scroll listener, then starts loadDetails and
 * loadComments in parallel. loadDetails parses the reply into makeDetails, and bindDetails fills
 * the header, the banner and a newly built WebView holding the HTML introduction; that page
 * reports its content height back through WebviewHeightBridge so the view can be resized. Layout
 * listeners record the window Y of the detail label and the comment block once, and the tabs
 * scroll by those values. Toggling collect posts an add or delete, then reloads the details so the
 * flag and label come from the server.
 */
package com.mitaza.runpaybus.ui.make.order.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.MakeComment;
import com.mitaza.runpaybus.entity.MakeDetails;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.make.order.details.j.ImageBannerAdapter;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.custom.NoScrollWebView;
import com.mitaza.runpaybus.widget.custom.SmartScrollView;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.custom.indicator.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path; the caller must put a non-empty "makeId" string extra,
 * or initData closes the screen at once.
 */
@Route(path = "/make/MakeDetailsActivity")
public class MakeDetailsActivity extends BaseActivity {

    /**
     * Read from the intent in initData; sent with the details and comments requests and forwarded
     * to the full comment screen.
     */
    String makeId;   //商品Id

    @BindView(R.id.make_details_head_banner)
    Banner banner;

    @BindView(R.id.make_details_head_title_tv)
    TextView headTitleTv;

    @BindView(R.id.make_details_head_money_tv)
    TextView headMoneyTv;

    @BindView(R.id.make_details_head_money_original_tv)
    TextView headMoneyOriginaltv;

    @BindView(R.id.make_details_head_make_count_tv)
    TextView headMakeCountTv;

    @BindView(R.id.make_details_head_freight_tv)
    TextView headFreightTv;

    @BindView(R.id.make_details_count_tv)
    TextView countTv;

    @BindView(R.id.make_details_head_task_img)
    ImageView headTaskImg;

    @BindView(R.id.make_details_head_task_title)
    TextView headTaskTitle;

    @BindView(R.id.make_details_head_task_tip)
    TextView headTaskTip;

    @BindView(R.id.make_details_data_sv)
    SmartScrollView dataSv;

    @BindView(R.id.shop_comment_img_1_layout)
    LinearLayout shopCommentImg1Layout;
    @BindView(R.id.shop_comment_img_2_layout)
    LinearLayout shopCommentImg2Layout;

    @BindView(R.id.make_comment_layout)
    AutoLinearLayout makeCommentLayout;

    @BindView(R.id.make_details_weblayout)
    LinearLayout makeDetailsWeblayout;

    @BindView(R.id.shop_comment_img_1)
    ImageView commentImg1;
    @BindView(R.id.shop_comment_img_2)
    ImageView commentImg2;
    @BindView(R.id.shop_comment_img_3)
    ImageView commentImg3;
    @BindView(R.id.shop_comment_img_4)
    ImageView commentImg4;
    @BindView(R.id.shop_comment_img_5)
    ImageView commentImg5;

    @BindView(R.id.make_comment_icon)
    ImageView commentIcon;

    @BindView(R.id.make_comment_context)
    TextView commentContext;

    @BindView(R.id.make_comment_name)
    TextView commentName;

    @BindView(R.id.make_comment_time)
    TextView commentTime;

    @BindView(R.id.detail_tv)
    TextView detailTv;
    @BindView(R.id.make_details_to_comment)
    TextView makeDetailsToComment;

    @BindView(R.id.make_collect_img)
    SquareImageView makeCollectImg;
    @BindView(R.id.make_collect_text)
    TextView makeCollectText;

    @BindView(R.id.make_details_title_layout)
    AutoLinearLayout titleLayout;
    @BindView(R.id.ll_commend_top)
    AutoLinearLayout llCommendTop;

    @BindView(R.id.make_details_tablayout)
    EnhanceTabLayout makeDetailsTablayout;

    /**
     * Set in initData and zero before that. It is used as the banner's width and height, as both
     * size arguments for JD image URLs, and as the upper bound in the scroll listener's
     * title-alpha logic.
     */
    int bannerHeight = 0;
    /**
     * Null until the first successful loadDetails, and replaced on every reload. bindDetails, the
     * collect click, addCollect and delCollect all read it.
     */
    MakeDetails makeDetails;

    /**
     * Rebuilt on every loadWebContent call; the old instance is removed and destroyed first, so
     * the layout holds at most one.
     */
    NoScrollWebView detailWebView;

    /**
     * Returns the element at index, or "" when the array is too short. For a two-element array,
     * index 2 gives "", which lets loadComments address slots 0 to 4 without bounds checks.
     */
    String getSplitPart(String[] str, int index){
        if(str.length > index){
            return str[index];
        }
        return "";
    }

    /**
     * 加载商品详情
     */
    void loadDetails(){
        // Shows the dialog keyed by the class name; showContent in either callback of this or
        // loadComments dismisses it under the same key.
        loading();
        // The stored login user id is sent together with makeId in the details query.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getGoodsDetails", ApiParams.clientAddressQueryParams(makeId, userId))
                .subscribe(mainObject -> {
                    showContent();
                    // Only code 200 counts as success. Any other code closes the screen and toasts
                    // the server's message, falling back to the generic network error string.
                    if (mainObject.get("code").getAsInt() == 200) {
                        JsonElement jsonElement = mainObject.getAsJsonObject("data");
                        // The data object is turned back into a string and parsed into
                        // MakeDetails, overwriting any earlier copy.
                        makeDetails = new Gson().fromJson(jsonElement.toString(), MakeDetails.class);

                        // Must run after the assignment above, because bindDetails reads the field
                        // and not a parameter.
                        bindDetails();
                    } else {
                        /** 返回错误码信息*/
                        finish();
                        toastShow(ApiErrorParser.parseErrorMessage(mainObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    // A transport failure also closes the screen, so the details screen never
                    // stays open without data.
                    finish();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Uses reflection to read the internal status_bar_height resource id, then converts it to
     * pixels. Any exception is printed and 0 is returned, so callers get no top padding in that
     * case.
     */
    public int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets a rounded banner corner of 17 and attaches a centred BannerIndicator for page dots.
     */
    void initBanner(){
        banner.setBannerRound2(17);
        //指示器
        IndicatorConfig config = new IndicatorConfig();
        config.setHeight(17);
        config.setSelectedWidth(38);
        config.setNormalWidth(17);
        config.setIndicatorSpace(20);
        BannerIndicator circleIndicator = new BannerIndicator(getActivity());
        banner.setIndicator(circleIndicator);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
    }

    /**
     * Wraps the introduction HTML fragment in html and body tags, then appends a style block. That
     * block forces images and the mobile-wrap class to full width with automatic height, so wide
     * images shrink to the WebView's width.
     */
    void loadWebContent(String detail){
        if(detailWebView != null){
            makeDetailsWeblayout.removeView(detailWebView);
            detailWebView.destroy();
        }
        // A fresh view replaces the old one instead of reloading it, so state from a previous page
        // does not carry over.
        detailWebView = new NoScrollWebView(getActivity());

        StringBuffer sb = new StringBuffer();
        sb.append("<html><head></head><body>");
        sb.append(detail);
        sb.append("</body></html>");

        // The style element sits after the closing html tag; the CSS makes every img span the full
        // width.
        sb.append("<style>\n" +
                " \n" +
                ".ssd-module-mobile-wrap{\n" +
                "width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                " \n" +
                "img{\n" +
                "width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                " \n" +
                "</style>");

        detailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true );
        //支持js
        detailWebView.getSettings().setJavaScriptEnabled(true);

        // With about:blank as the base URL, relative links in the fragment have no real origin.
        // The UTF-8 encoding keeps non-ASCII text intact.
        detailWebView.loadDataWithBaseURL("about:blank", sb.toString(), "text/html", "UTF-8", "about:blank");

        detailWebView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        detailWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小

        /**
         * 通过webview自适应窗口大小、改变宽度
         * ●NARROW_COLUMNS :  可能的话使所有列的宽度不超过屏幕宽度
         * ●NORMAL : 正常显示不做任何渲染
         * ●SINGLE_COLUMN:把所有内容放大webview等宽的一列中
         */
        detailWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes the bridge to page scripts as window.android, so script can call
        // android.setWebviewHeight with the page height.
        detailWebView.addJavascriptInterface(new WebviewHeightBridge(), "android");

        // shouldOverrideUrlLoading returns true, so every link or redirect inside the introduction
        // is swallowed and the WebView stays on this content.
        detailWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截页面内的跳转
                return true;
            }
        });
        // Bottom padding comes from the autolayout helper with 141 as input, keeping space below
        // the web content.
        detailWebView.setPadding(0, 0, 0, com.zhy.autolayout.f.b_2.g(141));
        // The parent is a LinearLayout, which is why the bridge casts the layout params to
        // LinearLayout.LayoutParams.
        makeDetailsWeblayout.addView(detailWebView);
    }

    /**
     * web界面代理类，此处使用此方法，监听加载网页成功后该网页的内部高度。主要页面间有JS交互
     *
     */
    public class WebviewHeightBridge
    {
        /**
         * Called from the JavaScript bridge thread, not the UI thread. Only the integer part of
         * the reported height is kept: "812.5" splits on the dot to "812". A null or non-numeric
         * value throws, is printed, and leaves the height unchanged.
         */
        @JavascriptInterface
        public void setWebviewHeight(String heightStr)
        {
            int height;
            try
            {
                height = Integer.parseInt(heightStr.split("[.]")[0]);

                // Posting to the WebView moves the layout change onto the UI thread, where view
                // changes are allowed.
                detailWebView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailWebView.getLayoutParams();
                        float density = getResources().getDisplayMetrics().density;
                        // Converts CSS pixels to device pixels and adds 5. For example, 812 at
                        // density 3.0 gives 2436 + 5 = 2441 px. The explicit height lets the whole
                        // page show inside the outer scroll view.
                        params.height = ((int)(height * density))+5;
                        detailWebView.setLayoutParams(params);
                    }
                });
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置透明状态栏
     */
    public void setTransparentStatusBar() {
        // 5.0以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, content is drawn behind a transparent status bar, and
            // titleLayout's top padding from getStatusBarHeight keeps the title clear of it. On
            // KitKat only the translucent flag is set; on older versions nothing changes.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //这个方法可以是contentView布局中显示到状态栏，也就实现了我们常见到的沉浸式菜单效果和沉浸式状态栏效果
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Requests the evaluation list for makeId; only the first review in the list is shown on this
     * screen.
     */
    void loadComments(){
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "selectByAllEvaluate", ApiParams.goodsFirstPageParams(makeId))
                .subscribe(mainObject -> {
                    // Runs in parallel with loadDetails, so whichever reply arrives first
                    // dismisses the shared loading dialog.
                    showContent();
                    if (mainObject.get("code").getAsInt() == 200) {
                        JsonObject jsonObject = mainObject.getAsJsonObject("data");
                        JsonElement jsonElement = jsonObject.getAsJsonArray("evaluateList");

                        // MakeCommentListType supplies the generic list Type that Gson needs to
                        // build a List<MakeComment>.
                        List<MakeComment> makeCommentList = new Gson().fromJson(jsonElement.toString(), new MakeCommentListType(this).getType());
                        // A null or empty list hides the whole review block.
                        if(makeCommentList != null && makeCommentList.size() != 0){
                            MakeComment comment = makeCommentList.get(0);
                            llCommendTop.setVisibility(View.VISIBLE);
                            BitmapUtils.displayImage2(OssPaths.fullUrl(comment.getClientIcon()), commentIcon);
                            if(!TextUtils.isEmpty(comment.getClientName())){
                                commentName.setText(comment.getClientName());
                            }
                            // A null or non-positive timestamp leaves the time text as it is in
                            // the layout.
                            if(comment.getCreateDate() != null && comment.getCreateDate() > 0){
                                String time = MillisDateFormatter.formatTimestamp(comment.getCreateDate(), DateFormatUtils.dateTimePattern);
                                commentTime.setText(time);
                            }
                            if(!TextUtils.isEmpty(comment.getContent())){
                                commentContext.setText(comment.getContent());
                            }

                            // ossKey holds comma-separated image keys. The first row shows slots 0
                            // to 2, and the second row appears only when there are more than three
                            // keys. For "a,b,c,d", row one gets a, b, c and row two gets d plus
                            // "". For ",", Java's split drops trailing empty strings, so the array
                            // is empty and both rows are hidden. Keys after the fifth are ignored.
                            if(!TextUtils.isEmpty(comment.getOssKey())){
                                String[] str = comment.getOssKey().split(",");
                                if(str.length > 0){

                                    shopCommentImg1Layout.setVisibility(View.VISIBLE);
                                    BitmapUtils.displayImage2(OssPaths.fullUrl(getSplitPart(str, 0)), commentImg1);
                                    BitmapUtils.displayImage2(OssPaths.fullUrl(getSplitPart(str, 1)), commentImg2);
                                    BitmapUtils.displayImage2(OssPaths.fullUrl(getSplitPart(str, 2)), commentImg3);

                                    if(str.length > 3){

                                        shopCommentImg2Layout.setVisibility(View.VISIBLE);

                                        BitmapUtils.displayImage2(OssPaths.fullUrl(getSplitPart(str, 3)), commentImg4);
                                        BitmapUtils.displayImage2(OssPaths.fullUrl(getSplitPart(str, 4)), commentImg5);
                                    }else{
                                        shopCommentImg2Layout.setVisibility(View.GONE);
                                    }
                                }else{
                                    shopCommentImg1Layout.setVisibility(View.GONE);
                                    shopCommentImg2Layout.setVisibility(View.GONE);
                                }
                            }else{
                                shopCommentImg1Layout.setVisibility(View.GONE);
                                shopCommentImg2Layout.setVisibility(View.GONE);
                            }
                        }else{
                            llCommendTop.setVisibility(View.GONE);
                        }
                    } else {
                        /** 返回错误码信息*/
                        toastShow(ApiErrorParser.parseErrorMessage(mainObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    // A failed comments request only toasts; unlike loadDetails, it leaves the
                    // screen open.
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Each comma-separated key in rotationImage becomes one banner page. JD items (isJd == 1) get
     * URLs built at bannerHeight × bannerHeight; all others get the full OSS URL.
     */
    void bindDetails(){
        List<String> urls = new ArrayList<>();
        String[] images = makeDetails.getRotationImage().split(",");
        for(String s:images){
            if(makeDetails.getIsJd() == 1){
                urls.add(ImageUrls.buildUrl(s, bannerHeight, bannerHeight));
            }else{
                urls.add(OssPaths.fullUrl(s));
            }
        }
        banner.setAdapter(new ImageBannerAdapter(urls));

        if(!TextUtils.isEmpty(makeDetails.getName())){
            headTitleTv.setText(makeDetails.getName());
        }

        // The current price has no currency sign, while the original price gets a ￥ prefix and a
        // strike-through.
        headMoneyTv.setText(String.valueOf(makeDetails.getPrice()));
        headMoneyOriginaltv.setText("￥" + makeDetails.getOrigPrice());
        // OR-ing keeps the view's existing paint flags and adds only the strike-through.
        headMoneyOriginaltv.setPaintFlags(headMoneyOriginaltv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        if(!TextUtils.isEmpty(makeDetails.getSold())){
            headMakeCountTv.setText("已售" + makeDetails.getSold() + "件");
        }

        headFreightTv.setText("邮费: " + makeDetails.getFreight());
        if(!TextUtils.isEmpty(makeDetails.getStock())){
            countTv.setText("库存: " + makeDetails.getStock());
        }


        // Only a taskTypeSub of exactly "run" picks the run image; any other value, null included,
        // shows the step image.
        boolean isRun = "run".equals(makeDetails.getTaskTypeSub());
        headTaskImg.setImageResource(isRun?R.mipmap.img_exercise_run:R.mipmap.img_exercise_step);
        if(!TextUtils.isEmpty(makeDetails.getTaskName())){
            headTaskTitle.setText(makeDetails.getTaskName());
        }
        if(!TextUtils.isEmpty(makeDetails.getTaskRemark())){
            headTaskTip.setText(makeDetails.getTaskRemark());
        }

        // A collect flag of "1" means already collected. The same test in onViewClicked decides
        // whether a tap deletes or adds.
        if("1".equals(makeDetails.getCollect())){
            makeCollectImg.setImageResource(R.mipmap.img_star_pitch);
            makeCollectText.setText("已收藏");
        }else{
            makeCollectImg.setImageResource(R.mipmap.img_make_collect);
            makeCollectText.setText("收藏");
        }

        // Runs last on every reload, so each refresh after a collect change rebuilds the
        // introduction WebView.
        loadWebContent(makeDetails.getIntroduction());
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_details;
    }

    @Override
    protected void initData() {
        // With no id the screen toasts, finishes and returns before any view setup or request.
        makeId =  getIntent().getStringExtra("makeId");
        if(TextUtils.isEmpty(makeId)){
            toastShow("获取不到商品ID");
            finish();
            return;
        }
        // The banner is made square at the computed size, and that size is reused for JD image
        // URLs and the scroll threshold.
        bannerHeight = com.zhy.autolayout.f.b_2.i(1080);
        ViewGroup.LayoutParams layoutParam = banner.getLayoutParams();
        layoutParam.width = layoutParam.height = bannerHeight;
        banner.setLayoutParams(layoutParam);

        makeDetailsTablayout.addTab("商品");
        makeDetailsTablayout.addTab("详情");
        makeDetailsTablayout.addTab("评论");
        // Selected and reselected run the same logic, so tapping the current tab scrolls to its
        // section again.
        makeDetailsTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        dataSv.scrollTo(0, 0);
                        break;
                    case 1:
                        // The detail offset depends on which comment image rows are visible: both
                        // rows give detailTvY + 700, one row gives + 400, and none gives − 180.
                        // For example, with detailTvY = 1500 and one row, the view scrolls to
                        // 1900.
                        if(shopCommentImg1Layout.getVisibility() == View.VISIBLE && shopCommentImg2Layout.getVisibility() == View.VISIBLE) {
                            dataSv.scrollTo(0, detailTvY + 700);
                        }else if(shopCommentImg1Layout.getVisibility() == View.VISIBLE){
                            dataSv.scrollTo(0, detailTvY + 400);
                        }else{
                            dataSv.scrollTo(0, detailTvY - 180);
                        }
                        break;
                    case 2:
                        // Scrolls to the comment block's recorded window Y minus 170.
                        dataSv.scrollTo(0, commentLayoutY - 170);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same as onTabSelected, so a second tap on the active tab still moves the view.
                switch (tab.getPosition()){
                    case 0:
                        dataSv.scrollTo(0, 0);
                        break;
                    case 1:
                        if(shopCommentImg1Layout.getVisibility() == View.VISIBLE && shopCommentImg2Layout.getVisibility() == View.VISIBLE) {
                            dataSv.scrollTo(0, detailTvY + 700);
                        }else if(shopCommentImg1Layout.getVisibility() == View.VISIBLE){
                            dataSv.scrollTo(0, detailTvY + 400);
                        }else{
                            dataSv.scrollTo(0, detailTvY - 180);
                        }
                        break;
                    case 2:
                        dataSv.scrollTo(0, commentLayoutY - 170);
                        break;
                }
            }
        });

        dataSv.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {

            }

            // Title alpha follows dv. At 0 or below the title is hidden. Between 1 and
            // bannerHeight − 1 it is fully shown; for example, with bannerHeight 1080, dv = 500
            // gives alpha 1. At bannerHeight or more the alpha is left as it was.
            @Override
            public void onScrolled(int dv) {
                Log.e("RunPay", String.valueOf(dv));
                if(dv <= 0){
                    if(titleLayout.getAlpha() != 0){
                        titleLayout.setAlpha(0f);
                    }
                }else{
                    if(dv < bannerHeight && titleLayout.getAlpha() != 1f){
                        titleLayout.setAlpha(1f);
                    }
                }
            }
        });

        // The top padding equals the status bar height, so title content sits below the
        // transparent bar; it is 0 if the reflection lookup fails.
        titleLayout.setPadding(0, getStatusBarHeight(),
                0, com.zhy.autolayout.f.b_2.g(25));
        initBanner();

        setTransparentStatusBar();
        //获取状态栏高度
        getStatusBarHeight();

        // Both requests start at once and their replies may arrive in either order; each fills
        // separate views.
        loadDetails();
        loadComments();

        // A one-shot listener that removes itself on the first layout pass and records the comment
        // block's window Y. The value is not updated when data loaded later changes the layout.
        makeCommentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from Jelly Bean on; older versions use the
                // earlier name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    makeCommentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    makeCommentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int[] location = new int[2];
                makeCommentLayout.getLocationInWindow(location);
                int y = location[1];
                commentLayoutY = y;
            }
        });

        // A one-shot listener, like the one above, that records detailTv's window Y for the detail
        // tab's scroll offsets.
        detailTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    detailTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    detailTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int[] location = new int[2];
                detailTv.getLocationInWindow(location);
                int y = location[1];
                detailTvY = y;
            }
        });
    }

    /**
     * Both stay 0 until the first layout callbacks fire, and the tab scrolling reads them.
     */
    int commentLayoutY,detailTvY;

    @OnClick({R.id.make_details_close,
            R.id.make_details_to_comment,
            R.id.make_service_layout,
            R.id.make_collect_layout,
            R.id.make_details_sharp,
            R.id.make_apply_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.make_details_close:
                finish();
                break;
            // Opens the full comment screen and forwards the same product id.
            case R.id.make_details_to_comment:
                ARouter.getInstance().build("/make/MakeCommentActivity")
                .withString("makeId", makeId)
                        .navigation();
                break;
            case R.id.make_service_layout:
                // The stored user's companyPhone is used as both the customer id and the phone in
                // the IM config. The config must be set before JXInitActivity starts.
                User user2 = UserStore.getUser();
                JXCustomerConfig config = new JXCustomerConfig();
                config.setCid(user2.companyPhone);
                config.setPhone(user2.companyPhone);
                JXImManager.Config.getInstance().setCustomerConfig(config);
                startActivity(new Intent(getActivity(), JXInitActivity.class));
                break;
            case R.id.make_collect_layout:
                // Chooses delete or add from the server's collect flag on the last loaded
                // makeDetails.
                if("1".equals(makeDetails.getCollect())){
                    delCollect();
                }else{
                    addCollect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示载入的加载
     */
    public void loading() {
        // The dialog is keyed by the local class name, which showContent uses to dismiss the same
        // dialog.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    /**
     * 展示载入的內容
     */
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    /**
     * Posts the product id, name, first banner image key, price as a string and the literal "sku".
     * On success it sets the star and reloads details, so the flag and "已收藏" label come from the
     * server; on failure it closes the screen.
     */
    void addCollect(){
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        // Only the first element of this split is sent, as the item's image.
        String[] images = makeDetails.getRotationImage().split(",");

        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "addCollect",
                ApiParams.goodsCartParams(userId,
                        makeDetails.getId(),
                        makeDetails.getName(),
                        images[0],
                        String.valueOf(makeDetails.getPrice()),
                        "sku"))
                .subscribe(mainObject -> {
                    showContent();
                    if (mainObject.get("code").getAsInt() == 200) {
                        makeCollectImg.setImageResource(R.mipmap.img_star_pitch);
                        toastShow("收藏成功");
                        loadDetails();
                    } else {
                        /** 返回错误码信息*/
                        finish();
                        toastShow(ApiErrorParser.parseErrorMessage(mainObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    finish();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Removes the collected item for this user, then reloads details so the flag and label switch
     * back to "收藏".
     */
    void delCollect(){
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "delCollect",
                ApiParams.clientGoodsParams(userId,
                        makeDetails.getId()))
                .subscribe(mainObject -> {
                    showContent();
                    // A non-200 code only toasts and keeps the screen open, while a transport
                    // failure below finishes it.
                    if (mainObject.get("code").getAsInt() == 200) {
                        makeCollectImg.setImageResource(R.mipmap.img_make_collect);
                        toastShow("取消收藏成功");
                        loadDetails();
                    } else {
                        /** 返回错误码信息*/
                        toastShow(ApiErrorParser.parseErrorMessage(mainObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    finish();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }
}
