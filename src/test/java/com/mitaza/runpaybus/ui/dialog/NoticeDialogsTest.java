/*
 * Shows four dialogs over a plain Activity and checks their window gravity, their width and how
 * each one closes. The certification prompt is reopened with dialogShow after each way of closing
 * it. One shared list records its callbacks in order, so the final equality proves which closings
 * reported and which stayed silent. The other three notices run through one loop, with a parallel
 * array of expected widths read at the same index.
 */
package com.mitaza.runpaybus.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The notices nothing opens yet: certification prompt, logout, leave-app and pay-pwd set. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * JUnit creates a new test instance for each method, so each test gets its own freshly set-up
     * host activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void certificationPromptReportsSubmitOrCloseAndDismisses() {
        List<String> heard = new ArrayList<>();
        CertificationDialog.CertificationCallback callback = new CertificationDialog.CertificationCallback() {
            @Override
            public void submit() {
                heard.add("submit");
            }

            @Override
            public void close() {
                heard.add("close");
            }
        };
        CertificationDialog prompt = new CertificationDialog(host, callback);
        prompt.dialogShow();
        assertEquals(Gravity.CENTER, prompt.getWindow().getAttributes().gravity);
        assertEquals(b_2.j(806), prompt.getWindow().getAttributes().width);
        prompt.findViewById(R.id.dialog_certifiication_submit).performClick();
        assertFalse(prompt.isShowing());
        // The same prompt object is shown again; each closing path below reopens this one
        // instance.
        prompt.dialogShow();
        prompt.findViewById(R.id.dialog_certifiication_close).performClick();
        assertFalse(prompt.isShowing());
        // the back key cancels it without a callback; without a callback the buttons still dismiss
        prompt.dialogShow();
        // The back key adds nothing to heard, which the final list check confirms.
        prompt.onBackPressed();
        assertFalse(prompt.isShowing());
        // With a null callback, the submit click must still dismiss the prompt without throwing.
        CertificationDialog bare = new CertificationDialog(host, null);
        bare.dialogShow();
        bare.findViewById(R.id.dialog_certifiication_submit).performClick();
        assertFalse(bare.isShowing());
        // Exactly two entries, in click order, both from the prompt that has a callback; the back
        // press and the bare prompt add none.
        assertEquals(List.of("submit", "close"), heard);
    }

    @Test
    public void noticesStayUntilTheCallerDismissesThem() {
        BaseDialog[] notices = {new LogoutDialog(host), new OutAppDialog(host), new PayPwdSucceedDialog(host)};
        // Read at the same index as notices: the first two expect b_2.j(806), the pay-pwd notice
        // b_2.j(518).
        int[] widths = {b_2.j(806), b_2.j(806), b_2.j(518)};
        for (int i = 0; i < notices.length; i++) {
            BaseDialog notice = notices[i];
            notice.dialogShow();
            assertEquals(widths[i], notice.getWindow().getAttributes().width);
            assertEquals(Gravity.CENTER, notice.getWindow().getAttributes().gravity);
            // Unlike the certification prompt, back leaves these showing; only dialogDismiss
            // closes them.
            notice.onBackPressed();
            assertTrue(notice.isShowing());
            notice.dialogDismiss();
            assertFalse(notice.isShowing());
        }
    }
}
