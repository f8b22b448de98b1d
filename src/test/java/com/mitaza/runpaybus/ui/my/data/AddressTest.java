/*
 * Robolectric tests of the address list and the address editor, which check through AppRule's JSON
 * store what each action wrote. The list test seeds a second address and makes it the default,
 * deletes the other through a confirm dialog and checks the extras the editor opens with. The
 * editor test rejects a bad phone number, steps through the four-level region picker and saves a
 * new default address. The last test recreates the editor while the picker is open.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.my.data.address.AddressActivity;
import com.mitaza.runpaybus.ui.my.data.address.edit.EditAddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Address list, add or edit an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public AppRule app = new AppRule();

    private JsonObject address(String id) {
        // Returns the first stored address with that addressId, or null once it is deleted.
        List<JsonObject> rows = app.rows("addresses", "addressId", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void login() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        // Opens the main tabs after logging in, before any address screen.
        AppRule.openMainTabs();
    }

    @Test
    public void listSetsTheDefaultDeletesAndOpensTheEditor() throws Exception {
        login();
        // A9 has isdefault 2, so the stored A1 is row 0 with the default label and A9 is row 1
        // with its own label.
        app.store().list("addresses").add(JsonParser.parseString("{\"addressId\":\"A9\",\"clientId\":\"1001\",\"contacts\":\"李雷\","
                + "\"clientPhone\":\"13900000009\",\"clientAddress\":\"莫干山路 20 号\",\"label\":\"家\",\"isdefault\":2,\"createDate\":\"2024-01-01 00:00:00\"}"));
        AddressActivity list = AppRule.open("/my/AddressActivity");
        RecyclerView rv = list.findViewById(R.id.list_address_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("默认", AppRule.text(AppRule.row(rv, 0), R.id.item_address_strat));
        View lei = AppRule.row(rv, 1);
        assertEquals("家", AppRule.text(lei, R.id.item_address_strat));

        AppRule.click(lei, R.id.item_address_default);
        assertEquals("设置默认地址成功", ShadowToast.getTextOfLatestToast());
        // isdefault 1 marks the default and 2 every other address, so setting A9 flips both rows.
        assertEquals(1, address("A9").get("isdefault").getAsInt());
        assertEquals(2, address("A1").get("isdefault").getAsInt());

        // After the change, row 1 holds the other address, A1.
        View ming = AppRule.row(rv, 1);
        assertEquals("张明", AppRule.text(ming, R.id.item_address_name));
        ming.findViewById(R.id.item_address_delete).performClick();
        // The delete goes ahead only after the dialog's confirm button.
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.id_toastDialog_confirm);
        assertEquals(null, address("A1"));
        assertEquals(1, rv.getAdapter().getItemCount());

        AppRule.row(rv, 0).findViewById(R.id.item_address_edit).performClick();
        Intent edit = AppRule.nextStarted();
        assertEquals("修改", edit.getStringExtra("submitText"));
        // The editor gets the submit text, the default switch enabled and the address as JSON.
        assertTrue(edit.getBooleanExtra("openDefaultSw", false));
        assertTrue(edit.getStringExtra("address").contains("\"addressId\":\"A9\""));
        AppRule.row(rv, 0).findViewById(R.id.address_data_layout).performClick();
        // Tapping the address body does not finish the list when it is opened this way.
        assertFalse(list.isFinishing());
    }

    @Test
    public void newAddressPicksItsRegionInFourLevelsAndABadPhoneGetsTheMessage() throws Exception {
        login();
        ARouter.getInstance().build("/my/EditAddressActivity").withString("submitText", "保存").withBoolean("openDefaultSw", false).navigation();
        EditAddressActivity edit = AppRule.openNext();
        assertEquals("添加收货地址", AppRule.text(edit.findViewById(R.id.edit_address_title), R.id.widget_title_text));
        ((EditText) edit.findViewById(R.id.edit_address_name_et)).setText("王芳");
        ((EditText) edit.findViewById(R.id.edit_address_phone_et)).setText("1390000123");
        ((EditText) edit.findViewById(R.id.edit_address_address_et)).setText("翠苑一区 5 幢");
        // The phone has ten digits against the eleven of the number accepted later, so saving is
        // refused with a toast.
        AppRule.click(edit, R.id.edit_address_add_btn);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        AppRule.click(edit, R.id.edit_address_city_layout);
        // The picker is the only fragment of the editor.
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().getFragments().get(0);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区", "翠苑街道"}) {
            // Each pick moves the pager to the next level, and idling 100 ms lets that page build
            // before its list is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewPager pager = picker.getView().findViewById(R.id.make_list_vp);
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            ListView level = shown.getView().findViewById(R.id.comment_list);
            for (int i = 0; i < level.getAdapter().getCount(); i++) {
                View item = AppRule.row(level, i);
                // Each level's list is scanned for the wanted name, and only that row is clicked.
                if (name.equals(AppRule.text(item, R.id.jd_address_tv))) {
                    item.findViewById(R.id.jd_address_layout).performClick();
                    break;
                }
            }
        }
        AppRule.idle();
        // The four picked names are joined with dashes.
        assertEquals("浙江省-杭州市-西湖区-翠苑街道", AppRule.text(edit.findViewById(android.R.id.content), R.id.edit_address_city_tv));
        edit.findViewById(R.id.edit_address_home_select).performClick();
        // The home label and the default switch, so saving marks the new address default (1) and
        // A1 non-default (2).
        edit.findViewById(R.id.edit_address_default_sw).performClick();
        ((EditText) edit.findViewById(R.id.edit_address_phone_et)).setText("13900001234");
        AppRule.idle();
        AppRule.click(edit, R.id.edit_address_add_btn);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject added = app.rows("addresses", "contacts", "王芳").get(0);
        assertEquals("翠苑街道", added.get("town").getAsString());
        // The picked town and its code are stored with the address.
        assertEquals(330106002, added.get("townCode").getAsInt());
        assertEquals("家", added.get("label").getAsString());
        assertEquals(1, added.get("isdefault").getAsInt());
        assertEquals(2, address("A1").get("isdefault").getAsInt());
    }

    @Test
    public void anOpenRegionPickerClosesWhenTheSystemRecreatesTheScreen() throws Exception {
        login();
        ARouter.getInstance().build("/my/EditAddressActivity").withString("submitText", "保存").navigation();
        // Building the screen through a controller from the started intent makes recreate()
        // possible.
        ActivityController<EditAddressActivity> screen = Robolectric.buildActivity(EditAddressActivity.class, AppRule.nextStarted()).setup();
        AppRule.click(screen.get(), R.id.edit_address_city_layout);
        EditAddressActivity edit = screen.recreate().get();
        AppRule.idle();
        // No fragment is left after recreate, so the picker was closed rather than restored, and
        // tapping again opens exactly one.
        assertTrue(edit.getSupportFragmentManager().getFragments().isEmpty());
        AppRule.click(edit, R.id.edit_address_city_layout);
        assertEquals(1, edit.getSupportFragmentManager().getFragments().size());
    }
}
