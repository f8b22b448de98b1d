/*
 * Shows the referral-earnings screen. On start, three requests fetch the income totals and the
 * share links for inviting users and for inviting shops, while a view pager hosts the user list
 * and shop list fragments under two tabs. Each response handler dismisses the loading dialog and
 * checks the JSON code field for 200. It then fills the three money text views, stores a Share in
 * clientShare or businessShare, or toasts a server or network error. The selected page index is
 * kept in currentTab, and the share button picks the link for that tab, so index 0 must stay the
 * user page and index 1 the shop page.
 */
package com.mitaza.runpaybus.ui.share.generalize;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.share.ShareHelper;
import com.mitaza.runpaybus.entity.Share;
import com.mitaza.runpaybus.entity.ShareIncomeMoney;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.ui.dialog.ShareDialog;
import com.mitaza.runpaybus.ui.share.generalize.shop.ShareShopListFragment;
import com.mitaza.runpaybus.ui.share.generalize.user.ShareUserListFragment;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/share/ShareGeneralizeActivity")
public class ShareGeneralizeActivity extends BaseActivity {

    /**
     * Filled by loadClientInviteLink and loadBusinessInviteLink on a 200 response. Each stays null
     * until then, or after a failed request, and the share targets then do nothing for that tab.
     */
    Share clientShare, businessShare;

    @BindView(R.id.shop_register_data_title)
    TitleView dataTitle;
    @BindView(R.id.share_earnings_all_money_tv)
    TextView alMoneyTv;
    @BindView(R.id.share_earnings_user_money_tv)
    TextView userMoneyTv;
    @BindView(R.id.share_earnings_shop_money_tv)
    TextView shopMoneyTv;
    @BindView(R.id.generalize_list_etl)
    EnhanceTabLayout listEtl;
    @BindView(R.id.generalize_list_vp)
    ViewPager lstVp;

    /**
     * Index of the selected page, updated only by the page change listener in initData. It starts
     * at 0, which is the first page the pager shows, so the user link is used until the user
     * swipes.
     */
    int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_generalize;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The back arrow closes the activity; the right-hand title action is left empty.
        dataTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Page order must match the tab labels added below and the currentTab check in
        // onViewClicked: page 0 is users, page 1 is shops.
        List<Fragment> list = new ArrayList<>();
        list.add(new ShareUserListFragment());
        list.add(new ShareShopListFragment());
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        lstVp.setAdapter(adapter);
        listEtl.addTab("用户");
        listEtl.addTab("商家");
        // This listener moves the tab indicator when the pager is swiped; the second listener
        // below only records the page index for sharing.
        lstVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listEtl.getTabLayout()));
        listEtl.setupWithViewPager(lstVp);

        // Only onPageSelected is used here. Swiping to the shop page sets currentTab to 1, so the
        // next share dialog uses businessShare.
        lstVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // The three requests run in parallel with no ordering between their results. Each one
        // shows the loading dialog under the same key, the activity's local class name, and each
        // dismisses it when it finishes.
        loadShareIncome();
        loadClientInviteLink();
        loadBusinessInviteLink();
    }

    void loadClientInviteLink() {
        loading();
        // The logged-in user id is read from preferences on every request, not cached in the
        // activity.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getInviteClientRegisterLink",
                ApiParams.clientInfoParams(userId))
                .subscribe(data -> {
                    showContent();
                    // The wrapper's code field decides the outcome: 200 parses data, and any other
                    // value shows the server's message, falling back to the generic network error
                    // text.
                    int code = data.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject dataObj = data.getAsJsonObject("data");
                        // Replaces any earlier link. The share dialog reads whichever value is
                        // present at the moment the button is pressed.
                        clientShare = new Gson().fromJson(dataObj.toString(), Share.class);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(data, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, throwable -> {
                    // Transport errors also close the loading dialog before the generic error
                    // toast, so the dialog is not left on screen.
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void loadBusinessInviteLink() {
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        // Uses the query parameter set, not the info set that the client link and income requests
        // send.
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getInviteBusinessSettledLink",
                ApiParams.clientQueryParams(userId))
                .subscribe(data -> {
                    showContent();
                    int code = data.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject dataObj = data.getAsJsonObject("data");
                        businessShare = new Gson().fromJson(dataObj.toString(), Share.class);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(data, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    void loadShareIncome() {
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getShareIncomeMoney",
                ApiParams.clientInfoParams(userId))
                .subscribe(data -> {
                    showContent();
                    int code = data.get("code").getAsInt();
                    if (code == 200) {
                        JsonObject dataObj = data.getAsJsonObject("data");
                        ShareIncomeMoney sim = new Gson().fromJson(dataObj.toString(), ShareIncomeMoney.class);
                        // The three totals are written only when the parsed object is non-null;
                        // otherwise the text views keep their previous text.
                        if (sim != null) {
                            alMoneyTv.setText(sim.getAllIncomeMoney());
                            userMoneyTv.setText(sim.getClientIncomeMoney());
                            shopMoneyTv.setText(sim.getBusinessIncomeMoney());
                        }

                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(data, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }

                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));

    }

    /**
     * Handles both the share button and the go-into text; the binding class routes clicks on both
     * views here.
     */
    @OnClick({R.id.recharge_btn, R.id.go_into_tv})
    public void onViewClicked(View view) {
        // Link of the currently selected tab (users or shops)
        Share shareItem = currentTab == 0 ? clientShare : businessShare;
        switch (view.getId()) {
            case R.id.recharge_btn:
                // shareItem is read once when the button is pressed, so every target uses the
                // tab that was selected at that moment.
                new ShareDialog(getActivity(), R.style.dialog, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare(View view) {
                        switch (view.getId()) {
                            case R.id.share_qq_layout:
                                // Each target checks shareItem for null, so a target tapped before
                                // that tab's link has loaded does nothing.
                                if (shareItem != null) {
                                    ShareHelper.shareToQq(shareItem.getTitle(), shareItem.getLink(), shareItem.getContent());
                                }
                                break;
                            case R.id.share_mdm_layout:
                                if (shareItem != null) {
                                    ShareHelper.shareToQZone(shareItem.getTitle(), shareItem.getLink(), shareItem.getContent());
                                }
                                break;
                            case R.id.share_wc_layout:
                                if (shareItem != null) {
                                    ShareHelper.shareToWechat(shareItem.getTitle(), shareItem.getLink(), shareItem.getContent());
                                }
                                break;
                            case R.id.share_pyq_layout:
                                if (shareItem != null) {
                                    ShareHelper.shareToWechatMoments(shareItem.getTitle(), shareItem.getLink(), shareItem.getContent());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.go_into_tv:
                // Opens the route registered as /wallet/DeblockActivity through ARouter, with no
                // extras.
                ARouter.getInstance().build("/wallet/DeblockActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * loading and showContent use the same key, the activity's local class name, so each call that
     * shows the dialog is matched by a dismiss under that key.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msgRes) {
        SafeToast.showToast(msgRes);
    }

}
