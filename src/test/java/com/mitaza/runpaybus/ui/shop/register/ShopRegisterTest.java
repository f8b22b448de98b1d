/*
 * Walks the merchant onboarding: basic info, licence and ID card pictures, shop data with payment,
 * and the review status screen. Every step hands a serialized ShopRegister to the next one in its
 * start intent, together with a noWay flag; when the flag is true the basic step refills data that
 * was already submitted. Uploads, the category lists, the map's places and the pay orders come
 * from the rule's backend. The tests read the screens' package-visible fields (upload paths, image
 * keys, handler) to wait for background work. Picking images always goes through the gallery
 * screen, which pick() checks was opened before it answers.
 */
package com.mitaza.runpaybus.ui.shop.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.ui.login.LoginActivity;
import com.mitaza.runpaybus.ui.map.location.MapLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shop onboarding steps, their refill mode and the review status screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopRegisterTest {

    @Rule
    public AppRule app = new AppRule();

    /** The gallery opened; hands its result (small image files written here) to the listener the screen gave the picker. */
    private static void pick(String... names) throws Exception {
        // Answering a pick only makes sense if the gallery screen was the one just started, so the
        // helper fails fast when it was not.
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity", AppRule.nextScreen());
        AppRule.pickImages(names);
    }

    private static NumberPicker wheelOf(Dialog picker) {
        // Starting from the finish button's root covers the whole dialog window, whatever layout
        // holds the wheel.
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.tv_finish).getRootView();
        List<View> all = new ArrayList<>();
        all.add(root);
        // The growing list works as a breadth-first queue: children are appended while the index
        // walks forward, so the nearest NumberPicker is found first.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof NumberPicker) {
                return (NumberPicker) all.get(i);
            }
            if (all.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) all.get(i)).getChildCount(); c++) {
                    all.add(((ViewGroup) all.get(i)).getChildAt(c));
                }
            }
        }
        // A dialog without any NumberPicker fails the test instead of returning null.
        throw new AssertionError("no wheel");
    }

    private JsonObject newMerchant(String id) {
        // The merchant starts uncertified (status 0) with the earnest money unpaid, so the
        // onboarding screens run their first-time path.
        JsonObject m = new JsonObject();
        m.addProperty("businessId", id);
        m.addProperty("clientId", id);
        // The phone is built from the id, so id 12001 gives 13900012001.
        m.addProperty("accPhone", "139000" + id);
        m.addProperty("certificationStatus", 0);
        m.addProperty("earnestPaid", false);
        // The returned object is the stored row itself, so the app's later writes to this merchant
        // can be asserted through it.
        app.store().table("merchants").add(id, m);
        AppRule.loginAs(id, "139000" + id);
        return m;
    }

    @Test
    public void basicStepShowsTheAgreementAndCarriesTheFormOn() throws Exception {
        newMerchant("12001");
        ShopRegisterBasicActivity basic = AppRule.open("/shop/ShopRegisterBasicActivity");
        // Opening the basic step in normal mode shows the agreement dialog straight away.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The agreement must be dismissed before the form is used.
        agreement.findViewById(R.id.dialog_shop_register_submit).performClick();
        assertFalse(agreement.isShowing());
        ((EditText) basic.findViewById(R.id.shop_register_shop_name_ed)).setText("杭州小林面馆");
        ((EditText) basic.findViewById(R.id.shop_register_name_ed)).setText("林小");
        ((EditText) basic.findViewById(R.id.shop_register_phone_ed)).setText("13900012001");
        AppRule.click(basic, R.id.next_btn);
        Intent next = AppRule.nextStarted();
        assertEquals(ShopRegisterPicActivity.class.getName(), next.getComponent().getClassName());
        ShopRegister register = (ShopRegister) next.getSerializableExtra("ShopRegister");
        assertEquals("杭州小林面馆", register.getCompanyName());
        assertEquals("林小", register.getPersonName());
        assertEquals("13900012001", register.getCompanyPhone());
        // The default passed is true, so only an explicit false passes.
        assertFalse(next.getBooleanExtra("noWay", true));

        // refill after a rejection: no agreement, the form shows what was sent before
        AppRule.loginAs("1002", "13800000002");
        ARouter.getInstance().build("/shop/ShopRegisterBasicActivity").withBoolean("noWay", true).navigation();
        basic = AppRule.openNext();
        // The latest dialog is still the earlier agreement, so refill mode opened no new one.
        assertTrue(ShadowDialog.getLatestDialog() == agreement);
        // Merchant 1002 already has submitted data in the store, and refill mode copies it into
        // the form.
        assertEquals("李华洗衣店", AppRule.text(basic, R.id.shop_register_shop_name_ed));
        assertEquals("李华", AppRule.text(basic, R.id.shop_register_name_ed));
        assertEquals("057188880002", AppRule.text(basic, R.id.shop_register_phone_ed));

        // closing the agreement instead leads back to login
        AppRule.open("/shop/ShopRegisterBasicActivity");
        // Closing the agreement, instead of accepting it, sends the user to login.
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.dialog_shop_register_close);
        assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void picStepUploadsTheLicenceAndChecksTheIdCard() throws Exception {
        newMerchant("12002");
        ShopRegister register = new ShopRegister();
        register.setCompanyName("杭州小林面馆");
        // Only the company name is set, because this step adds the pictures to the form it
        // receives.
        ARouter.getInstance().build("/shop/ShopRegisterPicActivity").withSerializable("ShopRegister", register)
                .withBoolean("noWay", false).navigation();
        ShopRegisterPicActivity pic = AppRule.openNext();
        AppRule.click(pic, R.id.autonym_btn);
        // Submitting with no licence uploaded is refused first.
        assertEquals("请上传营销执照", ShadowToast.getTextOfLatestToast());

        AppRule.click(pic, R.id.autoynym_license_layout);
        pick("license.png");
        // The licence is uploaded under the businessLicense prefix, then the merchant id, then the
        // file name; the test polls the screen's field until the key is set.
        AppRule.waitFor(() -> "businessLicense/12002/license.png".equals(pic.licensePath));

        // the OCR stand-in recognises nothing: the scan screen answers as the scanner would
        AppRule.click(pic, R.id.autoynym_front_layout);
        // The front scan starts no screen under the test, so its answer is delivered by hand
        // below.
        assertNull(AppRule.nextStarted());
        File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        Files.write(front.toPath(), new byte[]{1, 2, 3});
        // Request code 1001 is answered as the front scan: the recognised name and number as JSON,
        // plus the path of the full image.
        pic.onActivityResult(1001, Activity.RESULT_OK, new Intent()
                .putExtra("OCRResult", "{\"name\":\"王芳\",\"num\":\"110105198001010011\"}").putExtra("fullImg", front.getPath()));
        AppRule.idle();
        // An ID number that fails the format check is refused, and the front image is not
        // uploaded.
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(pic.frontPath);
        pic.onActivityResult(1001, Activity.RESULT_OK, new Intent()
                .putExtra("OCRResult", "{\"name\":\"王芳\",\"num\":\"110105198001010016\"}").putExtra("fullImg", front.getPath()));
        // The same result with a number that passes the check uploads the front image.
        AppRule.waitFor(() -> "businessLicense/12002/front.jpg".equals(pic.frontPath));
        File back = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.jpg");
        Files.write(back.toPath(), new byte[]{4, 5, 6});
        // Request code 1002 is the back scan; an empty recognition result is still accepted, and
        // the image is uploaded.
        pic.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("OCRResult", "{}").putExtra("fullImg", back.getPath()));
        AppRule.waitFor(() -> "businessLicense/12002/back.jpg".equals(pic.versoPath));

        AppRule.click(pic, R.id.autonym_btn);
        Intent next = AppRule.nextStarted();
        assertEquals(ShopRegisterDataActivity.class.getName(), next.getComponent().getClassName());
        register = (ShopRegister) next.getSerializableExtra("ShopRegister");
        // All three upload keys and the recognised number travel to the data step inside the form.
        assertEquals("businessLicense/12002/license.png", register.getLicensePic());
        assertEquals("businessLicense/12002/front.jpg", register.getIdcardaPic());
        assertEquals("businessLicense/12002/back.jpg", register.getIdcardbPic());
        assertEquals("110105198001010016", register.getIdcardaNum());
    }

    @Test
    public void dataStepSavesTheShopAndStaysUnpaidUntilPaySuccess() throws Exception {
        JsonObject merchant = newMerchant("12003");
        ShopRegister register = new ShopRegister();
        register.setCompanyName("杭州小林面馆");
        register.setPersonName("林小");
        register.setCompanyPhone("13900012003");
        register.setLicensePic("businessLicense/12003/license.png");
        ARouter.getInstance().build("/shop/ShopRegisterDataActivity").withSerializable("ShopRegister", register)
                .withBoolean("noWay", false).navigation();
        ShopRegisterDataActivity data = AppRule.openNext();
        // The screen needs a short time on the main looper before its button text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("提交信息，去支付", AppRule.text(data, R.id.map_location_submit_btn));

        // shop photos from the gallery, through the add tile
        RecyclerView photos = data.findViewById(R.id.rv_image);
        // The first tile is the add tile while no photo is chosen.
        photos.getChildAt(0).findViewById(R.id.item_landscape_img_2).performClick();
        AppRule.idle();
        pick("shop1.png", "shop2.png");
        AppRule.click(data, R.id.map_location_submit_btn);
        // With photos but no logo, submitting is refused on the logo first.
        assertEquals("请选择店铺LOGO", ShadowToast.getTextOfLatestToast());
        // the add tile stays after a refused submit: the third photo
        RecyclerView.ViewHolder tile = photos.getAdapter().createViewHolder(photos, 0);
        // After two photos the add tile sits at position 2, so a holder is created and bound there
        // to tap it.
        photos.getAdapter().bindViewHolder(tile, 2);
        Thread.sleep(800); // PictureSelector ignores an opening within 800 ms of the one before
        tile.itemView.findViewById(R.id.item_landscape_img_2).performClick();
        AppRule.idle();
        pick("shop3.png");
        // Three photos plus the add tile make four items.
        assertEquals(4, photos.getAdapter().getItemCount());

        Thread.sleep(800); // PictureSelector ignores an opening within 800 ms of the one before
        AppRule.click(data, R.id.shop_icon_layout);
        pick("logo.png");
        // The logo uploads in the background; the test waits until its key is written into the
        // form.
        AppRule.waitFor(() -> data.shopRegister.getBusinessIcon() != null);
        ((EditText) data.findViewById(R.id.shop_name_et)).setText("小林面馆");

        // two-level category: the top list (without "全部分类"), then the chosen category's children
        AppRule.click(data, R.id.shop_type_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The top list's wheel has three entries, so the list has dropped its all-categories
        // entry.
        NumberPicker wheel = wheelOf(picker);
        assertEquals(3, wheel.getDisplayedValues().length);
        assertEquals("休闲娱乐（0.8手续费）", wheel.getDisplayedValues()[1]);
        // Finishing without turning the wheel keeps its current entry, and the second dialog lists
        // that category's children.
        AppRule.click(picker, R.id.tv_finish);
        picker = ShadowDialog.getLatestDialog();
        wheel = wheelOf(picker);
        assertEquals("快餐小吃", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        AppRule.click(picker, R.id.tv_finish);
        // The chosen top and child names are joined with a semicolon, and the stored codes follow
        // the same pattern.
        assertEquals("餐饮美食;快餐小吃", AppRule.text(data, R.id.shop_type_tv));
        AppRule.click(data, R.id.map_location_submit_btn);
        // A category without a place is refused next.
        assertEquals("请在地图上选择店铺定位", ShadowToast.getTextOfLatestToast());

        // the place, picked on the map screen
        AppRule.click(data, R.id.shop_address_tv);
        // The request intent is kept so the map's result can later be delivered to exactly that
        // request.
        Intent request = shadowOf(data).peekNextStartedActivityForResult().intent;
        MapLocationActivity map = AppRule.openNext();
        // One second on the main looper lets the map screen fill its list of places.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView places = map.findViewById(R.id.poi_lv);
        AppRule.row(places, 0).findViewById(R.id.location_layout).performClick();
        // The map's result code and intent are handed back to the data screen as its activity
        // result.
        shadowOf(data).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("天河城", AppRule.text(data, R.id.shop_location_tv));
        // Once a place is chosen, its text replaces the address prompt, which is hidden.
        assertEquals(View.GONE, data.findViewById(R.id.shop_address_tv).getVisibility());

        // submit: the photos upload, the pay dialog opens; Alipay (stand-in) leaves the earnest money unpaid
        AppRule.click(data, R.id.map_location_submit_btn);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The photos upload after submit; their keys are waited for in the order they were picked.
        AppRule.waitFor(() -> data.imageUrls.toString().equals(
                "[businessLicense/12003/shop1.png, businessLicense/12003/shop2.png, businessLicense/12003/shop3.png]"));
        int[] alipayAnswers = {0};
        // The screen's handler is wrapped so each message it handles adds one to the counter, and
        // the test can wait for the payment's answer.
        data.handler = AppRule.counted(data.handler, alipayAnswers);
        pay.findViewById(R.id.ll_shop_aipay_pay).performClick();
        AppRule.click(pay, R.id.recharge_btn);
        // After exactly one answer the order stays unpaid.
        AppRule.waitFor(() -> alipayAnswers[0] == 1);
        assertEquals(1, alipayAnswers[0]);
        JsonArray orders = app.store().list("payOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("12003", order.get("payerId").getAsString());
        assertEquals("zfb", order.get("payWay").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("小林面馆", merchant.get("businessName").getAsString());
        assertEquals("businessLicense/12003/logo.png", merchant.get("businessIcon").getAsString());
        // Each photo key is followed by a comma, so the stored list ends with one.
        assertEquals("businessLicense/12003/shop1.png,businessLicense/12003/shop2.png,businessLicense/12003/shop3.png,",
                merchant.get("businessPic").getAsString());
        assertEquals("餐饮美食;快餐小吃", merchant.get("typeName").getAsString());
        assertEquals("101;10102", merchant.get("businessType").getAsString());
        assertEquals("广州市", merchant.get("city").getAsString());
        assertEquals("天河区", merchant.get("county").getAsString());
        assertEquals("杭州小林面馆", merchant.get("companyName").getAsString());
        // The submitted shop is saved with status 4 before payment, and the screen neither closes
        // nor starts another.
        assertEquals(4, merchant.get("certificationStatus").getAsInt());
        assertFalse(data.isFinishing());
        assertNull(AppRule.nextStarted());

        // submitted again after the unpaid payment: the photos' keys are not uploaded again, the pay dialog opens
        AppRule.click(data, R.id.map_location_submit_btn);
        // Two sleep and idle rounds give a failed upload enough time to reach the screen as a
        // toast.
        for (int i = 0; i < 2; i++) { // an upload's failure reaches the screen in two hops to the main thread
            Thread.sleep(300);
            AppRule.idle();
        }
        assertNotEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // A new pay dialog was opened, different from the first one.
        assertNotEquals(pay, ShadowDialog.getLatestDialog());

        // a payment success closes the onboarding and shows "reviewing"
        RxBus.getDefault().post("PAY_SUCCESS", "ok");
        AppRule.idle();
        assertTrue(data.isFinishing());
        Intent status = AppRule.nextStarted();
        assertEquals(ShopRegisterStatusActivity.class.getName(), status.getComponent().getClassName());
        // The status screen receives 2, which it shows as reviewing.
        assertEquals(2, status.getIntExtra("stuts", 0));
    }

    @Test
    public void statusScreenShowsApprovedReviewingAndRejectedWithRefill() throws Exception {
        String[] titles = {"审核通过", "审核中", "审核不通过"};
        // Status values run 1 to 3 and index the titles array at stuts - 1.
        for (int stuts = 1; stuts <= 3; stuts++) {
            ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", stuts).navigation();
            ShopRegisterStatusActivity status = AppRule.openNext();
            assertEquals(titles[stuts - 1], AppRule.text(status, R.id.stuts_title_tv));
            // Only the rejected status (3) shows the refill button.
            assertEquals(stuts == 3 ? View.VISIBLE : View.GONE, status.findViewById(R.id.stuts_btn).getVisibility());
            if (stuts == 3) {
                AppRule.click(status, R.id.stuts_btn);
                Intent refill = AppRule.nextStarted();
                assertEquals(ShopRegisterBasicActivity.class.getName(), refill.getComponent().getClassName());
                // The refill starts the basic step in refill mode, with noWay set to true.
                assertTrue(refill.getBooleanExtra("noWay", false));
                // back after a rejection leads to login instead of the screen before
                status.findViewById(R.id.titleView_back).performClick();
                // After a rejection the back button leads to login and closes the status screen.
                assertEquals(LoginActivity.class.getName(), AppRule.nextScreen());
                assertTrue(status.isFinishing());
            }
        }
    }
}
