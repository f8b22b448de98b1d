/*
 * Fragment-activity variant of the MVP base: onCreate stores the saved state, locks portrait,
 * inflates the subclass layout, makes the window background transparent, binds ButterKnife views,
 * builds the presenter and binds it when this is a BaseView, then runs initData. Unlike
 * BaseActivity it keeps no RxManager of its own, so onDestroy stops only the presenter and drops
 * the ActivityStack entry.
 */
package com.mitaza.runpaybus.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.utils.general.PresenterFactory;
import com.mitaza.runpaybus.widget.group.TitleView;

public abstract class BaseFragmentActivity<T extends BasePresenter> extends FragmentActivity implements TitleView.OnTitleClickListener {
    public Bundle savedInstanceState;
    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        //初始化
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Acts on the window of whatever getActivity() returns, so subclasses must return this
        // activity.
        getActivity().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        ButterKnife.bind(this);
        mPresenter = (T) PresenterFactory.create(this);
        if (this instanceof BaseView) {
            //与P绑定
            mPresenter.setVM(this);
        }
        // Unlike BaseActivity, initData here runs after setVM, so the presenter is already bound.
        initData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();//取消网络访问
        }
        ActivityStack.getInstance().remove(ActivityStack.getInstance().findActivity(getActivity().getClass()));
    }

    /**
     * 得到Context
     *
     * @return Activity Context
     */
    protected abstract Activity getActivity();

    /**
     * 得到activity布局的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same ActivityStack lookup and removal as in onDestroy.
        ActivityStack.getInstance().remove(ActivityStack.getInstance().findActivity(getActivity().getClass()));
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
