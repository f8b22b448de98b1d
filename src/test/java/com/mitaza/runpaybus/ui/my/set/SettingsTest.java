/*
 * Opens the settings screens of merchant 1001 and checks where each row leads. It also checks what
 * the update check does for the latest build and for an older one. Logout and account cancellation
 * must clear stored login state and end at the login screen. confirm reads and accepts the newest
 * confirm dialog, tip reads a row's value, and the last test covers LoadingDialogUtils.showToast,
 * which picks a short or a long dialog depending on the text.
 */
package com.mitaza.runpaybus.ui.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.ui.home.message.MessageActivity;
import com.mitaza.runpaybus.ui.login.LoginActivity;
import com.mitaza.runpaybus.ui.my.set.about.AboutActivity;
import com.mitaza.runpaybus.ui.my.set.account.AccountActivity;
import com.mitaza.runpaybus.ui.my.set.mssage.SetMessageActivity;
import com.mitaza.runpaybus.ui.my.set.mssage.SetPushActivity;
import com.mitaza.runpaybus.ui.web.WebActivity;
import com.mitaza.runpaybus.ui.dialog.ToastLongDialog;
import com.mitaza.runpaybus.ui.dialog.ToastShortDialog;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** Settings (rows, update check, logout), about, account security, message and push screens, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Reads the value a settings row holds in its child view with id tip.
     */
    static String tip(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.tip)).getText().toString();
    }

    /** The confirm dialog on top: its text, then a tap on its confirm button. */
    static String confirm() {
        // Asserts the dialog is showing before reading it, so a dialog that was already dismissed
        // fails here instead of yielding stale text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String content = AppRule.text(d, R.id.id_toastDialog_content);
        // Tapping confirm runs the action the dialog guards; callers assert its effects after this
        // returns.
        AppRule.click(d, R.id.id_toastDialog_confirm);
        return content;
    }

    @Test
    public void rowsOpenAccountAboutMessageAndPushScreens() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        SetActivity set = AppRule.open("/my/setSetActivity");

        AppRule.click(set, R.id.my_set_about_rtv);
        Intent about = AppRule.nextStarted();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        // The about row opens the web screen, not AboutActivity; the static page is checked
        // separately at the end.
        assertEquals("https://www.service.example/webMApp/#/aboutUs", about.getStringExtra("url"));

        AppRule.click(set, R.id.my_set_message_rtv);
        SetMessageActivity message = AppRule.openNext();
        // Each of the two screens finishes on its back button.
        AppRule.click(message, R.id.titleView_back);
        assertTrue(message.isFinishing());
        AppRule.click(set, R.id.my_set_idea_rtv);
        SetPushActivity push = AppRule.openNext();
        AppRule.click(push, R.id.titleView_back);
        assertTrue(push.isFinishing());

        // the tips come from getAccountsSecurity
        AppRule.click(set, R.id.my_set_account_rtv);
        AccountActivity account = AppRule.openNext();
        // The expected day count is computed at run time, so the text matches whatever day the
        // test runs on.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2023, 3, 1), LocalDate.now());
        assertEquals("13800000001", tip(account, R.id.my_set_accunot_exchange_phone));
        assertEquals("修改支付密码", tip(account, R.id.my_set_accunot_exchange_pay_pwd));
        // The cancel row's tip embeds this day count next to the 365 days required.
        assertEquals("（满365天即可申请，已满" + days + "天）", tip(account, R.id.my_set_accunot_outlogin));
        AppRule.click(account, R.id.my_set_accunot_exchange_pay_pwd);
        // nextScreen gives the class name of the started activity, so the pay password screen
        // needs no instance here.
        assertEquals("com.mitaza.runpaybus.ui.my.set.account.paypwd.PayPwdVerificationActivity", AppRule.nextScreen());
        AppRule.click(account, R.id.my_set_accunot_outlogin);
        // Account cancellation from this screen goes to a web page, not to setOutLoginActivity.
        assertEquals("https://www.merchant.example/webMApp/#/closeMerchant", AppRule.nextStarted().getStringExtra("url"));

        // without a pay password the row offers to create one
        app.store().merchant("1001").remove("payPass");
        account = AppRule.open("/my/setAccunotActivity");
        assertEquals("创建支付密码", tip(account, R.id.my_set_accunot_exchange_pay_pwd));

        // the static about page, closed by its back button
        AboutActivity aboutPage = AppRule.open("/my/setAboutActivity");
        AppRule.click(aboutPage, R.id.titleView_back);
        assertTrue(aboutPage.isFinishing());
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheMarket() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        SetActivity set = AppRule.open("/my/setSetActivity");
        AppRule.click(set, R.id.my_set_updata_app_rtv);
        // With the store's version list untouched, the running build counts as current and only a
        // toast shows.
        assertEquals("目前APP是最新的", ShadowToast.getTextOfLatestToast());

        // a build the server does not list (code 4000): the dialog leads to the app market
        JsonArray versions = app.store().list("versions");
        // Dropping the last entry of the versions list makes the check offer an update.
        versions.remove(versions.size() - 1);
        AppRule.click(set, R.id.my_set_updata_app_rtv);
        assertEquals("发现新版本", confirm());
        Intent market = AppRule.nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Confirming opens the market page through ACTION_VIEW with a market: URI.
        assertEquals("market://details?id=com.example.runpay", market.getDataString());
    }

    @Test
    public void logoutClearsTheStoreClosesEveryScreenAndOpensLogin() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // A token is set so the test can see logout remove it from the record.
        app.store().merchant("1001").addProperty("tokenCode", "token-1001");
        // A second screen is opened so the test can check that logout finishes screens other than
        // settings.
        MessageActivity messages = AppRule.open("/home/MessageActivity");
        SetActivity set = AppRule.open("/my/setSetActivity");

        AppRule.click(set, R.id.my_outlogin_btn);
        assertEquals("你确定退出帐号吗？", confirm());

        // Logout clears the token on the backend record, the cached user and every LOGIN
        // preference, then finishes the open screens and starts login.
        assertFalse(app.store().merchant("1001").has("tokenCode"));
        assertNull(UserStore.getUser());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(messages.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void cancelAccountRemovesTheMerchantAfterConfirming() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        Activity out = AppRule.open("/my/setOutLoginActivity");

        // cancel on the dialog sends nothing
        AppRule.click(out, R.id.my_outlogin_accunot_btn);
        // The dialog's cancel button sends nothing, so the merchant is still in the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_toastDialog_cancel).performClick();
        assertTrue(app.store().table("merchants").has("1001"));

        AppRule.click(out, R.id.my_outlogin_accunot_btn);
        assertEquals("你确定注销示例帐号吗？", confirm());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Confirming deletes the merchant record and the stored LOGIN_USERID, finishes the screen
        // and starts login.
        assertFalse(app.store().table("merchants").has("1001"));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE).getString("LOGIN_USERID", null));
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void shortAndLongToastDialogs() throws Exception {
        // No login is done here: these dialogs need only the activity and the text.
        Activity set = AppRule.open("/my/setSetActivity");
        LoadingDialogUtils.showToast(set, "验证码已发送");
        Dialog shortOne = ShadowDialog.getLatestDialog();
        // The short text gets a ToastShortDialog and the longer one a ToastLongDialog; each closes
        // on its confirm button.
        assertTrue(shortOne instanceof ToastShortDialog);
        assertEquals("验证码已发送", AppRule.text(shortOne, R.id.id_toastShrotDialog_content));
        shortOne.findViewById(R.id.id_toastShrotDialog_confirm).performClick();
        assertFalse(shortOne.isShowing());

        LoadingDialogUtils.showToast(set, "验证码已发送，请在五分钟内输入");
        Dialog longOne = ShadowDialog.getLatestDialog();
        assertTrue(longOne instanceof ToastLongDialog);
        assertEquals("验证码已发送，请在五分钟内输入", AppRule.text(longOne, R.id.id_toastLongDialog_content));
        longOne.findViewById(R.id.id_toastLongDialog_confirm).performClick();
        assertFalse(longOne.isShowing());

        // Empty text shows no dialog, so the newest dialog is still the long one.
        LoadingDialogUtils.showToast(set, "");
        assertEquals(longOne, ShadowDialog.getLatestDialog());
    }
}
