package com.mitaza.runpaybus.ui.my.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.my.data.address.AddressActivity;
import com.mitaza.runpaybus.ui.my.data.address.edit.EditAddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Y5 address list, Y6 add or edit an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public AppRule app = new AppRule();

    private JsonObject address(String id) {
        for (JsonElement e : app.store().list("addresses")) {
            if (id.equals(e.getAsJsonObject().get("addressId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void login() {
        AppRule.loginAs("1001", "13800000001");
        User user = new User();
        user.clientId = "1001";
        UserStore.saveUser(user);
    }

    private static View row(RecyclerView list, int at) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listSetsTheDefaultDeletesAndOpensTheEditor() throws Exception {
        login();
        app.store().list("addresses").add(JsonParser.parseString("{\"addressId\":\"A9\",\"clientId\":\"1001\",\"contacts\":\"李雷\","
                + "\"clientPhone\":\"13900000009\",\"clientAddress\":\"莫干山路 20 号\",\"label\":\"家\",\"isdefault\":2,\"createDate\":\"2024-01-01 00:00:00\"}"));
        AddressActivity list = AppRule.open("/my/AddressActivity");
        RecyclerView rv = list.findViewById(R.id.list_address_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("默认", text(row(rv, 0), R.id.item_address_strat));
        View lei = row(rv, 1);
        assertEquals("家", text(lei, R.id.item_address_strat));

        lei.findViewById(R.id.item_address_default).performClick();
        AppRule.idle();
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, address("A9").get("isdefault").getAsInt());
        assertEquals(2, address("A1").get("isdefault").getAsInt());

        View ming = row(rv, 1);
        assertEquals("张明", text(ming, R.id.item_address_name));
        ming.findViewById(R.id.item_address_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_toastDialog_confirm).performClick();
        AppRule.idle();
        assertEquals(null, address("A1"));
        assertEquals(1, rv.getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.item_address_edit).performClick();
        Intent edit = AppRule.nextStarted();
        assertEquals("修改", edit.getStringExtra("submitText"));
        assertTrue(edit.getBooleanExtra("openDefaultSw", false));
        assertTrue(edit.getStringExtra("address").contains("\"addressId\":\"A9\""));
        row(rv, 0).findViewById(R.id.address_data_layout).performClick();
        assertFalse(list.isFinishing());
    }

    @Test
    public void newAddressPicksItsRegionInFourLevelsAndABadPhoneGetsTheMessage() throws Exception {
        login();
        ARouter.getInstance().build("/my/EditAddressActivity").withString("submitText", "保存").withBoolean("openDefaultSw", false).navigation();
        EditAddressActivity edit = AppRule.openNext();
        assertEquals("添加收货地址", text(edit.findViewById(R.id.edit_address_title), R.id.widget_title_text));
        ((EditText) edit.findViewById(R.id.edit_address_name_et)).setText("王芳");
        ((EditText) edit.findViewById(R.id.edit_address_phone_et)).setText("1390000123");
        ((EditText) edit.findViewById(R.id.edit_address_address_et)).setText("翠苑一区 5 幢");
        edit.findViewById(R.id.edit_address_add_btn).performClick();
        AppRule.idle();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.edit_address_city_layout).performClick();
        AppRule.idle();
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().getFragments().get(0);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区", "翠苑街道"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewPager pager = picker.getView().findViewById(R.id.make_list_vp);
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            ListView level = shown.getView().findViewById(R.id.comment_list);
            for (int i = 0; i < level.getAdapter().getCount(); i++) {
                View item = level.getAdapter().getView(i, null, level);
                if (name.equals(text(item, R.id.jd_address_tv))) {
                    item.findViewById(R.id.jd_address_layout).performClick();
                    break;
                }
            }
        }
        AppRule.idle();
        assertEquals("浙江省-杭州市-西湖区-翠苑街道", text(edit.findViewById(android.R.id.content), R.id.edit_address_city_tv));
        edit.findViewById(R.id.edit_address_home_select).performClick();
        edit.findViewById(R.id.edit_address_default_sw).performClick();
        ((EditText) edit.findViewById(R.id.edit_address_phone_et)).setText("13900001234");
        AppRule.idle();
        edit.findViewById(R.id.edit_address_add_btn).performClick();
        AppRule.idle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject added = null;
        for (JsonElement e : app.store().list("addresses")) {
            if ("王芳".equals(e.getAsJsonObject().get("contacts").getAsString())) {
                added = e.getAsJsonObject();
            }
        }
        assertEquals("翠苑街道", added.get("town").getAsString());
        assertEquals(330106002, added.get("townCode").getAsInt());
        assertEquals("家", added.get("label").getAsString());
        assertEquals(1, added.get("isdefault").getAsInt());
        assertEquals(2, address("A1").get("isdefault").getAsInt());
    }
}
