/*
 * Checks the goods pages against seeded store data: the details screen's fields, the collect
 * toggle that writes to and removes from goodsCollects, the chat and review links, the SKU sheet
 * on its own, and the review list filters. The details and review screens are reached through
 * routing paths and opened with openNext. The sheet is instead built directly from a JSON list of
 * sale options and a callback. The collect test reads the store after each click, so the label and
 * the stored rows must change together.
 */
package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeSale;
import com.mitaza.runpaybus.ui.make.order.comment.MakeCommentActivity;
import com.mitaza.runpaybus.ui.make.order.details.MakeDetailsActivity;
import com.mitaza.runpaybus.ui.make.order.details.dialog.MakeBuyDialog;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.zhy.view.flowlayout.FlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Goods details, the SKU sheet, all reviews with their filters. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void detailsShowTheGoodsAndToggleTheCollectAndOpenTheChat() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // Goods 5001 is addressed by the makeId extra; every value asserted below comes from that
        // goods record and its first review.
        ARouter.getInstance().build("/make/MakeDetailsActivity").withString("makeId", "5001").navigation();
        MakeDetailsActivity details = AppRule.openNext();

        assertEquals("运动蓝牙耳机", AppRule.text(details, R.id.make_details_head_title_tv));
        assertEquals("99.0", AppRule.text(details, R.id.make_details_head_money_tv));
        assertEquals("￥199.0", AppRule.text(details, R.id.make_details_head_money_original_tv));
        assertEquals("已售120件", AppRule.text(details, R.id.make_details_head_make_count_tv));
        assertEquals("库存: 50", AppRule.text(details, R.id.make_details_count_tv));
        assertEquals("跑步 3 公里降价", AppRule.text(details, R.id.make_details_head_task_title));
        assertEquals("音质一般，跑步不掉", AppRule.text(details, R.id.make_comment_context));
        assertEquals("小林", AppRule.text(details, R.id.make_comment_name));
        // The introduction is loaded into a WebView that is the first child of the web layout, so
        // its HTML is read from the shadow's last loadDataWithBaseURL call.
        WebView intro = (WebView) ((LinearLayout) details.findViewById(R.id.make_details_weblayout)).getChildAt(0);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("入耳式运动耳机"));
        assertEquals("收藏", AppRule.text(details, R.id.make_collect_text));

        // Each click flips the collect state: the first adds exactly one row for this client and
        // goods, the second removes it, and the label follows each change.
        AppRule.click(details, R.id.make_collect_layout);
        assertEquals(1, app.rows("goodsCollects", "clientId", "1001", "goodsId", "5001").size());
        assertEquals("已收藏", AppRule.text(details, R.id.make_collect_text));
        AppRule.click(details, R.id.make_collect_layout);
        assertTrue(app.rows("goodsCollects", "clientId", "1001", "goodsId", "5001").isEmpty());
        assertEquals("收藏", AppRule.text(details, R.id.make_collect_text));

        AppRule.click(details, R.id.make_service_layout);
        // Besides starting the chat screen, the click sets the customer id in the chat SDK's
        // config, which is checked right after.
        Intent chat = AppRule.nextStarted();
        assertEquals(JXInitActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("057188880001", JXImManager.Config.getInstance().getCustomerConfig().getCid());

        AppRule.click(details, R.id.make_details_to_comment);
        assertEquals("5001", AppRule.nextStarted().getStringExtra("makeId"));
    }

    @Test
    public void skuSheetShowsTheOptionsAndThePriceOfTheOnePicked() {
        // There is one sale group with two values; each value's goodJson carries the price shown
        // when it is picked, 99.0 for the first and 109.0 for the second.
        List<MakeSale> sales = new Gson().fromJson("[{\"saleName\":\"颜色\",\"chckoutValue\":\"黑色\",\"saleAttrList\":["
                + "{\"saleValue\":\"黑色\",\"goodJson\":[{\"price\":99.0,\"sku\":500101}]},"
                + "{\"saleValue\":\"白色\",\"goodJson\":[{\"price\":109.0,\"sku\":500102}]}]}]",
                new TypeToken<List<MakeSale>>() {}.getType());
        // A one-element array lets the lambda record that the callback ran, since a captured local
        // cannot be reassigned.
        boolean[] signedUp = {false};
        MakeBuyDialog sheet = new MakeBuyDialog(RuntimeEnvironment.getApplication(), "goods/5001_1.jpg", "99.0", "50", sales, () -> signedUp[0] = true);
        // The sheet starts on the passed price and stock; its stock label uses a full-width colon,
        // unlike the one on the details screen.
        sheet.dialogShow();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("99.0", AppRule.text(root, R.id.make_buy_money));
        assertEquals("库存：50", AppRule.text(root, R.id.make_buy_count));
        ListView list = root.findViewById(R.id.make_buy_list);
        View group = AppRule.row(list, 0);
        assertEquals("颜色", AppRule.text(group, R.id.make_buy_title_tv));
        FlowLayout chips = group.findViewById(R.id.make_buy_sela_fl);
        assertEquals(2, chips.getChildCount());
        // Picking the second chip moves the shown price from 99.0 to 109.0 and writes the choice
        // into the same MakeSale object the test passed in, so the caller sees the selection.
        chips.getChildAt(1).performClick();
        assertEquals("109.0", AppRule.text(root, R.id.make_buy_money));
        assertEquals("白色", sales.get(0).getChckoutValue());

        // The sign-up button runs the callback and closes the sheet.
        root.findViewById(R.id.make_buy_signup).performClick();
        assertTrue(signedUp[0]);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void reviewsFilterByKind() throws Exception {
        // Goods 5004 has three reviews, and this test opens them without logging in.
        ARouter.getInstance().build("/make/MakeCommentActivity").withString("makeId", "5004").navigation();
        MakeCommentActivity comments = AppRule.openNext();
        ListView list = comments.findViewById(R.id.make_comment_list_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("有两袋漏气了", AppRule.text(AppRule.row(list, 0), R.id.make_comment_context));

        // The filters narrow the same list: good leaves 2 rows, negative leaves 1 and the middle
        // filter leaves 0, while that filter's label keeps its plain text after selection.
        AppRule.click(comments, R.id.make_comment_fl_good_tv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("还可以", AppRule.text(AppRule.row(list, 0), R.id.make_comment_context));
        AppRule.click(comments, R.id.make_comment_fl_negative_tv);
        assertEquals(1, list.getAdapter().getCount());
        AppRule.click(comments, R.id.make_comment_fl_pertinent_tv);
        assertEquals("中评", AppRule.text(comments, R.id.make_comment_fl_pertinent_tv));
        assertEquals(0, list.getAdapter().getCount());
    }
}
