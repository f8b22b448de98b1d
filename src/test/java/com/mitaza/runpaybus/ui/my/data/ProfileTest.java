/*
 * Drives the merchant profile screen under Robolectric and checks that each edit reaches both the
 * screen and the merchant record in the rule's store. openProfile logs merchant 1001 in, switches
 * to the my tab, keeps that fragment in my and opens the profile, so every test starts with it.
 * pick and forEachWheel set the wheels of the newest picker dialog and tap its finish button. tip
 * reads a row's value, and closeInto hands an editor's result back to the profile that started it.
 */
package com.mitaza.runpaybus.ui.my.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.ui.MainTabsTest;
import com.mitaza.runpaybus.ui.MainActivity;
import com.mitaza.runpaybus.ui.my.MyFragment;
import com.mitaza.runpaybus.ui.my.data.individuality.EditIndivdualityActivity;
import com.mitaza.runpaybus.ui.my.data.name.EditNameActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile (height, weight, city, tags), nickname, signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Assertions read merchant records back from this rule's store to see what the screens saved.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Called after each step rather than kept in a field, so every check reads the record as it
     * stands at that moment.
     */
    private JsonObject account() {
        return app.store().merchant("1001");
    }

    /** The my tab that openProfile went through. */
    private MyFragment my;

    /** Logs merchant 1001 in, opens the main tabs and taps 编辑资料 on the my tab; returns the profile it opens. */
    private MyDataActivity openProfile() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        MainActivity main = AppRule.openMainTabs();
        AppRule.click(main, R.id.id_mainActivity_user_layout);
        // The my tab is reached by tapping the user tab, and its fragment is kept in my so the
        // second test can call its onResume later.
        my = MainTabsTest.page(main, MyFragment.class);
        AppRule.click(my.getView(), R.id.my_edit_data_layout);
        return AppRule.openNext();
    }

    /** Hands the closed editor's result back to the profile that started it. */
    private static void closeInto(Activity profile, Activity editor) {
        assertTrue(editor.isFinishing());
        // The editor's own intent is passed as the request so the shadow can match it to the
        // profile's earlier start-for-result call; the result code and data are the ones the
        // editor set before finishing.
        shadowOf(profile).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Runs the queued main-thread work so the profile's row reflects the result before the
        // caller asserts.
        AppRule.idle();
    }

    private static String tip(Activity screen, int id) {
        // Each profile row holds its value in a child view with id tip, so the row is found first
        // and then the tip inside it.
        return ((TextView) screen.findViewById(id).findViewById(R.id.tip)).getText().toString();
    }

    /** Turns the wheels of the picker on screen to the given positions and taps its finish button. */
    private static void pick(int... positions) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Starting from the root of the dialog's window lets forEachWheel reach every wheel,
        // however deeply the layout nests them.
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.tv_finish).getRootView();
        // A one-element array is a counter the lambda can change. Wheels take positions in the
        // order forEachWheel meets them, so a picker with more wheels than positions throws
        // ArrayIndexOutOfBoundsException, and any extra positions are ignored.
        int[] at = {0};
        forEachWheel(root, wheel -> wheel.setValue(positions[at[0]++]));
        AppRule.click(picker, R.id.tv_finish);
    }

    private static void forEachWheel(View v, java.util.function.Consumer<NumberPicker> action) {
        // Depth-first: a view is checked before its children, and children are visited by index,
        // which fixes which wheel gets which position.
        if (v instanceof NumberPicker) {
            action.accept((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                forEachWheel(((ViewGroup) v).getChildAt(i), action);
            }
        }
    }

    @Test
    public void profileSendsHeightWeightCityAndTags() throws Exception {
        MyDataActivity profile = openProfile();
        assertEquals("林记火锅", tip(profile, R.id.mydata_name_mdtv));
        assertEquals("浙江省杭州市西湖区文三路 100 号", tip(profile, R.id.mydata_individuality_mdtv));
        assertEquals("杭州市", tip(profile, R.id.mydata_city_mdtv));

        profile.findViewById(R.id.mydata_height_mdtv).performClick();
        // Wheel value 75 comes out as 175cm on the row and as "175" in the record.
        pick(75);
        assertEquals("175cm", tip(profile, R.id.mydata_height_mdtv));
        assertEquals("175", account().get("clientHeight").getAsString());

        profile.findViewById(R.id.mydata_weight_mdtv).performClick();
        // Wheel value 35 comes out as 65kg on the row and as "65" in the record.
        pick(35);
        assertEquals("65kg", tip(profile, R.id.mydata_weight_mdtv));
        assertEquals("65", account().get("clientWeight").getAsString());

        profile.findViewById(R.id.mydata_city_mdtv).performClick();
        // The city picker has two wheels. The test checks only that the shown text joins its parts
        // with a dash and equals what was stored.
        pick(0, 0);
        String city = tip(profile, R.id.mydata_city_mdtv);
        assertTrue(city.contains("-"));
        assertEquals(city, account().get("city").getAsString());
        // Changing the city leaves the cached user's business name as it was.
        assertEquals("林记火锅", UserStore.getUser().businessName);

        AppRule.click(profile, R.id.mydata_tag_layout);
        // The tag dialog offers three tags. Each tap adds one to the selection, and the stored
        // clientLabel is the selected names joined by commas: tapping tag 0 and then tag 2 gives
        // the first and third names.
        TagFlowLayout tags = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tag_tfl);
        assertEquals(3, tags.getChildCount());
        assertEquals("美食家", ((TextView) tags.getChildAt(1)).getText().toString());
        AppRule.click(tags.getChildAt(0));
        assertEquals("运动达人", account().get("clientLabel").getAsString());
        AppRule.click(tags.getChildAt(2));
        assertEquals("运动达人,旅行", account().get("clientLabel").getAsString());
        // The profile's own tag row then shows the two chosen tags, in the same order as the
        // stored label.
        TagFlowLayout row = profile.findViewById(R.id.mydata_tag_tfl);
        assertEquals(2, row.getChildCount());
        assertEquals("旅行", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void nicknameAndSignatureSavedShowOnTheProfileAndTheMyTab() throws Exception {
        MyDataActivity profile = openProfile();
        AppRule.click(profile, R.id.mydata_name_mdtv);
        EditNameActivity name = AppRule.openNext();
        EditText nameEd = name.findViewById(R.id.edit_name_ed);
        assertEquals("林记火锅", nameEd.getText().toString());
        // A nickname made only of spaces is refused with a toast.
        nameEd.setText("  ");
        name.findViewById(R.id.widget_title_submit).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        nameEd.setText("林记老火锅");
        AppRule.click(name, R.id.widget_title_submit);
        // After a valid save the editor finishes with result code 2, which closeInto then delivers
        // to the profile.
        assertEquals(2, shadowOf(name).getResultCode());
        closeInto(profile, name);
        assertEquals("林记老火锅", tip(profile, R.id.mydata_name_mdtv));

        AppRule.click(profile, R.id.mydata_individuality_mdtv);
        EditIndivdualityActivity sign = AppRule.openNext();
        EditText signEd = sign.findViewById(R.id.edit_indivduality_ed);
        signEd.setText("每天跑 5 公里");
        // The counter shows the characters typed out of the limit of 50. The signature counts as
        // eight characters, spaces included.
        assertEquals("8/50", AppRule.text(sign, R.id.edit_indivduality_tv));
        AppRule.click(sign, R.id.widget_title_submit);
        closeInto(profile, sign);
        assertEquals("每天跑 5 公里", tip(profile, R.id.mydata_individuality_mdtv));
        // The my tab refreshes its signature on resume; calling onResume directly runs that
        // refresh without leaving the profile.
        my.onResume();
        AppRule.idle();
        assertEquals("每天跑 5 公里", AppRule.text(my.getView(), R.id.my_signature_tv));
    }
}
