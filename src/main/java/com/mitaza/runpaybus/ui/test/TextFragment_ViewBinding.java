/*
 * Connects fifteen buttons in the fragment's view to TextFragment's abstract handlers and later
 * detaches them. The constructor finds each required view in source, keeps it in a field and gives
 * it a click listener that calls the matching target method. unbind then clears the target,
 * removes each listener and drops each view. unbind may run only once, because the cleared target
 * makes a second call throw IllegalStateException.
 */
package com.mitaza.runpaybus.ui.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class TextFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how unbind detects a repeated
     * call.
     */
    private TextFragment target;

    /**
     * Each view field holds one bound button so unbind can remove the listener it was given; all
     * fifteen are set in the constructor and nulled in unbind.
     */
    private View viewStartRun;

    private View viewLogin;

    private View viewMy;

    private View viewVerification;

    private View viewPaypwd;

    private View viewMessage;

    private View viewWallte;

    private View viewRecharge;

    private View viewExercise;

    private View viewMakeClassift;

    private View viewShopComment;

    private View viewKefu;

    private View viewShopRegister;

    private View viewUpimg;

    private View viewMakeTask;

    public TextFragment_ViewBinding(final TextFragment target, View source) {
        this.target = target;

        // One temporary is reused for every lookup; the field assignment after each lookup is what
        // keeps the view.
        View view;
        // findRequiredView throws if source has no home_start_run_btn, and the text names the
        // handler in that error message.
        view = Utils.findRequiredView(source, R.id.home_start_run_btn, "method 'startRunBtn'");
        viewStartRun = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous
        // click has been handled, so rapid repeat taps do not each call the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This target is the final constructor parameter, not the field, so the call would
                // still reach the fragment after unbind nulls the field; removing the listener in
                // unbind is what stops it.
                target.startRunBtn();
            }
        });
        // The login, my, verification and paypwd buttons follow the same find, store and listen
        // pattern.
        view = Utils.findRequiredView(source, R.id.home_login_btn, "method 'loginBtn'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_my_btn, "method 'myBtn'");
        viewMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_verification_btn, "method 'verificationBtn'");
        viewVerification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verificationBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_paypwd_btn, "method 'paypwdBtn'");
        viewPaypwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.paypwdBtn();
            }
        });
        // The message, wallte, recharge and exercise buttons are bound the same way.
        view = Utils.findRequiredView(source, R.id.home_message_btn, "method 'messageBtn'");
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messageBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_wallte_btn, "method 'onHomeWallteBtnClicked'");
        viewWallte = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeWallteBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recharge_btn, "method 'onHomeRechargeBtnClicked'");
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomeRechargeBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_exercise_btn, "method 'homeExerciseBtn'");
        viewExercise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.homeExerciseBtn();
            }
        });
        // home_make_classift_btn calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.home_make_classift_btn, "method 'onViewClicked'");
        viewMakeClassift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The handler name here repeats the view id.
        view = Utils.findRequiredView(source, R.id.home_shop_comment_btn, "method 'home_shop_comment_btn'");
        viewShopComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.home_shop_comment_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_kefu_btn, "method 'onKefuBtn'");
        viewKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKefuBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_shop_register_btn, "method 'shopRegisterBtn'");
        viewShopRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopRegisterBtn();
            }
        });
        // home_upimg_btn calls shareBtn.
        view = Utils.findRequiredView(source, R.id.home_upimg_btn, "method 'shareBtn'");
        viewUpimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareBtn();
            }
        });
        // This is the last binding; the constructor ends with all fifteen listeners set.
        view = Utils.findRequiredView(source, R.id.home_make_task_btn, "method 'taskBtn'");
        viewMakeTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.taskBtn();
            }
        });
    }

    /**
     * Clears the target first so a second call fails fast. Then, for every button, it removes the
     * listener before dropping the view, so later clicks no longer reach the fragment and the
     * binding holds no views.
     */
    @Override
    public void unbind() {
        // Every call after the first lands here, because the next line nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed in the same order the constructor set them, from start-run to
        // make-task.
        viewStartRun.setOnClickListener(null);
        viewStartRun = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewMy.setOnClickListener(null);
        viewMy = null;
        viewVerification.setOnClickListener(null);
        viewVerification = null;
        viewPaypwd.setOnClickListener(null);
        viewPaypwd = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewWallte.setOnClickListener(null);
        viewWallte = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewExercise.setOnClickListener(null);
        viewExercise = null;
        viewMakeClassift.setOnClickListener(null);
        viewMakeClassift = null;
        viewShopComment.setOnClickListener(null);
        viewShopComment = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
        viewShopRegister.setOnClickListener(null);
        viewShopRegister = null;
        viewUpimg.setOnClickListener(null);
        viewUpimg = null;
        viewMakeTask.setOnClickListener(null);
        viewMakeTask = null;
    }
}
