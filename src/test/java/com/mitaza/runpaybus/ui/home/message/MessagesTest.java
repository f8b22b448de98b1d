/*
 * Logs in as a fixed merchant, opens the message-type list and checks it against the message rows
 * in AppRule's store. The first test grows the stored messages until one type has more than 99,
 * reopens the screen, then marks everything read. It checks both the stored isread flags and the
 * hidden counts. The second test clicks types one at a time. Each click yields an intent for
 * MessageListActivity, and the helper open verifies it and builds the list screen from it.
 */
package com.mitaza.runpaybus.ui.home.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.home.message.list.MessageListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Message types with unread counts and mark-all-read; the messages of one type. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void typesShowUnreadCountsUntilAllAreMarkedRead() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        MessageActivity messages = AppRule.open("/home/MessageActivity");
        RecyclerView rv = messages.findViewById(R.id.message_rv);
        // The seeded store gives three types, each showing a count of 1.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Expected per row, in adapter order: the type title, then its preview text.
        String[][] expected = {{"示例官方", "平台公告"}, {"物流信息", "订单已签收"}, {"余额信息", "收款到账"}};
        for (int i = 0; i < 3; i++) {
            View row = AppRule.row(rv, i);
            assertEquals(expected[i][0], AppRule.text(row, R.id.message_type_title_tv));
            assertEquals(expected[i][1], AppRule.text(row, R.id.message_type_context_tv));
            assertEquals("1", AppRule.text(row, R.id.message_type_count_tv));
        }

        // more than 99 unread show as 99+
        for (int i = 0; i < 100; i++) {
            // deepCopy is needed because the loop sets messageId on each copy; without it, every
            // add would put the same object back with one overwritten id.
            JsonObject m = app.store().list("messages").get(1).getAsJsonObject().deepCopy();
            // A distinct id per copy, X0 to X99, so the store holds 100 extra rows.
            m.addProperty("messageId", "X" + i);
            app.store().list("messages").add(m);
        }
        // Reopened so the counts are read again from the grown store.
        messages = AppRule.open("/home/MessageActivity");
        rv = messages.findViewById(R.id.message_rv);
        // Row 0 now holds more than 99, and the count text is capped at 99+.
        assertEquals("99+", AppRule.text(AppRule.row(rv, 0), R.id.message_type_count_tv));

        AppRule.click(messages, R.id.widget_title_submit);
        assertEquals("所有消息均设置为已读", ShadowToast.getTextOfLatestToast());
        // Guards against an empty match; the equality below would also hold if client 1001 had no
        // rows at all.
        assertFalse(app.rows("messages", "receiveClientId", "1001").isEmpty());
        // Every row for client 1001 also passes the isread 1 filter, so both lists are equal.
        assertEquals(app.rows("messages", "receiveClientId", "1001"), app.rows("messages", "receiveClientId", "1001", "isread", "1"));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, AppRule.row(rv, i).findViewById(R.id.message_type_count_tv).getVisibility());
        }
    }

    @Test
    public void aTypeOpensItsLogisticsOrNotificationRows() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        MessageActivity messages = AppRule.open("/home/MessageActivity");
        RecyclerView rv = messages.findViewById(R.id.message_rv);

        // Clicking a type clears its own count and asks to start the list screen.
        AppRule.row(rv, 1).findViewById(R.id.message_type_layout).performClick();
        AppRule.idle();
        assertEquals(View.GONE, AppRule.row(rv, 1).findViewById(R.id.message_type_count_tv).getVisibility());
        Intent intent = AppRule.nextStarted();
        // The logistics type passes messageType logistics to the list screen.
        assertEquals("logistics", intent.getStringExtra("messageType"));
        Activity list = open(intent);
        assertEquals("交易物流", AppRule.text(list.findViewById(R.id.message_list_title), R.id.widget_title_text));
        RecyclerView rows = list.findViewById(R.id.message_list_rv);
        // The two logistics rows are checked through different text ids: logistics_title_tv1 on
        // the first, logistics_title_tv on the second.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("订单已签收", AppRule.text(AppRule.row(rows, 0), R.id.logistics_title_tv1));
        assertEquals("您的订单已由顺丰发出。", AppRule.text(AppRule.row(rows, 1), R.id.logistics_title_tv));

        AppRule.row(rv, 0).findViewById(R.id.message_type_layout).performClick();
        AppRule.idle();
        list = open(AppRule.nextStarted());
        assertEquals("示例官方", AppRule.text(list.findViewById(R.id.message_list_title), R.id.widget_title_text));
        rows = list.findViewById(R.id.message_list_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("平台公告", AppRule.text(AppRule.row(rows, 0), R.id.notification_title_tv));
        assertEquals("您的店铺已通过审核，欢迎入驻。", AppRule.text(AppRule.row(rows, 1), R.id.notification_context_tv));
    }

    /**
     * Asserts that the intent targets MessageListActivity, builds that activity from it and waits
     * on AppRule.idle, so its rows are loaded before it is returned.
     */
    static Activity open(Intent intent) {
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = org.robolectric.Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        AppRule.idle();
        return a;
    }
}
