package com.mitaza.runpaybus.social;

import android.app.Activity;
import android.content.Context;

import com.mitaza.runpaybus.utils.general.SafeToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat OpenSDK access: registering the app, the is-WeChat-there check, and WeChat login
 * (its answer reaches the app's wxapi.WXEntryActivity).
 */
public class WeChatHelper {

    /** The app's WeChat AppID, as the pay requests register it. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** An API object registered with the app's AppID. */
    public static IWXAPI register(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /** Registers the app with WeChat; true when WeChat is NOT installed. */
    public static boolean registerAndCheckMissing(Context context) {
        return !register(context).isWXAppInstalled();
    }

    /** Asks WeChat to sign the user in (user-info scope); without WeChat a toast says so. */
    public static void loginWithWeChat(Activity activity) {
        IWXAPI api = register(activity);
        if (!api.isWXAppInstalled()) {
            SafeToast.showToast("您的设备未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "runpay_wechat_login";
        api.sendReq(req);
    }
}
