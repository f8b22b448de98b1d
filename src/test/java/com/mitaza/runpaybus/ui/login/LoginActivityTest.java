/*
 * Exercises the SMS login screen against the merchants and smsCodes tables in AppRule's store.
 * openLogin opens the screen with a fresh TestScheduler. logIn runs the whole two-click flow: the
 * first click on the login button asks for a code, and the second submits the code read back from
 * the store. merchantOf finds the merchant row for a phone by scanning the table. The tests check
 * the stored tokens, the next screen chosen from certificationStatus, the user saved once the main
 * tabs open, and the toasts for bad input.
 */
package com.mitaza.runpaybus.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.ui.shop.register.ShopRegisterBasicActivity;
import com.mitaza.runpaybus.ui.shop.register.ShopRegisterStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import rx.schedulers.TestScheduler;

/** SMS login, routed by isNewUser (QQ and WeChat: SocialLoginTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private TestScheduler clock;

    private LoginActivity openLogin() throws Exception {
        // A new scheduler for each open, kept in clock so tests can tick the resend countdown.
        clock = AppRule.clock();
        LoginActivity login = AppRule.open("/login/LoginActivity");
        // PermissionHelper.allPermissions asks for the app's permissions as the screen opens.
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // The returned intent is dropped, so later nextStarted calls see only what the login
        // itself starts.
        AppRule.nextStarted();
        return login;
    }

    /** Asks for a code for phone, types the code the backend sent and logs in; the screen started next. */
    private Intent logIn(String phone) throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login_iphone_ed)).setText(phone);
        // The first click, made with no code typed yet, asks for a code to be sent to the phone.
        AppRule.click(login, R.id.login_login_btn);
        // Reads back the code the store recorded for this phone under the login key.
        String code = app.store().table("smsCodes").getAsJsonObject(phone).get("login").getAsString();
        ((EditText) login.findViewById(R.id.login_verification_ed)).setText(code);
        AppRule.click(login, R.id.login_login_btn);
        return AppRule.nextStarted();
    }

    private JsonObject merchantOf(String phone) {
        // A linear scan over merchant ids; returns the first row whose accPhone equals phone, or
        // null when none matches, skipping rows with no accPhone.
        for (String id : app.store().table("merchants").keySet()) {
            JsonObject m = app.store().merchant(id);
            if (m.has("accPhone") && phone.equals(m.get("accPhone").getAsString())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void smsLoginStoresTheTokensAndSendsANewMerchantToOnboarding() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login_iphone_ed)).setText("13900001111");
        AppRule.click(login, R.id.login_login_btn);
        // Runs the scheduler work already due, so the screen switches to the code step.
        clock.triggerActions();
        AppRule.idle();
        assertEquals("请输入验证码", AppRule.text(login, R.id.login_title_tv));
        assertEquals("验证码发送至+13900001111", AppRule.text(login, R.id.login_tip_tv));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_verification_layout).getVisibility());
        TextView resend = login.findViewById(R.id.login_send_verification_tv);
        // Resending starts at 60 seconds with the button disabled; 60 ticks restore its text and
        // enable it.
        assertEquals("60s 重新获取", resend.getText().toString());
        assertFalse(resend.isEnabled());
        AppRule.tick(clock, 60);
        assertEquals("重新获取", resend.getText().toString());
        assertTrue(resend.isEnabled());

        String code = app.store().table("smsCodes").getAsJsonObject("13900001111").get("login").getAsString();
        ((EditText) login.findViewById(R.id.login_verification_ed)).setText(code);
        AppRule.click(login, R.id.login_login_btn);

        JsonObject merchant = merchantOf("13900001111");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
        // Both values come from the merchant row the login created: tokenCode is stored as
        // LOGIN_TOKEN and businessId as LOGIN_USERID.
        assertEquals(merchant.get("tokenCode").getAsString(), prefs.getString("LOGIN_TOKEN", null));
        assertEquals(merchant.get("businessId").getAsString(), prefs.getString("LOGIN_USERID", null));
        assertEquals("13900001111", prefs.getString("LOGIN_PHONE", null));
        assertEquals(ShopRegisterBasicActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void theMerchantsStatusPicksTheScreenAfterLogin() throws Exception {
        assertEquals(ShopRegisterBasicActivity.class.getName(), logIn("13900002222").getComponent().getClassName());
        JsonObject merchant = merchantOf("13900002222");
        // Pairs of certificationStatus and the expected stuts extra: status 1 gives stuts 2, and
        // status 3 gives stuts 3.
        int[][] statusToStuts = {{1, 2}, {3, 3}};
        for (int[] pair : statusToStuts) {
            // Changes the row in place; the test relies on merchantOf returning the store's own
            // object, so the next login sees the new status.
            merchant.addProperty("certificationStatus", pair[0]);
            Intent next = logIn("13900002222");
            assertEquals(ShopRegisterStatusActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pair[1], next.getIntExtra("stuts", 0));
        }
        // Status 4 sends the merchant back to basic registration, while status 2 reaches
        // MainActivity.
        merchant.addProperty("certificationStatus", 4);
        assertEquals(ShopRegisterBasicActivity.class.getName(), logIn("13900002222").getComponent().getClassName());
        merchant.addProperty("certificationStatus", 2);
        assertEquals("com.mitaza.runpaybus.ui.MainActivity", logIn("13900002222").getComponent().getClassName());
    }

    @Test
    public void theMainTabsAfterLoginStoreTheMerchantsRow() throws Exception {
        assertEquals("com.mitaza.runpaybus.ui.MainActivity", logIn("13800000001").getComponent().getClassName());
        // Login alone saves no user; the row is stored only once the main tabs open.
        assertNull(UserStore.getUser());
        AppRule.openMainTabs();
        assertEquals("1001", UserStore.getUser().clientId);
        assertEquals("057188880001", UserStore.getUser().companyPhone);
    }

    @Test
    public void emptyPhoneUnagreedTermsAndAWrongCodeGetTheirMessages() throws Exception {
        LoginActivity login = openLogin();
        AppRule.click(login, R.id.login_login_btn);
        assertEquals(login.getString(R.string.txt_phone_null), ShadowToast.getTextOfLatestToast());
        // With an empty phone, the click shows txt_phone_null and no code entry is made for the
        // empty phone.
        assertFalse(app.store().table("smsCodes").has(""));

        ((EditText) login.findViewById(R.id.login_iphone_ed)).setText("13900003333");
        AppRule.click(login, R.id.login_login_btn);
        ((EditText) login.findViewById(R.id.login_verification_ed)).setText("000000".equals(
                app.store().table("smsCodes").getAsJsonObject("13900003333").get("login").getAsString()) ? "111111" : "000000");
        AppRule.click(login, R.id.login_agreement);
        AppRule.click(login, R.id.login_login_btn);
        // With the terms not agreed, the submit is refused with this toast, and no merchant is
        // created for the phone.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(merchantOf("13900003333"));

        // Agreeing again lets the wrong code reach the check, which shows its toast, creates no
        // merchant and starts no screen.
        AppRule.click(login, R.id.login_checkout_img);
        AppRule.click(login, R.id.login_login_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(merchantOf("13900003333"));
        assertNull(AppRule.nextStarted());
    }
}
