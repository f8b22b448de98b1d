/*
 * Checks the feedback screen end to end against the test backend store: an empty description is
 * refused with a toast and stores nothing, a text-only submission stores one "feedbacks" row with
 * the logged-in client's id and phone, the tapped type, the text, an empty picture path and device
 * info, then closes the screen. A second submission with a gallery picture stores the uploaded
 * object's path and the object itself can be fetched back from the test host.
 */
package com.mitaza.runpaybus.ui.my.set.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Feedback: a type, the text, and an optional picture uploaded through OssUploader. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void feedbackIsSentWithItsTypeTextAndOptionalPicture() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        FeedBackActivity feedback = AppRule.open("/my/setFeebBcakActivity");
        // The assertions below read this same array after each submit and expect its size to grow
        // from 0 to 1 to 2, so they rely on it being the store's live list.
        JsonArray sent = app.store().list("feedbacks");

        // empty text: the code's message, nothing sent
        feedback.findViewById(R.id.my_outlogin_accunot_btn).performClick();
        // The empty-description check runs before anything is sent, which is why the row count is
        // still zero.
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent.size());

        // no picture
        feedback.findViewById(R.id.feed_back_type_3_tv).performClick();
        ((EditText) feedback.findViewById(R.id.feed_back_context_ed)).setText("希望支持批量上架");
        AppRule.click(feedback, R.id.my_outlogin_accunot_btn);
        // Exactly one row means a single tap on submit stores a single feedback.
        assertEquals(1, sent.size());
        JsonObject row = sent.get(0).getAsJsonObject();
        assertEquals("1001", row.get("clientId").getAsString());
        assertEquals("13800000001", row.get("clientPhone").getAsString());
        // This label is the type behind feed_back_type_3_tv, the option tapped above.
        assertEquals("新功能建议", row.get("feedbackType").getAsString());
        assertEquals("希望支持批量上架", row.get("feedbackDesc").getAsString());
        // Without a picture the URL field is still present but empty, not missing.
        assertEquals("", row.get("feedbackUrl").getAsString());
        // Device info is stored as a JSON string, so the test only looks for a "model" key inside
        // it.
        assertTrue(row.get("deviceInfo").getAsString().contains("\"model\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows its toast and then finishes the screen.
        assertTrue(feedback.isFinishing());

        // with a picture picked from the gallery (the picker's result handed to the screen's listener)
        feedback = AppRule.open("/my/setFeebBcakActivity");
        // Tapping the upload area opens the picker; pickImages then hands shot1.png to the screen
        // as if it had been chosen.
        feedback.findViewById(R.id.feed_back_up_flie).performClick();
        AppRule.pickImages("shot1.png");
        ((EditText) feedback.findViewById(R.id.feed_back_context_ed)).setText("扫码页面偶尔白屏");
        feedback.findViewById(R.id.my_outlogin_accunot_btn).performClick();
        // With a picture the upload finishes off the click's call, so the test polls for the
        // second row instead of asserting straight away.
        AppRule.waitFor(() -> sent.size() == 2);
        row = sent.get(1).getAsJsonObject();
        // No type was tapped on this fresh screen, so this is the type the screen starts with.
        assertEquals("功能异常", row.get("feedbackType").getAsString());
        // The stored URL is the object path under shopIcon/, not a full address.
        assertEquals("shopIcon/shot1.png", row.get("feedbackUrl").getAsString());
        // Reads the uploaded object back from the host given by the runpaybus.host property and
        // checks its length of 7 bytes.
        try (InputStream in = new URL(System.getProperty("runpaybus.host") + "/shopIcon/shot1.png").openStream()) {
            assertEquals(7, in.readAllBytes().length);
        }
    }
}
