/*
 * Presenter base: setVM stores the view, gives the presenter a fresh HttpRequester and RxManager,
 * then calls onStart; onDestroy clears that RxManager.
 */
package com.mitaza.runpaybus.ui.base;

import com.mitaza.runpaybus.rx.RxManager;
import com.mitaza.runpaybus.net.HttpRequester;

/**
 * presenter实体类
 * @param <T>
 */
public abstract class BasePresenter<T> {

    protected HttpRequester mNetWorkDP;//网络入口
    protected RxManager mRxManage;
    protected T mView;//泛型view

    /**
     * 绑定view
     * @param view 再创建mPresenter中的view中创建 绑定
     */
    public void setVM(T view) {
        this.mRxManage = new RxManager();
        this.mNetWorkDP = new HttpRequester();
        this.mView = view;
        onStart();
    }

    /**
     * 操作之前准备工作
     *
     */
    protected abstract void onStart();

    /**
     * 取消数据订阅
     */
    public void onDestroy() {
        // The null check covers a presenter whose setVM was never called.
        if (mRxManage != null) {
            mRxManage.clear();
        }
    }

}
