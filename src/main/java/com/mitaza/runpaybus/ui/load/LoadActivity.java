/*
 * Splash screen that shows a countdown and then opens the main or login screen, depending on
 * UserStore.isLoggedIn(). The countdown's completion and the close button both lead to the same
 * goToMain/goToLogin choice. The clicked flag stops the countdown from navigating a second time
 * after a tap, and onDestroy unsubscribes the countdown.
 */
package com.mitaza.runpaybus.ui.load;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.utils.general.CountdownUtils;

import rx.Observer;
import rx.Subscription;

@Route(path = "/load/LoadActivity")
public class LoadActivity extends Activity {

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.id_load_img)
    ImageView img;

    @BindView(R.id.close_ll)
    LinearLayout closeLl;

    /**
     * Set by onClick before it navigates. finish() does not destroy the activity at once, so the
     * countdown can still complete afterwards and must see this flag.
     */
    boolean clicked;

    Subscription countdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startCountdown();
    }

    /**
     * 启动倒计时
     */
    protected void startCountdown() {
        countdownSubscription = CountdownUtils.createCountdown(5)
                      .subscribe(new Observer<Integer>() {

                          // Errors are ignored; after one, only the close button leaves this
                          // screen.
                          @Override
                          public void onError(Throwable e) {

                          }

                          @Override
                          public void onCompleted() {
                              if(clicked) return;
                              if (UserStore.isLoggedIn()) {
                                  goToMain();
                              } else {
                                  goToLogin();
                              }
                          }

                          @Override
                          public void onNext(Integer integer) {
                              tvNum.setText(integer + "");
                          }
                      });
    }

    public void goToLogin() {
        ARouter.getInstance()
                .build( "/login/LoginActivity")
                .navigation();
        // finish() takes the splash off the back stack, so pressing Back on the next screen does
        // not return here.
        finish();
    }

    public void goToMain() {
        ARouter.getInstance()
                .build( "/main/MainActivity")
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext from writing to tvNum and onCompleted from navigating once
        // the activity is gone.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.close_ll)
    public void onClick() {
        clicked = true;
        if (UserStore.isLoggedIn()) {
            goToMain();
        } else {
            goToLogin();
        }
    }
}
