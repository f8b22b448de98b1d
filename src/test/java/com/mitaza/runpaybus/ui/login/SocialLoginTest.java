package com.mitaza.runpaybus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QQ and WeChat sign-in (stand-ins: not installed) end on the login screen's own not-signed-in paths. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @Test
    public void qqAndWechatSignInDoNotHappen() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the permission request the screen opens first
        }

        // QQ answers "cancelled", also for the login request code's result: no "登录成功", no next screen.
        activity.findViewById(R.id.login_qq_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onActivityResult(11101, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // WeChat is not installed: the helper says so and no request goes out.
        activity.findViewById(R.id.login_wechat_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
