/*
 * Drives three payment dialogs shown over a real app screen opened through AppRule.open, and
 * records callback events in the shared heard list. The password sheet gets its digits through the
 * pass layout's input connection, as a soft keyboard would send them. The test checks that the
 * callback fires once six digits have arrived, and again after clearPassword resets the entry. The
 * cancel-order sheet is checked for focus and a visible soft keyboard. The pay-state dialog is
 * checked for the title and button text it picks from its state code and its optional text
 * arguments.
 */
package com.mitaza.runpaybus.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.EditorInfo;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pay-password sheet, its copy and the payment result dialog, shown over an app screen. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * An instance field, so JUnit's new instance per method gives each test an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void payPasswordSheetReportsSixDigitsAndForget() throws Exception {
        Activity host = AppRule.open("/my/setAutonymActivity");
        // The first argument is the text shown in tv_content, and R.style.dialog is the theme.
        PayPwdDialog sheet = new PayPwdDialog("提现金额50元", host, R.style.dialog, new PayPwdDialog.PayPwdCallback() {
            @Override
            public void onPasswordFinished(String password) {
                heard.add("pwd " + password);
            }

            @Override
            public void onForgetPassword() {
                heard.add("forget");
            }
        });
        sheet.show();
        AppRule.idle();
        assertEquals("提现金额50元", AppRule.text(sheet, R.id.tv_content));
        // commitText on a fresh input connection types digits as an IME would; five digits are not
        // yet enough to report anything.
        sheet.findViewById(R.id.passLayout).onCreateInputConnection(new EditorInfo()).commitText("12345", 1);
        assertTrue(heard.isEmpty());
        // The sixth digit completes the entry, so onPasswordFinished receives 123456 as one
        // string.
        sheet.findViewById(R.id.passLayout).onCreateInputConnection(new EditorInfo()).commitText("6", 1);
        sheet.findViewById(R.id.forget_pwd).performClick();
        assertEquals(List.of("pwd 123456", "forget"), heard);
        // the caller clears it for another try; the close icon reports nothing
        sheet.clearPassword();
        sheet.findViewById(R.id.passLayout).onCreateInputConnection(new EditorInfo()).commitText("654321", 1);
        // The close icon dismisses the sheet without adding to heard, as the final list shows.
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(List.of("pwd 123456", "forget", "pwd 654321"), heard);
    }

    @Test
    public void cancelOrderSheetTakesThePasswordAndStaysUp() throws Exception {
        Activity host = AppRule.open("/my/setAutonymActivity");
        CancelOrderConditionDialog sheet = new CancelOrderConditionDialog(host);
        sheet.show();
        AppRule.idle();
        // The sheet focuses the password layout as it opens and shows the soft keyboard; the
        // shadow input method manager reports whether the keyboard is shown.
        assertTrue(sheet.findViewById(R.id.passLayout).hasFocus());
        assertTrue(shadowOf((InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Back is ignored, so the sheet stays up.
        sheet.onBackPressed();
        assertTrue(sheet.isShowing());
    }

    @Test
    public void payStateDialogShowsSuccessOrFailureWithItsActions() throws Exception {
        Activity host = AppRule.open("/my/setAutonymActivity");
        PayStateDialog.PayStateCallback callback = new PayStateDialog.PayStateCallback() {
            @Override
            public void onConfirm() {
                heard.add("confirm");
            }

            @Override
            public void close() {
                heard.add("close");
            }

            @Override
            public void onRetry() {
                heard.add("retry");
            }
        };
        // State 1 with a null first argument shows the success title 支付成功, and the third argument
        // becomes the yes-button label; its click reports confirm and dismisses the dialog.
        PayStateDialog paid = new PayStateDialog(null, "返回", "完成", host, R.style.dialog, 1, callback);
        paid.show();
        assertEquals("支付成功", AppRule.text(paid, R.id.pay_sate_tv));
        assertEquals("完成", AppRule.text(paid, R.id.pay_sate_yes));
        paid.findViewById(R.id.pay_sate_yes).performClick();
        assertFalse(paid.isShowing());

        // With state 2 the first argument becomes the title, and the yes button reports retry
        // instead of confirm.
        PayStateDialog failed = new PayStateDialog("余额不足", null, "重试", host, R.style.dialog, 2, callback);
        failed.show();
        assertEquals("余额不足", AppRule.text(failed, R.id.pay_sate_tv));
        failed.findViewById(R.id.pay_sate_yes).performClick();
        // With state 0 and an empty first argument, the title falls back to 支付密码错误; the close icon
        // reports close and dismisses the dialog.
        PayStateDialog wrongPwd = new PayStateDialog("", null, null, host, R.style.dialog, 0, callback);
        wrongPwd.show();
        assertEquals("支付密码错误", AppRule.text(wrongPwd, R.id.pay_sate_tv));
        wrongPwd.findViewById(R.id.pay_sate_close).performClick();
        assertFalse(wrongPwd.isShowing());
        // One entry per click, in order: confirm from state 1, retry from state 2, close from the
        // close icon.
        assertEquals(List.of("confirm", "retry", "close"), heard);
    }
}
