/*
 * Covers three shop flows against the rule's backing store: paying a nearby merchant with a pay
 * password, reviewing a paid shop order with stars, text and gallery photos, and the merchant's
 * appraisal list. Screens are opened through ARouter. Dialogs, toasts and started screens are read
 * through Robolectric shadows. Balances, payments and appraisals are checked in the store, whose
 * rows the app changes in place. The star helper walks the view tree itself so that it can skip
 * the star views inside list rows.
 */
package com.mitaza.runpaybus.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.shop.comment.CommentActivity;
import com.mitaza.runpaybus.ui.shop.comment.CommentListActivity;
import com.mitaza.runpaybus.ui.shop.details.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** Pay a nearby merchant, review a shop order, the merchant's received appraisals. */
@RunWith(RobolectricTestRunner.class)
public class ShopPayTest {

    @Rule
    public AppRule app = new AppRule();

    /** The picture of the screen's own star (not a list row's). */
    private static int starOf(View view, int id) {
        // Found here: the answer is the resource id the drawable was inflated from, or 0 when the
        // image view has no drawable.
        if (view.getId() == id) {
            android.graphics.drawable.Drawable d = ((ImageView) view).getDrawable();
            return d == null ? 0 : shadowOf(d).getCreatedFromResId();
        }
        // List views are not searched, so a row's star with the same id can never be mistaken for
        // the header's star.
        if (view instanceof android.view.ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                int found = starOf(((android.view.ViewGroup) view).getChildAt(i), id);
                // A 0 answer (found, but no drawable) also stops the search, because only -1 means
                // "not in this branch".
                if (found != -1) {
                    return found;
                }
            }
        }
        // Neither this view nor any of its children holds the id.
        return -1;
    }

    private String money(String id) {
        // The balance is compared as the stored text, so the two-decimal format is part of what is
        // checked.
        return app.store().merchant(id).get("surplusMoney").getAsString();
    }

    @Test
    public void paysANearbyShopWithTheAmountAndPayPassword() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // navigation() only queues the start under Robolectric, and openNext() then builds that
        // queued screen.
        ARouter.getInstance().build("/shop/PayActivity").withString("title", "快跑健身房").withString("businessId", "1101").navigation();
        PayActivity pay = AppRule.openNext();
        assertEquals("快跑健身房", AppRule.text(pay, R.id.widget_title_text));
        EditText amount = pay.findViewById(R.id.shop_comment_context);

        // no amount: the code's message, no password asked
        AppRule.click(pay, R.id.recharge_btn);
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        // No amount means no password dialog was ever created.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // a wrong password: the server's message, nothing moves
        amount.setText("20");
        AppRule.click(pay, R.id.recharge_btn);
        // The typed amount appears in the dialog's content line before the password is asked.
        assertEquals("支付金额20元", AppRule.text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        AppRule.typePassword("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the server rejects the password, the payer's balance is still its starting
        // 1280.50.
        assertEquals("1280.50", money("1001"));

        // the right one: the balance moves to the shop and the screen says so
        AppRule.click(pay, R.id.recharge_btn);
        AppRule.typePassword("123456");
        // 20 taken from 1280.50 leaves 1260.50, and the shop's balance rises to 55.00.
        assertEquals("1260.50", money("1001"));
        assertEquals("55.00", money("1101"));
        JsonArray pays = app.store().list("shopPays");
        // The newest payment is the last entry in the shopPays list.
        JsonObject paid = pays.get(pays.size() - 1).getAsJsonObject();
        assertEquals("1101", paid.get("businessId").getAsString());
        // The amount was typed as 20 but is stored with two decimals.
        assertEquals("20.00", paid.get("payMoney").getAsString());
        assertEquals("支付成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void reviewsAShopOrderWithStarsTextAndPhotos() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // The order is seeded directly in the store so the review screen has a paid order S9 of
        // shop 1101 to load.
        app.store().list("shopPays").add(JsonParser.parseString("{\"payId\":\"S9\",\"businessId\":\"1101\",\"clientId\":\"1001\","
                + "\"payMoney\":\"20\",\"createDate\":1719799200000}"));
        ARouter.getInstance().build("/shop/CommentActivity").withString("orderId", "S9").navigation();
        CommentActivity review = AppRule.openNext();

        // four stars, some text and two photos picked from the gallery (square crops)
        AppRule.click(review, R.id.shop_star_4);
        ((EditText) review.findViewById(R.id.shop_comment_context)).setText("器械新，教练耐心");
        // Each pass taps the first photo tile, which opens the gallery, and hands it one picked
        // file.
        for (String name : new String[]{"gym1.jpg", "gym2.jpg"}) {
            review.findViewById(R.id.item_landscape_img_1).performClick();
            AppRule.pickImages(name);
        }
        // Two photos fill tiles 1 and 2, so the second close button shows, tile 3 becomes the next
        // add slot, and tile 4 stays hidden.
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_close_img_2).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.item_landscape_img_3).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.item_landscape_img_4).getVisibility());

        // submit: the photos are uploaded, then the review is published with their keys
        review.findViewById(R.id.widget_title_submit).performClick();
        JsonArray appraises = app.store().list("appraises");
        // The upload runs off the main thread, so the test polls until a fourth appraisal exists;
        // the new one is therefore at index 3.
        AppRule.waitFor(() -> appraises.size() == 4);
        JsonObject a = appraises.get(3).getAsJsonObject();
        assertEquals("1101", a.get("businessId").getAsString());
        assertEquals(4, a.get("appraises").getAsInt());
        assertEquals("器械新，教练耐心", a.get("content").getAsString());
        // The published images field holds the upload keys in pick order, joined by commas.
        assertEquals("comment/057188880001/gym1.jpg,comment/057188880001/gym2.jpg", a.get("images").getAsString());
        // Reading the key back from the backend at the runpaybus.host address, and finding seven
        // bytes, shows that the file itself was uploaded.
        try (InputStream in = new URL(System.getProperty("runpaybus.host") + "/comment/057188880001/gym2.jpg").openStream()) {
            assertEquals(7, in.readAllBytes().length);
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());

        // the same order again: the server's message, the screen stays
        ARouter.getInstance().build("/shop/CommentActivity").withString("orderId", "S9").navigation();
        review = AppRule.openNext();
        AppRule.click(review, R.id.widget_title_submit);
        // A second review of the same order gets the server's refusal as a toast.
        assertEquals("该订单已评价", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void theMerchantSeesItsScoreAndAppraisals() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        CommentListActivity list = AppRule.open("/shop/CommentListActivity");
        assertEquals("林记火锅", AppRule.text(list, R.id.bussiness_name_tv));
        // The score line shows the merchant's score with one decimal.
        assertEquals("4.0", AppRule.text(list, R.id.shop_star_text));
        // Four header stars are lit and the fifth is not; the search runs from the window's decor
        // view while skipping the list's rows.
        assertEquals(R.mipmap.img_star_pitch, starOf(list.getWindow().getDecorView(), R.id.shop_star_4));
        assertTrue(starOf(list.getWindow().getDecorView(), R.id.shop_star_5) != R.mipmap.img_star_pitch);
        ListView rows = list.findViewById(R.id.comment_list);
        // The list holds three appraisals, newest first.
        assertEquals(3, rows.getAdapter().getCount());
        View newest = AppRule.row(rows, 0);
        assertEquals("小林", AppRule.text(newest, R.id.user_comment_name));
        assertEquals("一般", AppRule.text(newest, R.id.shop_comment_context));
        assertEquals("阿杰", AppRule.text(AppRule.row(rows, 1), R.id.user_comment_name));

        // the five-star row's view, reused for the three-star comment, shows three stars
        View reused = rows.getAdapter().getView(0, AppRule.row(rows, 2), rows);
        assertEquals(R.mipmap.img_star_pitch, starOf(reused, R.id.shop_star_3));
        assertEquals(R.mipmap.img_star_unpitch, starOf(reused, R.id.shop_star_4));

        // loading more asks for the next page, which holds nothing more
        list.onBGARefreshLayoutBeginLoadingMore(null);
        AppRule.idle();
        assertEquals(3, rows.getAdapter().getCount());
    }
}
