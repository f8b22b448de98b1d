package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.make.after.MakeAfterActivity;
import com.mitaza.runpaybus.ui.make.after.apply.MakeAfterApplyActivity;
import com.mitaza.runpaybus.ui.make.after.data.MakeAfterDataActivity;
import com.mitaza.runpaybus.ui.make.after.details.MakeAfterDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** K13 after-sale centre, K14 the kind of service, K15 the application, K16 its details. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView page(FragmentActivity screen, int index) {
        return screen.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.comment_list);
    }

    private static View row(ListView list, int at) {
        return list.getAdapter().getView(at, null, list);
    }

    @Test
    public void applicationForAnExchangeGoesFromThePaidOrdersToTheProcessingTab() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        User user = new User();
        user.companyPhone = "057188880001";
        UserStore.saveUser(user);
        MakeAfterActivity centre = AppRule.open("/make/MakeAfterActivity");
        ListView paid = page(centre, 0);
        assertEquals(3, paid.getAdapter().getCount());
        assertEquals(0, page(centre, 1).getAdapter().getCount());
        ListView done = page(centre, 2);
        assertEquals(1, done.getAdapter().getCount());
        assertEquals("已换货", text(row(done, 0), R.id.make_start_tv));

        View shipped = row(paid, 1);
        assertEquals("快干跑步 T 恤", text(shipped, R.id.make_order_title));
        shipped.findViewById(R.id.make_order_6_btn).performClick();
        Intent kind = AppRule.nextStarted();
        centre.startActivity(kind);
        MakeAfterDataActivity data = AppRule.openNext();
        assertEquals("快干跑步 T 恤", text(data, R.id.make_order_title));
        data.findViewById(R.id.after_data_barter).performClick();
        AppRule.idle();
        Intent apply = AppRule.nextStarted();
        assertEquals("换货", apply.getStringExtra("title"));
        data.startActivity(apply);
        MakeAfterApplyActivity form = AppRule.openNext();
        assertEquals("张明", text(form, R.id.address_name));

        form.findViewById(R.id.delivery_layout).performClick();
        AppRule.idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(sheet, R.id.jd_data_tab_2).length() > 0);
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.shop_comment_context)).setText("尺码偏小，换大一号");
        form.findViewById(R.id.item_landscape_img_1).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "size.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        form.findViewById(R.id.after_submit).performClick();
        AppRule.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray all = app.store().list("aftersales");
        JsonObject r = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("G1", r.get("orderId").getAsString());
        assertEquals(2, r.get("type").getAsInt());
        assertEquals("尺码偏小，换大一号", r.get("applyReason").getAsString());
        assertEquals("comment/057188880001/size.png", r.get("reasonImagePath").getAsString());

        MakeAfterActivity again = AppRule.open("/make/MakeAfterActivity");
        ListView open = page(again, 1);
        assertEquals(1, open.getAdapter().getCount());
        assertEquals("待换货", text(row(open, 0), R.id.make_start_tv));
        row(open, 0).findViewById(R.id.make_order_9_btn).performClick();
        assertEquals(r.get("id").getAsString(), AppRule.nextStarted().getStringExtra("salesId"));
    }

    @Test
    public void detailsShowTheRecordAndOpenTheChat() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        User user = new User();
        user.companyPhone = "057188880001";
        UserStore.saveUser(user);
        ARouter.getInstance().build("/make/MakeAfterDetailsActivity").withString("salesId", "AS1").navigation();
        MakeAfterDetailsActivity details = AppRule.openNext();
        assertEquals("已换货", text(details, R.id.after_state));
        assertEquals("换货", text(details, R.id.order_state_text));
        assertEquals("每日坚果 30 袋", text(details, R.id.order_title));
        assertEquals("有一袋破损", text(details, R.id.order_state_context));
        assertEquals("29.9", text(details, R.id.order_price));

        details.findViewById(R.id.after_servicer_layout).performClick();
        AppRule.idle();
        assertTrue(AppRule.nextStarted().getComponent().getClassName().endsWith("JXInitActivity"));
    }
}
