/*
 * Shows the merchant's profile screen and opens other screens when its menu rows are tapped.
 * MyPresenter supplies the name, address line and avatar through the MyView callbacks. onResume
 * asks the presenter to reload this data each time the screen returns to the front. loading and
 * showContent show and dismiss a loading dialog keyed by the host activity's class name. The views
 * are injected through MyFragment_ViewBinding, so they are usable only between binding and
 * unbinding.
 */
package com.mitaza.runpaybus.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RichTextView;

public class MyFragment extends BaseFragment<MyPresenter> implements MyView {
    @BindView(R.id.my_head_img)
    ImageView myHeadImg;
    @BindView(R.id.my_invite_rtv)
    RichTextView myInviteRtv;
    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_signature_layout)
    LinearLayout signatureLayout;
    @BindView(R.id.my_signature_tv)
    TextView mySignatureTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loading() {
        // The activity's class name is the key, and showContent must pass the same key to dismiss
        // this same dialog.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when no presenter is set yet.
        if (mPresenter != null) {
            ((MyPresenter) mPresenter).loadBusInfo();
        }
    }

    /**
     * One handler serves nine views, and each id listed here has a matching listener in
     * MyFragment_ViewBinding that passes the tapped view in.
     */
    @OnClick({R.id.my_invite_rtv, R.id.my_gathering_layout, R.id.my_wallet_layout, R.id.my_message_img, R.id.my_edit_data_layout, R.id.my_setvice_rtv, R.id.my_feed_back_rtv, R.id.my_set_rtv, R.id.my_assist_rtv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_assist_rtv:
                // Opens the web screen with the help page passed as its url extra.
                ARouter.getInstance().build("/web/WebActivity").withString("url", "http://www.shop-portal.example/webMApp/#/helpCenter").navigation();
                return;
            case R.id.my_edit_data_layout:
                ARouter.getInstance().build("/my/MyDataActivity").navigation();
                return;
            case R.id.my_feed_back_rtv:
                ARouter.getInstance().build("/my/setFeebBcakActivity").navigation();
                return;
            case R.id.my_gathering_layout:
                ARouter.getInstance().build("/my/CodeActivity").navigation();
                return;
            case R.id.my_invite_rtv:
                // The stored login user id is appended as-is to the query string as businessId.
                String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
                ARouter.getInstance().build("/web/WebActivity").withString("url", "http://www.shop-portal.example/webMApp/#/storeData?businessId=" + userId).navigation();

                return;
            case R.id.my_message_img:
                ARouter.getInstance().build("/home/MessageActivity").navigation();
                return;
            case R.id.my_set_rtv:
                ARouter.getInstance().build("/my/setSetActivity").navigation();
                return;
            case R.id.my_setvice_rtv:
                String phone = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
                // Without a stored phone there is no customer identity, so the tap does nothing.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                JXCustomerConfig customerConfig = new JXCustomerConfig();
                // The phone number serves as both customer id and contact phone. The config is set
                // on the IM manager's shared instance before the chat start screen opens.
                customerConfig.setCid(phone);
                customerConfig.setPhone(phone);
                JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
                startActivity(new Intent(getActivity(), JXInitActivity.class));
                return;
            case R.id.my_wallet_layout:
                ARouter.getInstance().build("/wallet/WalletActivity").navigation();
                return;
            // Ids not listed above are ignored.
            default:
                return;
        }
    }

    @Override
    public void showName(String name) {
        myNameTv.setText(name);
    }

    @Override
    public void showSignature(String signature) {
        // The presenter passes the merchant's client address here.
        mySignatureTv.setText(signature);
    }

    @Override
    public void showAvatar(String loadPath) {
        // The stored path is turned into a full URL before the image is loaded into myHeadImg,
        // with the default head image resource passed in as well.
        BitmapUtils.loadCircleImageWithThumbnail(OssPaths.fullUrl(loadPath), myHeadImg, R.mipmap.img_user_head);
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }
}
