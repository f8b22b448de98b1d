/*
 * Types invite codes into the invite screen and checks the toast and the merchant record for a
 * blank, an unknown and a known code.
 */
package com.mitaza.runpaybus.ui.my.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Entering an invite code: an empty code is refused on the screen, the backend's answer shows. */
@RunWith(RobolectricTestRunner.class)
public class AddInviteTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the newest toast, so a submit that showed no toast would return the previous toast's
     * text.
     */
    private static String submit(AddInviteActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edit_name_ed)).setText(code);
        AppRule.click(activity, R.id.widget_title_submit);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void inviteCodeIsCheckedAndStored() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AddInviteActivity activity = AppRule.open("/my/AddInviteActivity");

        // Blank and unknown codes leave inviterId unset and the screen open.
        assertEquals("请填写特邀码", submit(activity, "  "));
        assertEquals("邀请码不存在", submit(activity, "XX99"));
        assertFalse(app.store().merchant("1001").has("inviterId"));
        assertFalse(activity.isFinishing());

        // Code rc2002 leads to inviter 2002 being stored, and success finishes the screen.
        assertEquals("填写成功", submit(activity, "rc2002"));
        assertTrue(activity.isFinishing());
        assertEquals("2002", app.store().merchant("1001").get("inviterId").getAsString());
    }
}
