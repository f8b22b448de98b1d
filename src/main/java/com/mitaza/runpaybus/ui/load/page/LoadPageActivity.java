/*
 * Guide pager screen. When the presenter starts it calls showPages, which fills a ViewPager with
 * three image pages, and the open button is shown only while the last page is selected. Tapping
 * that button saves the app version name under a prefs key, then routes to the main or login
 * screen depending on UserStore.isLoggedIn() and finishes this activity.
 */
package com.mitaza.runpaybus.ui.load.page;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.ui.base.BaseFragmentActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/load/LoadPageActivity")
public class LoadPageActivity extends BaseFragmentActivity<LoadPagePresenter> implements LoadPageView {

    @BindView(R.id.id_pageActivity_vp)
    ViewPager vp;

    @BindView(R.id.id_pageActivity_open_btn)
    Button openBtn;

    List<Fragment> pages = new ArrayList<>();

    @Override
    public void showPages() {
        // pages is appended to rather than replaced, so each call adds three more fragments to the
        // list given to the adapter.
        pages.add(new PageImageFragment(R.mipmap.img_title_back));
        pages.add(new PageImageFragment(R.mipmap.img_title_back));
        pages.add(new PageImageFragment(R.mipmap.img_title_back));

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), pages);
        vp.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // throttleFirst passes the first click and drops any others within the next 1000 ms, so a
        // double tap cannot navigate twice.
        com.jakewharton.rxbinding.view.RxView.clicks(openBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            PrefsUtils.saveMobile("MOBILE_PAGEINDEX", AppUtils.getVersionName(AppContext.getAppContext()));
            if (UserStore.isLoggedIn()) {
                goToMain();
            } else {
                goToLogin();
            }
        });
    }

    @OnPageChange(R.id.id_pageActivity_vp)
    void onPageSelected(int postion) {
        // Index 2 is the third and last page added by showPages; if the page count changes, this
        // index must change with it.
        if (postion == 2) {
            openBtn.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            // The button fades from fully transparent to opaque over 500 ms each time the last
            // page is selected.
            set.playTogether(ObjectAnimator.ofFloat(openBtn, "alpha", 0.f, 1f));
            set.setDuration(500).start();
        } else {
            openBtn.setVisibility(View.GONE);
        }
    }

    public void goToLogin() {
        ARouter.getInstance()
                .build( "/login/LoginActivity")
                .navigation();
        finish();
    }

    public void goToMain() {
        ARouter.getInstance()
                .build( "/main/MainActivity")
                .navigation();
        finish();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_page;
    }

    /**
     * The loading, content and toast callbacks from BaseView do nothing on this screen.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void loading() {

    }

    @Override
    public void toastShow(String message) {

    }
}
