/*
 * Drives the after-sale screens end to end against the store that AppRule seeds: the centre's
 * three tabs, picking a paid order, choosing an exchange on the service-kind screen, filling in
 * the application form and reading the saved record back. Screens are reached either by a routing
 * path or by starting again the intent a click produced, and are then opened with openNext, so
 * each step depends on the intent captured just before it. The second test opens a seeded record's
 * details directly and checks its fields and the chat entry.
 */
package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.make.after.MakeAfterActivity;
import com.mitaza.runpaybus.ui.make.after.apply.MakeAfterApplyActivity;
import com.mitaza.runpaybus.ui.make.after.data.MakeAfterDataActivity;
import com.mitaza.runpaybus.ui.make.after.details.MakeAfterDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-sale centre, the kind of service, the application, its details. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void applicationForAnExchangeGoesFromThePaidOrdersToTheProcessingTab() throws Exception {
        // Login and the main tabs come first; the centre lists this client's orders, so every
        // count below depends on the data seeded for client 1001.
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        MakeAfterActivity centre = AppRule.open("/make/MakeAfterActivity");
        // Tab 0 holds the paid orders, tab 1 those being processed and tab 2 the finished ones;
        // before the application, tab 1 is empty.
        ListView paid = AppRule.tabList(centre, 0);
        assertEquals(3, paid.getAdapter().getCount());
        assertEquals(0, AppRule.tabList(centre, 1).getAdapter().getCount());
        ListView done = AppRule.tabList(centre, 2);
        assertEquals(1, done.getAdapter().getCount());
        assertEquals("已换货", AppRule.text(AppRule.row(done, 0), R.id.make_start_tv));

        View shipped = AppRule.row(paid, 1);
        assertEquals("快干跑步 T 恤", AppRule.text(shipped, R.id.make_order_title));
        shipped.findViewById(R.id.make_order_6_btn).performClick();
        // The click only records an intent, so it is started again from the centre for openNext to
        // bring up the service-kind screen.
        Intent kind = AppRule.nextStarted();
        centre.startActivity(kind);
        MakeAfterDataActivity data = AppRule.openNext();
        assertEquals("快干跑步 T 恤", AppRule.text(data, R.id.make_order_title));
        // The exchange choice passes its label as the title extra, and the record saved for it
        // below has type 2.
        AppRule.click(data, R.id.after_data_barter);
        Intent apply = AppRule.nextStarted();
        assertEquals("换货", apply.getStringExtra("title"));
        data.startActivity(apply);
        MakeAfterApplyActivity form = AppRule.openNext();
        assertEquals("张明", AppRule.text(form, R.id.address_name));

        // The delivery picker opens a sheet whose second tab must have text; the sheet is
        // dismissed so that later lookups of the latest dialog do not find it.
        AppRule.click(form, R.id.delivery_layout);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRule.text(sheet, R.id.jd_data_tab_2).length() > 0);
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.shop_comment_context)).setText("尺码偏小，换大一号");
        form.findViewById(R.id.item_landscape_img_1).performClick();
        // The picked image is uploaded under a comment/ folder named by an id, and that path is
        // what the stored reasonImagePath holds.
        AppRule.pickImages("size.png");
        form.findViewById(R.id.after_submit).performClick();
        // The form finishes only after it has saved, so the wait must come before the last
        // aftersales entry is read as the new one.
        AppRule.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = app.store().list("aftersales");
        JsonObject r = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("G1", r.get("orderId").getAsString());
        assertEquals(2, r.get("type").getAsInt());
        assertEquals("尺码偏小，换大一号", r.get("applyReason").getAsString());
        assertEquals("comment/057188880001/size.png", r.get("reasonImagePath").getAsString());

        // A new centre instance reloads the lists: the exchange now sits alone in tab 1 in its
        // pending state, and its button 9 passes the record id as salesId.
        MakeAfterActivity again = AppRule.open("/make/MakeAfterActivity");
        ListView open = AppRule.tabList(again, 1);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals("待换货", AppRule.text(AppRule.row(open, 0), R.id.make_start_tv));
        AppRule.row(open, 0).findViewById(R.id.make_order_9_btn).performClick();
        assertEquals(r.get("id").getAsString(), AppRule.nextStarted().getStringExtra("salesId"));
    }

    @Test
    public void detailsShowTheRecordAndOpenTheChat() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        // Routes straight to seeded record AS1 without the centre; the fields checked are its
        // state, its kind, the goods title, the reason and the price.
        ARouter.getInstance().build("/make/MakeAfterDetailsActivity").withString("salesId", "AS1").navigation();
        MakeAfterDetailsActivity details = AppRule.openNext();
        assertEquals("已换货", AppRule.text(details, R.id.after_state));
        assertEquals("换货", AppRule.text(details, R.id.order_state_text));
        assertEquals("每日坚果 30 袋", AppRule.text(details, R.id.order_title));
        assertEquals("有一袋破损", AppRule.text(details, R.id.order_state_context));
        assertEquals("29.9", AppRule.text(details, R.id.order_price));

        // Tapping the service area leaves for the chat start screen; nextScreen is used only to
        // read that screen's class name.
        AppRule.click(details, R.id.after_servicer_layout);
        assertTrue(AppRule.nextScreen().endsWith("JXInitActivity"));
    }
}
