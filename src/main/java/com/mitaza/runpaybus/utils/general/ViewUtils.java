/*
 * Binds widgets with RxJava. A TextView gets a 60-second resend countdown, a Button is enabled
 * only while every given EditText has non-blank text, and a clear icon shows while an EditText has
 * content. Only startCountdown returns its Subscription. The other two bindings keep theirs inside
 * the subscribe calls.
 */
package com.mitaza.runpaybus.utils.general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.mitaza.runpaybus.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class ViewUtils {

    /**
     * The Subscription is returned so the caller can stop the countdown. Unsubscribing before the
     * end skips onCompleted, so the view stays disabled.
     */
    public static Subscription startCountdown(final TextView textView) {
        return CountdownUtils
                .createCountdown(60)
                .doOnSubscribe(() -> textView.setEnabled(false))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_FF6010));
                        textView.setText("重新获取");
                        textView.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_b1b1b1));
                        textView.setText(integer + "s 重新获取");
                    }
                });
    }

    /**
     * Each EditText gets its own textChanges subscription, and any change rechecks all the fields.
     * textChanges also emits the current text when subscribed, so the button state is set as soon
     * as it is bound.
     */
    public static void bindButtonEnabled(final Button button, final EditText... editTexts) {
        Observable.from(editTexts)
                .subscribe(editText -> {
                    RxTextView.textChanges(editText)
                            .subscribe(charSequence -> {
                                // A one-element array lets the lambda update the flag. It works
                                // because Observable.from emits synchronously, so the value is
                                // ready before setEnabled. For example, fields "abc" and "  " give
                                // true && false = false.
                                final boolean[] enabled = {true};
                                Observable.from(editTexts)
                                        .subscribe(editText1 ->
                                                enabled[0] = (enabled[0] && editText1.getText().toString().trim().length() > 0));

                                button.setEnabled(enabled[0]);
                                if (enabled[0]) {
                                    // Text colour is white in both branches; only the background
                                    // changes, from the orange drawable to the grey one.
                                    button.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_FFFFFF));
                                    button.setBackground(BitmapUtils.getDrawableFromResource(R.drawable.draw_4_round_ff6010));
                                } else {
                                    button.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_FFFFFF));
                                    button.setBackground(BitmapUtils.getDrawableFromResource(R.drawable.draw_4_round_999999));
                                }
                            });
                });
    }


    public static void bindClearButton(final ImageView clearButton, final EditText editText) {
        // Clearing fires textChanges, so the subscription below hides the icon. The field is then
        // made focusable and focused before KeyboardUtils shows the keyboard.
        clearButton.setOnClickListener(view -> {
            editText.setText("");
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            KeyboardUtils.showKeyboard(editText);
        });
        RxTextView.textChanges(editText)
                .subscribe(charSequence -> {
                    if (charSequence.toString().trim().length() > 0) {
                        clearButton.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the icon's layout space, so the views around it don't
                        // shift as the text changes.
                        clearButton.setVisibility(View.INVISIBLE);
                    }
                });
    }
}
