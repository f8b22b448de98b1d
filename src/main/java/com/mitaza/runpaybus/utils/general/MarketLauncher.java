package com.mitaza.runpaybus.utils.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketLauncher {
    /**
     * Opens the app-store page of the package; without any app store a toast says so.
     */
    public static void openMarket(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SafeToast.showToast("您的手机没有安装应用市场");
        }
    }
}
