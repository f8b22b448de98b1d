package com.mitaza.runpaybus.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jxccp.im.chat.common.message.JXConversation;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.MainActivity;
import com.mitaza.runpaybus.ui.my.MyFragment;
import com.mitaza.runpaybus.ui.service.task.ServiceRequestTask;
import com.mitaza.runpaybus.ui.service.task.SubmitSatisfactionTask;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** C1 open the chat, C3 message box, C4 service requests, C5 rating, C11 entities/callbacks as the flow uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ChatTest {

    @Rule
    public AppRule app = new AppRule();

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

    static void send(JXInitActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.jx_init_input_et)).setText(text);
        chat.findViewById(R.id.jx_init_send_btn).performClick();
        AppRule.idle();
    }

    /** The agent's timed answers are posted on the main looper's clock: let it run on until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void chatFromMyTab() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        MainActivity main = AppRule.open("/main/MainActivity");
        MyFragment my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = (MyFragment) f;
        }
        my.getView().findViewById(R.id.my_setvice_rtv).performClick();
        AppRule.idle();
        JXInitActivity chat = AppRule.openNext();
        TextView empty = chat.findViewById(R.id.jx_init_empty_tv);

        // the session is requested: an agent takes it and greets through the event listener
        waitFor(() -> box(chat).size() == 1);
        assertEquals(1, box(chat).size());
        assertTrue(box(chat).get(0), box(chat).get(0).startsWith("您好，客服"));
        assertEquals(View.GONE, empty.getVisibility());
        JXConversation session = JXImManager.McsUser.getInstance().getConversation();
        assertEquals(JXConversation.State.ACTIVE, session.getState());

        // the merchant sends two messages; they show at once, the replies arrive later
        send(chat, "订单什么时候发货");
        send(chat, "  ");
        send(chat, "请尽快处理");
        assertEquals(3, box(chat).size());
        assertEquals("请尽快处理", box(chat).get(2));
        assertEquals("", ((EditText) chat.findViewById(R.id.jx_init_input_et)).getText().toString());
        waitFor(() -> box(chat).size() == 5);
        assertEquals("已收到您的消息：请尽快处理。我们会尽快处理。", box(chat).get(4));
    }
}
