/*
 * Runs the customer-service chat screen and its background tasks under Robolectric, with AppRule
 * supplying login, screen opening, clicks and waits. The box helper lays out the message list at a
 * fixed size and reads each row's text, so assertions check what is on screen; send types into the
 * input and presses send. chatFromMyTab goes from the My tab through the greeting, sending, paging
 * and closing; serviceRequestsAndRating calls ServiceRequestTask and SubmitSatisfactionTask
 * directly; voiceMessagePlays checks VoicePlayer against the main looper's clock. The ChatConfig
 * singleton and the JXImManager conversation are shared state that the tests set and read.
 */
package com.mitaza.runpaybus.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.common.message.JXConversation;
import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.common.message.VoiceMessage;
import com.jxccp.im.exception.JXException;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.MainActivity;
import com.mitaza.runpaybus.ui.my.MyFragment;
import com.mitaza.runpaybus.ui.service.task.ServiceRequestTask;
import com.mitaza.runpaybus.ui.service.task.SubmitSatisfactionTask;
import com.mitaza.runpaybus.ui.service.callback.VoicePlayer;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.mitaza.runpaybus.ui.service.view.item.MessageItemView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Open the chat, message box, service requests, rating, voice playback. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * JUnit applies this rule around every test method, while the static AppRule helpers are
     * called through the class.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the content text of each row attached to the chat list, top to bottom. The list is
     * measured and laid out at an exact 1080x4000 so that it has child views to read, and only
     * rows that fit in that height are counted. Every row must hold jx_init_item_content_tv, or
     * the cast and getText throw.
     */
    static List<String> box(JXInitActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.jx_init_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(((TextView) rv.getChildAt(i).findViewById(R.id.jx_init_item_content_tv)).getText().toString());
        }
        return rows;
    }

    /**
     * The activity decides whether the text is sent: a blank-only input adds no row, as the second
     * send in chatFromMyTab shows.
     */
    static void send(JXInitActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.jx_init_input_et)).setText(text);
        AppRule.click(chat, R.id.jx_init_send_btn);
    }

    @Test
    public void chatFromMyTab() throws Exception {
        // The login must come first so that the main tabs open for this merchant.
        AppRule.loginAs("1001", "13800000001");
        MainActivity main = AppRule.openMainTabs();
        MyFragment my = null;
        // If several fragments are MyFragment the last one wins; if there is none, my stays null
        // and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = (MyFragment) f;
        }
        AppRule.click(my.getView(), R.id.my_setvice_rtv);
        JXInitActivity chat = AppRule.openNext();
        TextView empty = chat.findViewById(R.id.jx_init_empty_tv);

        // the session is requested: an agent takes it and greets through the event listener
        AppRule.waitFor(() -> box(chat).size() == 1);
        assertEquals(1, box(chat).size());
        // The row text is passed as the failure message, so a wrong greeting shows up in the
        // report.
        assertTrue(box(chat).get(0), box(chat).get(0).startsWith("您好，客服"));
        assertEquals(View.GONE, empty.getVisibility());
        // The conversation object is read once and kept, so the check after the close task sees
        // the same object change to CLOSED.
        JXConversation session = JXImManager.McsUser.getInstance().getConversation();
        assertEquals(JXConversation.State.ACTIVE, session.getState());

        // the merchant sends two messages; they show at once, the replies arrive later
        send(chat, "订单什么时候发货");
        // Only two of the three sends add a row: 1 greeting + 2 messages = 3, because the
        // whitespace-only text is not sent.
        send(chat, "  ");
        send(chat, "请尽快处理");
        assertEquals(3, box(chat).size());
        assertEquals("请尽快处理", box(chat).get(2));
        // The input is cleared after each accepted send.
        assertEquals("", ((EditText) chat.findViewById(R.id.jx_init_input_et)).getText().toString());
        // The two replies bring the count to 5.
        AppRule.waitFor(() -> box(chat).size() == 5);
        assertEquals("已收到您的消息：请尽快处理。我们会尽快处理。", box(chat).get(4));

        // a pushed reply reloads the newest page (5); pulling down pages back to the older ones
        send(chat, "还有一个问题");
        // There are now 7 messages (greeting, 2 messages, 2 replies, 1 message, 1 reply), but only
        // the newest 5 are shown, so row 0 is the second message.
        AppRule.waitFor(() -> box(chat).size() == 5 && box(chat).get(4).contains("还有一个问题"));
        assertEquals("请尽快处理", box(chat).get(0));
        BGARefreshLayout refresh = chat.findViewById(R.id.jx_init_refresh);
        refresh.beginRefreshing();
        // The older page adds the greeting and the first message back in front, giving 7 rows.
        AppRule.waitFor(() -> box(chat).size() == 7);
        assertEquals("您好，", box(chat).get(0).substring(0, 3));
        assertEquals("订单什么时候发货", box(chat).get(1));
        assertEquals("已收到您的消息：还有一个问题。我们会尽快处理。", box(chat).get(6));
        // nothing older: the box stays, and the next pull asks for the same page again
        refresh.beginRefreshing();
        // Nothing is added by this pull, so the test waits for the refresh to leave REFRESHING
        // rather than for a row count.
        AppRule.waitFor(() -> refresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING);
        assertEquals(7, box(chat).size());

        // the session closes (ServiceRequestTask, action 6): nothing more is sent
        int[] result = {-1, -1};
        ServiceRequestTask close = new ServiceRequestTask(null, null, null, (code, action, silent, msg) -> {
            result[0] = code;
            result[1] = action;
        }, null);
        close.setAction(6, false);
        // Enabled is set to true beforehand so that the false read after the task shows that the
        // close turned it off.
        ChatConfig.getInstance().setEnabled(true);
        close.execute();
        AppRule.waitFor(() -> result[0] != -1);
        assertEquals(0, result[0]);
        assertEquals(6, result[1]);
        assertFalse(ChatConfig.getInstance().isEnabled());
        assertEquals(JXConversation.State.CLOSED, session.getState());
        send(chat, "还在吗");
        // The count stays at 7 because a closed session sends nothing.
        assertEquals(7, box(chat).size());
    }

    /**
     * Runs one ServiceRequestTask for org1/skill1 with the given action and optional message,
     * waits for its callback and returns the code, where 0 means success. A task that reported -1
     * would look as though no callback had come.
     */
    static int request(int act, JXMessage message) throws InterruptedException {
        int[] result = {-1};
        ServiceRequestTask task = new ServiceRequestTask("org1", "skill1", null, (code, action, silent, msg) -> result[0] = code, message);
        task.setAction(act, false);
        task.execute();
        AppRule.waitFor(() -> result[0] != -1);
        return result[0];
    }

    /**
     * The conversation is read again on each call, so each assertion sees whatever the singleton
     * holds at that moment.
     */
    static JXConversation session() {
        return JXImManager.McsUser.getInstance().getConversation();
    }

    @Test
    public void serviceRequestsAndRating() throws Exception {
        // The customer id is set on the library config before any request is made.
        JXCustomerConfig customer = new JXCustomerConfig();
        customer.setCid("13800000004");
        JXImManager.Config.getInstance().setCustomerConfig(customer);
        ChatConfig config = ChatConfig.getInstance();

        // request an agent, then leave the queue: cancelling leaves the chat settings as they were
        config.setEnabled(true);
        // Action 0 queues the session and turns chat off.
        assertEquals(0, request(0, null));
        assertFalse(config.isEnabled());
        assertEquals(JXConversation.State.QUEUED, session().getState());
        config.setEnabled(true);
        // Action 3 leaves the queue and closes the session but keeps enabled true; a second cancel
        // then gets JXException.NOT_IN_QUEUE.
        assertEquals(0, request(3, null));
        assertTrue(config.isEnabled());
        assertEquals(JXConversation.State.CLOSED, session().getState());
        assertEquals(JXException.NOT_IN_QUEUE, request(3, null));

        // a new request
        assertEquals(0, request(0, null));
        AppRule.waitFor(() -> session().getState() == JXConversation.State.ACTIVE);
        assertEquals(JXConversation.State.ACTIVE, session().getState());

        // to the robot; then transferred to an agent with the message that asked for it
        config.setEnabled(true);
        // Action 1 hands the session to the robot, whose agent name is checked below.
        assertEquals(0, request(1, null));
        assertFalse(config.isEnabled());
        assertEquals("智能机器人", session().getAgentName());
        JXMessage ask = JXMessage.createTextMessage("转人工", JXMessage.ChatType.CUSTOMER_SERVICE);
        config.setEnabled(true);
        // Action 2 turns chat back on and carries the asking message into the box, which boxed
        // then reads.
        assertEquals(0, request(2, ask));
        assertTrue(config.isEnabled());
        AppRule.waitFor(() -> session().getState() == JXConversation.State.ACTIVE);
        assertTrue(session().getAgentName().startsWith("客服"));
        assertTrue(boxed().contains("转人工"));

        assertEquals(0, request(6, null));

        // the rating: out of range fails and marks nothing, 4 is taken and marks the session and the message
        List<String> events = new ArrayList<>();
        // A score of 0 with no message gives start followed by failed with code 0, and the session
        // stays unevaluated.
        SubmitSatisfactionTask rate = new SubmitSatisfactionTask(session(), null, 0);
        rate.setListener(listener(events));
        rate.execute();
        AppRule.waitFor(() -> events.size() == 2);
        assertEquals("[start, failed 0]", events.toString());
        assertFalse(session().isEvaluated());
        events.clear();
        // A score of 4 with the transfer message succeeds and marks both that message and the
        // session as evaluated.
        rate = new SubmitSatisfactionTask(session(), ask, 4);
        rate.setListener(listener(events));
        rate.execute();
        AppRule.waitFor(() -> events.size() == 2);
        assertEquals("[start, success]", events.toString());
        assertTrue(ask.isEvaluated());
        assertTrue(session().isEvaluated());
    }

    /**
     * Reads up to 100 messages from index 0 of the box and returns their contents. JXException is
     * turned into an AssertionError so that callers need not declare it.
     */
    static List<String> boxed() {
        List<String> texts = new ArrayList<>();
        try {
            for (JXMessage m : JXImManager.McsUser.getInstance().getMessagesInBox(0, 100, null)) {
                texts.add(m.getContent());
            }
        } catch (JXException e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    @Test
    public void voiceMessagePlays() throws Exception {
        JXCustomerConfig customer = new JXCustomerConfig();
        customer.setCid("13800000006");
        JXImManager.Config.getInstance().setCustomerConfig(customer);
        // The chat screen is built straight from its class, and the test waits for a non-null
        // ACTIVE session before sending voice.
        JXInitActivity chat = Robolectric.buildActivity(JXInitActivity.class).setup().get();
        AppRule.waitFor(() -> session() != null && session().getState() == JXConversation.State.ACTIVE);

        File file = new File(chat.getFilesDir(), "voice.amr");
        // A small file is written at the voice path because playback needs the file to exist; the
        // later .gone path covers a missing file.
        Files.write(file.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // The shadow player is told that this source lasts 2000 ms, so playback ends once the
        // looper clock passes 2000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // A length of 2 is what makes the row label read 2'' in the search below.
        VoiceMessage voice = new VoiceMessage(file.getAbsolutePath(), 2, JXMessage.ChatType.CUSTOMER_SERVICE);
        JXImManager.Message.getInstance().sendMessage(voice);
        AppRule.waitFor(() -> box(chat).contains("已收到您的语音留言，我们会尽快处理。"));
        MessageItemView row = null;
        RecyclerView rv = chat.findViewById(R.id.jx_init_rv);
        // Finds the row whose text is 2''; if several match the last one wins, and if none match
        // row stays null and the next line throws.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView content = rv.getChildAt(i).findViewById(R.id.jx_init_item_content_tv);
            if ("2''".equals(content.getText().toString())) row = (MessageItemView) rv.getChildAt(i);
        }
        ImageView icon = row.findViewById(R.id.jx_init_item_voice_iv);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // a tap plays it through the loudspeaker; it stops by itself at its end
        row.performClick();
        // While playing, the static flag is set, ChatConfig holds the message id as its session
        // id, speakerphone is on and the icon is an AnimationDrawable.
        assertTrue(VoicePlayer.playing);
        assertEquals(voice.getMessageId(), ChatConfig.getInstance().getSessionId());
        assertTrue(((AudioManager) chat.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        assertTrue(icon.getDrawable() instanceof AnimationDrawable);
        // Advancing 2100 ms passes the 2000 ms length, so the player stops on its own, clears the
        // session id and puts back the still icon a3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(VoicePlayer.playing);
        assertNull(ChatConfig.getInstance().getSessionId());
        assertEquals(R.drawable.jx_voice_send_playing_a3, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // a second tap on the playing message stops it; a missing file plays nothing
        row.performClick();
        assertTrue(VoicePlayer.playing);
        row.performClick();
        assertFalse(VoicePlayer.playing);
        // A player for a path that does not exist is clicked directly, and nothing plays.
        new VoicePlayer(new VoiceMessage(file.getAbsolutePath() + ".gone", 1, JXMessage.ChatType.CUSTOMER_SERVICE), null, icon, row, chat).onClick(row);
        assertFalse(VoicePlayer.playing);
    }

    /**
     * Records each callback as a string: start, success, or failed followed by the error code.
     */
    static SubmitSatisfactionTask.SatisfactionListener listener(List<String> events) {
        return new SubmitSatisfactionTask.SatisfactionListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailed(int errorCode) {
                events.add("failed " + errorCode);
            }

            @Override
            public void onStart() {
                events.add("start");
            }
        };
    }
}
