package com.mitaza.runpaybus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** QQ and WeChat sign-in (stand-ins: not installed) end on the login screen's own not-signed-in paths. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void qqAndWechatSignInDoNotHappen() throws Exception {
        LoginActivity activity = AppRule.open("/login/LoginActivity");
        AppRule.nextStarted(); // the permission request the screen opens first

        // QQ answers "cancelled", also for the login request code's result: no "登录成功", no next screen.
        AppRule.click(activity, R.id.login_qq_img);
        activity.onActivityResult(11101, Activity.RESULT_CANCELED, null);
        AppRule.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(AppRule.nextStarted());
        assertFalse(activity.isFinishing());

        // WeChat is not installed: the helper says so and no request goes out.
        AppRule.click(activity, R.id.login_wechat_img);
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(AppRule.nextStarted());
        assertFalse(activity.isFinishing());
    }
}
