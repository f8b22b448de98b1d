package com.mitaza.runpaybus.component.share;

import android.content.Context;
import android.content.Intent;

import com.mitaza.runpaybus.social.QqLogin;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * Shares a link (title, link, text), or another message such as an image, to a WeChat chat or Moments
 * through the WeChat OpenSDK, or a link to QQ or Qzone through the QQ client. Without the app a toast
 * says so.
 */
public class ShareHelper {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";

    public static void shareToWechat(String title, String link, String content) {
        shareToWechat(title, link, content, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareToWechatMoments(String title, String link, String content) {
        shareToWechat(title, link, content, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareToQq(String title, String link, String content) {
        shareToQqApp(QQ_PACKAGE, title, link, content);
    }

    public static void shareToQZone(String title, String link, String content) {
        shareToQqApp(QZONE_PACKAGE, title, link, content);
    }

    private static void shareToWechat(String title, String link, String content, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
        message.title = title;
        message.description = content;
        shareToWechat(message, "webpage", scene);
    }

    /** Sends the message to a WeChat chat or Moments (scene); the transaction starts with kind. */
    public static void shareToWechat(WXMediaMessage message, String kind, int scene) {
        IWXAPI api = WeChatHelper.register(AppContext.getAppContext());
        if (!api.isWXAppInstalled()) {
            SafeToast.showToast("您的设备未安装微信客户端");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * The helpers get no activity, which the SDK's own share screens need, so the link goes to the
     * QQ (or Qzone) app as a text share.
     */
    private static void shareToQqApp(String pkg, String title, String link, String content) {
        Context context = AppContext.getAppContext();
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(pkg)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!Tencent.createInstance(QqLogin.APP_ID, context).isQQInstalled(context)
                || intent.resolveActivity(context.getPackageManager()) == null) {
            SafeToast.showToast(QZONE_PACKAGE.equals(pkg) ? "您的设备未安装QQ空间客户端" : "您的设备未安装QQ客户端");
            return;
        }
        context.startActivity(intent);
    }
}
