/*
 * Base activity for MVP screens: onCreate locks portrait, inflates the subclass layout, binds
 * ButterKnife views, builds the presenter through PresenterFactory, runs the subclass init hooks
 * and, when the activity is a BaseView, hands itself to the presenter. onDestroy stops the
 * presenter's subscriptions, clears this activity's own RxManager and drops its ActivityStack
 * entry, and onBackPressed drops that entry too. Runtime permission results go to EasyPermissions,
 * which calls back into onPermissionsGranted and onPermissionsDenied here. getResources applies
 * AutoSize density conversion each time it is called.
 */
package com.mitaza.runpaybus.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.rx.RxManager;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.utils.general.PresenterFactory;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<T extends BasePresenter> extends AutoLayoutActivity implements TitleView.OnTitleClickListener, EasyPermissions.PermissionCallbacks {
    public T mPresenter;//MVP的Presenter层
    public HttpRequester mNetWorkDP = new HttpRequester();//网络Dispacher
    protected RxManager mRxManage = new RxManager();//RXJava的Disposable,管理Observable生命周期

    /**
     * Kept from onCreate so subclasses can read the restored state later; it is null on a fresh
     * start.
     */
    public Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        //初始化
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = (T) PresenterFactory.create(this);
        // initMView and initData run before setVM, so the presenter's view, HttpRequester and
        // RxManager are still unset while these hooks run.
        initMView();
        initData();
        if (this instanceof BaseView) {
            //与P绑定
            mPresenter.setVM(this);
        }

    }

    /**
     * 初始化视图
     */
    protected void initMView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();//取消网络访问
        }
        mRxManage.clear();
        // Removes whatever ActivityStack.findActivity returns for the class of getActivity();
        // getActivity is abstract, so each subclass must return a live activity here.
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
        // Also drops the ActivityStack entry, using the same lookup that onDestroy repeats.
        ActivityStack.getInstance().remove(ActivityStack.getInstance().findActivity(getActivity().getClass()));
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }
    @Override
    public void onRightClick() {

    }

    @Override
    public Resources getResources() {
        // The AutoSize global density conversion runs on every resource lookup, just before the
        // resources are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base handler runs first; EasyPermissions then parses the results and calls
        // onPermissionsGranted or onPermissionsDenied on this activity, since it implements the
        // callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //将结果转发给EasyPermission

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The description lines are built only when at least one denied permission was marked
        // never-ask-again, one line per recognised permission; permissions outside the six checks
        // add nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            StringBuffer buffer=new StringBuffer();
            for (int i = 0; i < perms.size(); i++) {
                if(Manifest.permission.WAKE_LOCK.equals(perms.get(i))){
                    buffer.append("允许程序在手机屏幕关闭后后台进程仍然运行"+"\n");
                }
                if(Manifest.permission.ACCESS_WIFI_STATE.equals(perms.get(i))){
                    buffer.append("允许程序获取当前WiFi接入的状态以及WLAN热点的信息"+"\n");
                }
                if(Manifest.permission.READ_PHONE_STATE.equals(perms.get(i))){
                    buffer.append("允许程序访问电话状态"+"\n");
                }
                if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(perms.get(i))){
                    buffer.append("程序可以读取设备外部存储空间"+"\n");
                }
                if(Manifest.permission.CAMERA.equals(perms.get(i))){
                    buffer.append("允许程序访问摄像头进行拍照"+"\n");
                }
                if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perms.get(i))){
                    buffer.append("程序可以写入设备外部存储空间"+"\n");
                }

            }
        }
    }
}
