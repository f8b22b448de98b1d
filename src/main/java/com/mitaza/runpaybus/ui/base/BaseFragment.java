/*
 * Base fragment for MVP screens: onCreate caches the host activity and saved state, onCreateView
 * inflates and binds the layout, and onActivityCreated builds the presenter, binds it when this is
 * a BaseView, then runs initData. onDestroy stops the presenter's subscriptions, clears the
 * fragment's RxManager and releases the ButterKnife binding.
 */
package com.mitaza.runpaybus.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitaza.runpaybus.rx.RxManager;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.utils.general.PresenterFactory;
import com.mitaza.runpaybus.widget.group.TitleView;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements TitleView.OnTitleClickListener{
    public Activity mActivity;
    public T mPresenter;//MVP的Presenter层
    public HttpRequester mNetWorkDP = new HttpRequester();//网络Dispacher
    protected RxManager mRxManage = new RxManager();//RXJava的Disposable,管理Observable生命周期

    public Bundle savedInstanceState;

    View view;
    /**
     * Returns null until onCreateView has run.
     */
    public View getLayoutView(){return view;}

    public abstract int getLayoutId();
    public abstract void initData();
    private Unbinder unbinder;
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = (T) PresenterFactory.create(this);
        if (this instanceof BaseView) {
            //与P绑定
            mPresenter.setVM(this);
        }
        // initData runs after setVM and after the view is inflated and bound, since
        // onActivityCreated follows onCreateView.
        initData();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Cached in onCreate, after the fragment is attached, so getActivity() is non-null here.
        mActivity = getActivity();

    }

    /**
     *  刷新界面数据
     */
    public void refreshUI() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout parameters are not resolved against the
        // container.
        view = inflater.inflate(getLayoutId(),null);
        // unbinder is set only here. A fragment destroyed before its view was made has none.
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void onBackClick() {
        // Delegates to the host activity's back handling; getActivity() is null once the fragment
        // is detached.
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();//取消网络访问
        }
        mRxManage.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
