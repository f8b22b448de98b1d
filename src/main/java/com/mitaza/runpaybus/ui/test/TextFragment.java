/*
 * Declares one abstract click handler per home-screen button, each tied to a view id by
 * ButterKnife's @OnClick. A concrete subclass supplies the behaviour, and TextFragment_ViewBinding
 * does the wiring. startRunBtn, loginBtn, myBtn, verificationBtn and paypwdBtn are
 * package-private, so only a subclass in this package can implement them.
 */
package com.mitaza.runpaybus.ui.test;

import butterknife.OnClick;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

public abstract  class TextFragment extends BaseFragment {
    @OnClick(R.id.home_start_run_btn)
    abstract void startRunBtn();

    @OnClick(R.id.home_message_btn)
    public abstract  void messageBtn();

    @OnClick(R.id.home_exercise_btn)
    public abstract  void homeExerciseBtn();

    @OnClick(R.id.home_shop_comment_btn)
    public abstract  void home_shop_comment_btn() ;

    @OnClick(R.id.home_login_btn)
    abstract void loginBtn();

    @OnClick(R.id.home_my_btn)
    abstract void myBtn();

    @OnClick(R.id.home_wallte_btn)
    public abstract  void onHomeWallteBtnClicked() ;

    @OnClick(R.id.home_recharge_btn)
    public abstract  void onHomeRechargeBtnClicked();

    @OnClick(R.id.home_kefu_btn)
    public abstract  void onKefuBtn() ;

    /**
     * Bound to home_make_classift_btn.
     */
    @OnClick(R.id.home_make_classift_btn)
    public abstract  void onViewClicked();
    @OnClick(R.id.home_verification_btn)
    abstract void verificationBtn();

    @OnClick(R.id.home_make_task_btn)
    public abstract void taskBtn();

    @OnClick(R.id.home_paypwd_btn)
    abstract void paypwdBtn();

    @OnClick(R.id.home_shop_register_btn)
    public abstract  void shopRegisterBtn() ;

    /**
     * Bound to home_upimg_btn.
     */
    @OnClick(R.id.home_upimg_btn)
    public abstract  void shareBtn();
}
