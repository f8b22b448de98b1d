/*
 * Base dialog fragment: it applies a no-title dialog style, inflates the subclass layout, then
 * calls initView, initWindow and initData in that order before returning the view. initWindow
 * shapes the dialog window with the gravity from initGravity, and findViewById searches the stored
 * root view.
 */
package com.mitaza.runpaybus.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mitaza.runpaybus.R;
import com.zhy.autolayout.f.b_2;

public abstract class BaseDialogFragment extends DialogFragment {
    private Context context;
    View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set in onCreate, before the dialog is built, so the no-title style and theme take effect
        // on it.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container);
        b_2.a(view);
        initView();
        // initWindow uses getDialog(), which is null if the fragment is not shown as a dialog.
        initWindow();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 隐藏布局
     */
    public void dialogDismiss() {
        this.dismiss();
    }
    /**
     * 显示布局
     */
    public void dialogShow(FragmentManager manager){
        this.show(manager, "");
    }
    /**
     * 引用布局
     */
    public abstract int getLayout();

    /**
     * 得到类似findViewById
     * @param id
     * @param <T>
     * @return
     */
    public <T extends View> T findViewById(int id){
        // Searches only under the view stored in onCreateView; calling this earlier throws
        // NullPointerException.
        return view.findViewById(id);
    }

    /**
     * 控制位置
     */
    protected abstract int initGravity();
    /**
     * 控制弹框
     */
    protected void initWindow() {
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        //去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // This replaces the wrap-content width set above, while the height stays wrap-content.
        lp.width = b_2.j(980);
        //设置属性
        window.setAttributes(lp);
    }

    /**
     * 初始化View
     */
    protected abstract void initView();
    /**
     * 初始化Data
     */
    protected abstract void initData();

}
