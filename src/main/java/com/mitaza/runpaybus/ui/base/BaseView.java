package com.mitaza.runpaybus.ui.base;

/**
 * view实体类
 */
public  interface BaseView {

    /**
     * 启动进度条
     */
    void loading();

    /**
     * view填充
     * 取消进度条
     */
    void showContent();

    /**
     * 报错信息
     * @param msg
     */
    void toastShow(String msg);

}
