/*
 * Drives the main tabs screen through AppRule. openMain stores a login for merchant 1001 and opens
 * MainActivity; what the screen shows comes from the stub store, which a test may change before
 * opening or before resuming a fragment. Taps run through AppRule.click and so idle the looper.
 * Started screens are then read from Robolectric's started-intent queue, oldest first, each read
 * taking one intent. The version tests publish an APK on the server, set the signatures the
 * package manager reports, and follow the download to the installer intent or to the permission
 * prompt.
 */
package com.mitaza.runpaybus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.ui.dialog.UpdateDialog;
import com.mitaza.runpaybus.ui.home.HomeFragment;
import com.mitaza.runpaybus.ui.my.MyFragment;
import com.mitaza.runpaybus.ui.shop.ShopFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The three tabs, the products tab, dashboard, certification gate, version check, my tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Gives each test its own backend and resets the bus, ARouter and scheduler hooks after it.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Many values asserted below, such as names, counts and the address, are not set here and must
     * come from the stub store's data for merchant 1001.
     */
    static MainActivity openMain() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        return AppRule.openMainTabs();
    }

    /**
     * Returns the first fragment of the class in the activity's fragment manager, and fails the
     * test when none is attached.
     */
    public static <F extends Fragment> F page(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void tabsSwitchByTapAndByRxBus() throws Exception {
        MainActivity main = openMain();
        ViewPager vp = main.findViewById(R.id.main_vp);
        // Three pages, with the shop fragment at index 1 and the home icon selected on opening.
        assertEquals(3, vp.getAdapter().getCount());
        assertTrue(vp.getAdapter().instantiateItem(vp, 1) instanceof ShopFragment);
        assertEquals(0, vp.getCurrentItem());
        assertTrue(main.findViewById(R.id.id_mainActivity_home_img).isSelected());

        // Tapping a tab's layout moves the pager and moves the selected state from the home icon
        // to that tab's icon.
        AppRule.click(main, R.id.id_mainActivity_product_layout);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(main.findViewById(R.id.id_mainActivity_pro_img).isSelected());
        assertFalse(main.findViewById(R.id.id_mainActivity_home_img).isSelected());
        AppRule.click(main, R.id.id_mainActivity_user_layout);
        assertEquals(2, vp.getCurrentItem());
        assertTrue(vp.getAdapter().instantiateItem(vp, 2) instanceof MyFragment);

        // Posting 1 on MAIN_TAB_INDEX switches tabs. The out-of-range 7 and the string "0" below
        // leave the pager where it was, so the value must be an Integer from 0 to 2.
        RxBus.getDefault().post("MAIN_TAB_INDEX", 1);
        assertEquals(1, vp.getCurrentItem());
        RxBus.getDefault().post("MAIN_TAB_INDEX", 7);
        RxBus.getDefault().post("MAIN_TAB_INDEX", "0");
        assertEquals(1, vp.getCurrentItem());
        RxBus.getDefault().post("MAIN_TAB_INDEX", 0);
        assertEquals(0, vp.getCurrentItem());
        assertTrue(main.findViewById(R.id.id_mainActivity_home_img).isSelected());
        assertFalse(main.findViewById(R.id.id_mainActivity_pro_img).isSelected());
    }

    @Test
    public void productsTabOpensAddProductAndAddCategory() throws Exception {
        MainActivity main = openMain();
        AppRule.click(main, R.id.id_mainActivity_product_layout);
        View shop = page(main, ShopFragment.class).getView();
        // The add buttons on the products tab each start their own screen.
        AppRule.click(shop, R.id.tv_add_product);
        assertEquals("com.mitaza.runpaybus.ui.shop.product.ProductAddActivity", AppRule.nextScreen());
        AppRule.click(shop, R.id.tv_add_category);
        assertEquals("com.mitaza.runpaybus.ui.shop.product.ProductCategoryAddActivity", AppRule.nextScreen());
    }

    @Test
    public void dashboardShowsTheShopsDayAndItsShortcutsOpen() throws Exception {
        // A payment of 168.00 for merchant 1001, dated now, is stored before the tabs open, so the
        // day's total shows it; the appraisal and collection counts come from data already in the
        // store.
        JsonObject pay = new JsonObject();
        pay.addProperty("payId", "P9");
        pay.addProperty("businessId", "1001");
        pay.addProperty("clientId", "2001");
        pay.addProperty("payMoney", "168.00");
        pay.addProperty("createDate", System.currentTimeMillis());
        app.store().list("shopPays").add(pay);
        MainActivity main = openMain();
        HomeFragment home = page(main, HomeFragment.class);
        View h = home.getView();
        assertEquals("3", AppRule.text(h, R.id.appraises_num_tv));
        assertEquals("2", AppRule.text(h, R.id.collect_num_tv));
        assertEquals("168.00", AppRule.text(h, R.id.day_order_money_tv));
        assertEquals("林记火锅", AppRule.text(h, R.id.business_name_tv));
        assertEquals("营业时间：周一至周日 \n上午09:00-12:00 下午13:30-21:00", AppRule.text(h, R.id.time_tv));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing()); // D2 closed once the answer is shown
        }

        AppRule.click(h, R.id.my_message_img);
        assertEquals("com.mitaza.runpaybus.ui.home.message.MessageActivity", AppRule.nextScreen());
        AppRule.click(h, R.id.my_wallet_layout);
        assertEquals("com.mitaza.runpaybus.ui.my.wallet.WalletActivity", AppRule.nextScreen());
        AppRule.click(h, R.id.my_gathering_layout);
        assertEquals("com.mitaza.runpaybus.ui.my.code.CodeActivity", AppRule.nextScreen());
        AppRule.click(h, R.id.my_make_order_layout);
        assertEquals("com.mitaza.runpaybus.ui.shop.comment.CommentListActivity", AppRule.nextScreen());
        AppRule.click(h, R.id.user_agreement_tv);
        // The agreement links open a web screen that carries its page in the url extra.
        assertEquals("http://www.merchant.example/webMApp/#/userAgreement", AppRule.nextStarted().getStringExtra("url"));
        AppRule.click(h, R.id.secrit_agreement_tv);
        assertEquals("http://www.merchant.example/webMApp/#/privacyAgreement", AppRule.nextStarted().getStringExtra("url"));

        // a shop without appraisals: the appraisals shortcut stays put
        app.store().list("appraises").getAsJsonArray().forEach(a -> a.getAsJsonObject().addProperty("businessId", "1002"));
        // onResume loads the dashboard again, so with every appraisal moved to another merchant
        // the count reads 0, and then the shortcut starts nothing.
        home.onResume();
        AppRule.idle();
        assertEquals("0", AppRule.text(h, R.id.appraises_num_tv));
        AppRule.click(h, R.id.my_make_order_layout);
        assertNull(AppRule.nextScreen());
    }

    @Test
    public void certificationGateRoutesByStatus() throws Exception {
        String basic = "com.mitaza.runpaybus.ui.shop.register.ShopRegisterBasicActivity";
        String status = "com.mitaza.runpaybus.ui.shop.register.ShopRegisterStatusActivity";
        // Each case holds a certification status, the screen expected after MainActivity finishes
        // (null for none), and the stuts extra expected, where -1 means it is not checked.
        // Statuses 0 and 4 lead to the basic registration form, 1 and 3 to the status screen with
        // stuts 2 and 3, and 5 to no screen.
        Object[][] cases = {{0, basic, -1}, {4, basic, -1}, {1, status, 2}, {3, status, 3}, {5, null, -1}};
        for (Object[] c : cases) {
            // The merchant row is changed before each open, so every MainActivity reads the new
            // status.
            app.store().merchant("1001").addProperty("certificationStatus", (Integer) c[0]);
            MainActivity main = openMain();
            assertTrue(main.isFinishing());
            Intent next = AppRule.nextStarted();
            // Skips started intents that name MainActivity, so the comparison uses the first other
            // screen started.
            while (next != null && next.getComponent().getClassName().endsWith("MainActivity")) {
                next = AppRule.nextStarted();
            }
            assertEquals(c[1], next == null ? null : next.getComponent().getClassName());
            if ((Integer) c[2] > 0) {
                assertEquals(c[2], next.getIntExtra("stuts", 0));
            }
        }
        // Status 2 is the only value here that keeps MainActivity open and starts no other screen.
        app.store().merchant("1001").addProperty("certificationStatus", 2);
        assertFalse(openMain().isFinishing());
        assertNull(AppRule.nextStarted());
    }

    /** Publishes version 1.1 (forced or not) with its APK on the backend; the installed app is signed by OURS. */
    private File publish(String force) throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("versionNumber", "1.1");
        v.addProperty("lastForce", force);
        v.addProperty("updateUrl", "http://download.merchant.example/apk/runpaybus-1.1.apk");
        app.store().list("versions").add(v);
        // Uploads 300000 zero bytes with PUT under the file name the update URL ends with; the
        // download test later expects exactly that many bytes on disk.
        HttpURLConnection put = (HttpURLConnection) new URL(System.getProperty("runpaybus.host") + "/apk/runpaybus-1.1.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new byte[300000]);
        }
        assertEquals(200, put.getResponseCode());
        // The installed package reports OURS as its signer, so a downloaded archive can be
        // compared against it.
        pm().getInternalMutablePackageInfo("com.mitaza.runpaybus").signatures = new Signature[]{OURS};
        // Where the download is expected: the app's external Download files folder, under the last
        // part of the update URL.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "runpaybus-1.1.apk");
    }

    /**
     * Only whether an archive's signer equals this value matters, not the bytes themselves.
     */
    private static final Signature OURS = new Signature(new byte[]{1, 2, 3});

    private static ShadowPackageManager pm() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** What the system reads from the downloaded archive: our package, signed by the given key. */
    private static void archive(File apk, Signature signer) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.mitaza.runpaybus";
        archive.signatures = new Signature[]{signer};
        // Sets what the package manager reports when asked about an archive at this path.
        pm().setPackageArchiveInfo(apk.getPath(), archive);
    }

    /**
     * Returns the last UpdateDialog shown, or null; it is read after it has closed, to check its
     * final progress text.
     */
    private static Dialog updateDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void versionCheckDownloadsTheApkAndHandsOnlyOurOwnToTheInstaller() throws Exception {
        File apk = publish("否");
        archive(apk, OURS);
        // Install permission is granted, so the installer intent can go out directly.
        pm().setCanRequestPackageInstalls(true);
        MainActivity main = openMain();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", AppRule.text(ask, R.id.id_toastDialog_content));
        assertEquals("去下载", AppRule.text(ask, R.id.id_toastDialog_confirm));
        assertEquals(View.VISIBLE, ask.findViewById(R.id.id_toastDialog_cancel).getVisibility());
        // Pressed without AppRule.click; waitFor below idles the looper while the download runs.
        ask.findViewById(R.id.id_toastDialog_confirm).performClick();
        assertFalse(ask.isShowing());

        // peek leaves the intent in the queue, so nextStarted can take it next.
        AppRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = AppRule.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(300000, apk.length());
        // Once the download finished, the progress text read 100% and the dialog was closed, with
        // MainActivity still open.
        Dialog progress = updateDialog();
        assertEquals("100%", AppRule.text(progress, R.id.tv_text));
        assertFalse(progress.isShowing());
        assertFalse(main.isFinishing());

        // an archive signed by someone else is downloaded but not installed
        apk.delete();
        // The archive now reports a different signer, and the file is fetched again on a second
        // opening.
        archive(apk, new Signature(new byte[]{9}));
        openMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_toastDialog_confirm).performClick();
        // Waits for the full download and for the progress dialog to close; after that no
        // installer intent may have been started.
        AppRule.waitFor(() -> apk.length() == 300000 && !updateDialog().isShowing());
        assertNull(AppRule.nextStarted());
    }

    @Test
    public void forcedUpdateCannotBeDeclinedAndAsksForTheInstallPermission() throws Exception {
        File apk = publish("是");
        archive(apk, OURS);
        // Without install permission the app must ask for it and not start the installer.
        pm().setCanRequestPackageInstalls(false);
        openMain();
        Dialog ask = ShadowDialog.getLatestDialog();
        // A forced update hides cancel and makes the dialog non-cancelable, so it cannot be
        // dismissed without confirming.
        assertEquals(View.GONE, ask.findViewById(R.id.id_toastDialog_cancel).getVisibility());
        assertFalse(shadowOf(ask).isCancelable());
        ask.findViewById(R.id.id_toastDialog_confirm).performClick();
        AppRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog permission = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("必须授权才能安装APK，请设置允许安装", shadowOf(permission).getMessage().toString());
        // Confirming the alert opens the system setting for unknown sources, scoped to this
        // package.
        AppRule.click(permission.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = AppRule.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.mitaza.runpaybus", settings.getDataString());
    }

    @Test
    public void myTabShowsTheShopAndItsMenuOpensEachScreen() throws Exception {
        MainActivity main = openMain();
        AppRule.click(main, R.id.id_mainActivity_user_layout);
        MyFragment my = page(main, MyFragment.class);
        View m = my.getView();
        // Name and address come from the merchant's stored details; this test does not set them.
        assertEquals("杭州林记餐饮有限公司", AppRule.text(m, R.id.my_name_tv));
        assertEquals("浙江省杭州市西湖区文三路 100 号", AppRule.text(m, R.id.my_signature_tv));

        AppRule.click(m, R.id.my_assist_rtv);
        assertEquals("http://www.shop-portal.example/webMApp/#/helpCenter", AppRule.nextStarted().getStringExtra("url"));
        AppRule.click(m, R.id.my_invite_rtv);
        // The invite page's url carries businessId=1001, taken from the login.
        assertEquals("http://www.shop-portal.example/webMApp/#/storeData?businessId=1001", AppRule.nextStarted().getStringExtra("url"));
        AppRule.click(m, R.id.my_feed_back_rtv);
        assertEquals("com.mitaza.runpaybus.ui.my.set.feedback.FeedBackActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_gathering_layout);
        assertEquals("com.mitaza.runpaybus.ui.my.code.CodeActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_message_img);
        assertEquals("com.mitaza.runpaybus.ui.home.message.MessageActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_set_rtv);
        assertEquals("com.mitaza.runpaybus.ui.my.set.SetActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_wallet_layout);
        assertEquals("com.mitaza.runpaybus.ui.my.wallet.WalletActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_edit_data_layout);
        assertEquals("com.mitaza.runpaybus.ui.my.data.MyDataActivity", AppRule.nextScreen());
        AppRule.click(m, R.id.my_setvice_rtv);
        assertEquals("com.mitaza.runpaybus.ui.service.view.JXInitActivity", AppRule.nextScreen());
        // The customer-service entry also sets the chat SDK's customer id to the logged-in phone.
        assertEquals("13800000001", JXImManager.Config.getInstance().getCustomerConfig().getCid());

        // the header follows the backend when the tab comes back
        app.store().merchant("1001").addProperty("companyName", "林记餐饮");
        // onResume loads the merchant details again, so the changed company name reaches the
        // header.
        my.onResume();
        AppRule.idle();
        assertEquals("林记餐饮", AppRule.text(m, R.id.my_name_tv));
    }
}
