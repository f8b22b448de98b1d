package com.mitaza.runpaybus.social;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ login through the Tencent SDK; the answer reaches the listener (the activity hands QQ's
 * result to Tencent.onActivityResultData).
 */
public class QqLogin {

    /** The app's QQ AppID (a placeholder: the code names none). */
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    public static void login(Activity activity, IUiListener listener) {
        Tencent.createInstance(APP_ID, activity.getApplicationContext()).login(activity, "all", listener);
    }
}
