/*
 * Walks the pay password flow for merchant 1001. The verification screen sends an SMS code, and
 * digits are typed through the password view's input connection. A correct code starts
 * PayPwdActivity for a result, with the code attached. The new password's MD5 is checked against
 * the stored payPass, then the result is fed back to the verification screen, which finishes; an
 * RxJava TestScheduler drives the resend countdown.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.my.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

import rx.schedulers.TestScheduler;

/** SMS check of the merchant's phone, the new pay password (its MD5 is stored), result to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    @Rule
    public AppRule app = new AppRule();

    private static InputConnection keyboard(Activity a, int id) {
        // The connection the password view would give a soft keyboard; commitText and
        // deleteSurroundingText act as typing and backspace.
        return a.findViewById(id).onCreateInputConnection(new EditorInfo());
    }

    private String sentCode() {
        // The code the store recorded for this phone under the payPass purpose.
        return app.store().table("smsCodes").getAsJsonObject("13800000001").get("payPass").getAsString();
    }

    private String storedPayPass() {
        return app.store().merchant("1001").get("payPass").getAsString();
    }

    @Test
    public void smsCodeThenNewPayPassword() throws Exception {
        TestScheduler clock = AppRule.clock();
        AppRule.loginAs("1001", "13800000001");
        // Sets the guide step in CACHE preferences to the value under which the wallet opens next
        // once a password is set.
        RuntimeEnvironment.getApplication().getSharedPreferences("CACHE", Context.MODE_PRIVATE).edit()
                .putInt("NEW_GUIDE_KEY", 3).commit();
        PayPwdVerificationActivity verify = AppRule.open("/my/setPayPwdVerificationActivity");
        assertEquals("验证码已发送 +86 13800000001", AppRule.text(verify, R.id.verification_context));
        // One tick of the test clock starts the resend countdown, which keeps the button disabled.
        AppRule.tick(clock, 1);
        assertFalse(verify.findViewById(R.id.verification_btn).isEnabled());

        String code = sentCode();
        // Picks a six-digit code that is sure to differ from the real one.
        String wrong = code.equals("000000") ? "000001" : "000000";
        keyboard(verify, R.id.verification_pwl).commitText(wrong, 1);
        AppRule.idle();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        // The six wrong digits are deleted before the right code is typed, since the field keeps
        // what was entered.
        keyboard(verify, R.id.verification_pwl).deleteSurroundingText(6, 0);
        keyboard(verify, R.id.verification_pwl).commitText(code, 1);
        AppRule.idle();

        ShadowActivity.IntentForResult started = shadowOf(verify).getNextStartedActivityForResult();
        // Request code 101 and the verified code in the intent hand over to PayPwdActivity, which
        // is built here from that intent.
        assertEquals(101, started.requestCode);
        assertEquals(code, started.intent.getStringExtra("verificationCode"));
        PayPwdActivity set = Robolectric.buildActivity(PayPwdActivity.class, started.intent).setup().get();
        keyboard(set, R.id.paypwd_pwl).commitText("246810", 1);
        AppRule.idle();
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // %032x keeps the leading zeros that BigInteger's hex form would drop, giving the 32-digit
        // lowercase MD5 hex that is stored.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("246810".getBytes())));
        assertEquals(md5, storedPayPass());
        assertTrue(set.isFinishing());
        // Result code 100 is what the caller receives on success.
        assertEquals(100, shadowOf(set).getResultCode());
        // during the new-user guide the wallet follows
        assertEquals(WalletActivity.class.getName(), AppRule.nextScreen());

        // Feeding that result back makes the verification screen finish too.
        shadowOf(verify).receiveResult(started.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(verify.isFinishing());
    }
}
