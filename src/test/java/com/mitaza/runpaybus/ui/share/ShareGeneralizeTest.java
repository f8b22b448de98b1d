/*
 * Checks the promotion centre and the invited-user list against data held in AppRule's store, in
 * one test that moves through the UI. One client record is added before login and before the
 * screen loads, so the counts, totals and order include it. From the income totals the test goes
 * through the shop lists and the invited users into a second-level list, then the share targets
 * and the move on to bonus recharge.
 */
package com.mitaza.runpaybus.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.dialog.ShareDialog;
import com.mitaza.runpaybus.ui.my.wallet.recharge.DeblockActivity;
import com.mitaza.runpaybus.ui.share.generalize.ShareGeneralizeActivity;
import com.mitaza.runpaybus.ui.share.generalize.user.ShareUserListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The promotion centre (income, share the invite link, on to bonus recharge), the invited
 * users, the users one of them invited, the invited shops with their bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGeneralizeTest {

    /**
     * JUnit applies this rule around the test; the store that app.store() returns is filled
     * through it.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void incomeInvitedUsersAndShopsAndSharingTheLink() throws Exception {
        JsonObject client = new JsonObject();
        client.addProperty("clientId", "2103");
        client.addProperty("clientName", "小美");
        client.addProperty("inviteCode", "RC2103");
        client.addProperty("inviterId", "1001");
        client.addProperty("inviteDate", "2024-06-01 12:00:00");
        // This client is invited by the logged-in user 1001, which makes two invited users; having
        // the newer invite date, it is listed first.
        app.store().table("clients").add("2103", client);
        AppRule.loginAs("1001", "13800000001");

        ShareGeneralizeActivity activity = AppRule.open("/share/ShareGeneralizeActivity");
        // two invited users (2.00 each) and one user of theirs (1.00); an approved shop (10.00) and one of a user's (1.00)
        assertEquals("16.00", AppRule.text(activity, R.id.share_earnings_all_money_tv));
        assertEquals("5.00", AppRule.text(activity, R.id.share_earnings_user_money_tv));
        assertEquals("11.00", AppRule.text(activity, R.id.share_earnings_shop_money_tv));

        // shops, level one and level two
        ListView one = activity.findViewById(R.id.share_user_one_list);
        assertEquals(1, one.getAdapter().getCount());
        assertEquals("快跑健身房", AppRule.text(AppRule.row(one, 0), R.id.user_name));
        assertEquals("邀请成功解封10.00元", AppRule.text(AppRule.row(one, 0), R.id.user_money));
        ListView two = activity.findViewById(R.id.share_user_two_list);
        assertEquals("街角咖啡", AppRule.text(AppRule.row(two, 0), R.id.user_name));
        assertEquals("邀请成功解封1.00元", AppRule.text(AppRule.row(two, 0), R.id.user_money));
        // The expand button switches its label to the collapse text.
        activity.findViewById(R.id.share_user_one_btn).performClick();
        assertEquals("收起", AppRule.text(activity, R.id.share_user_one_tv));

        // invited users, newest first
        ListView users = activity.findViewById(R.id.share_user_list);
        assertEquals(2, users.getAdapter().getCount());
        assertEquals("小美", AppRule.text(AppRule.row(users, 0), R.id.user_name));
        View zhou = AppRule.row(users, 1);
        assertEquals("小周", AppRule.text(zhou, R.id.user_name));
        assertEquals("一级用户", AppRule.text(zhou, R.id.user_level));
        assertEquals("邀请成功解封2.00元", AppRule.text(zhou, R.id.user_money));
        // The invite time is shown to the minute, without seconds.
        assertEquals("2024-05-01 09:00", AppRule.text(zhou, R.id.user_date));

        // the users 小周 invited
        zhou.findViewById(R.id.share_layout).performClick();
        // The tap only starts an intent, so the test builds the list screen from that intent and
        // idles until its data has loaded.
        Intent level2 = AppRule.nextStarted();
        assertEquals("2101", level2.getStringExtra("userId"));
        ShareUserListActivity list = Robolectric.buildActivity(ShareUserListActivity.class, level2).setup().get();
        AppRule.idle();
        assertEquals("小周的推广用户", AppRule.text(list, R.id.title_tv));
        ListView theirs = list.findViewById(R.id.share_list);
        assertEquals(1, theirs.getAdapter().getCount());
        assertEquals("大刘", AppRule.text(AppRule.row(theirs, 0), R.id.user_name));
        assertEquals("二级用户", AppRule.text(AppRule.row(theirs, 0), R.id.user_level));
        assertEquals("邀请成功解封1.00元", AppRule.text(AppRule.row(theirs, 0), R.id.user_money));
        // its share buttons send the invite link too
        list.findViewById(R.id.share_wc_layout).performClick();
        // No such client is installed on the test device, so sharing shows this toast. The toast
        // is reset so that the next check cannot pass on the old one.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AppRule.idle();

        // the invite link goes to the share target picked
        activity.findViewById(R.id.recharge_btn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // The same missing-client toast appears from the share dialog of the promotion screen.
        share.findViewById(R.id.share_wc_layout).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        AppRule.idle();
        activity.findViewById(R.id.recharge_btn).performClick();
        // The dialog is opened again and the other share target is tried, which gives its own
        // missing-client toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq_layout).performClick();
        assertEquals("您的设备未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        AppRule.idle();
        activity.findViewById(R.id.go_into_tv).performClick();
        // The go-into link leads to the bonus recharge screen.
        assertEquals(DeblockActivity.class.getName(), AppRule.nextScreen());
    }
}
