/*
 * Runs a camera QR scanner screen that is also its own scan delegate. initData registers the
 * delegate and then makes two calls on the scan view. A decoded result is shown in the title and
 * triggers a short vibration. The brightness callback edits the scan box tip, and a flag picks
 * which of two scan-view calls the flashlight button makes next.
 */
package com.mitaza.runpaybus.ui.my.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;

@Route(path = "/my/ZxingScanActivity")
public class ZxingScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    /**
     * Starts true, so the first flashlight click takes the m() branch; each click flips the flag,
     * which alternates between the two calls.
     */
    boolean flashOn = true;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_scan;
    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
        mZXingView.t();
        mZXingView.x();
    }

    /**
     * Returning from another activity repeats the x() call made at the end of initData.
     */
    @Override
    protected void onActivityResult(int OrderID, int resultCode, Intent mIntent) {
        super.onActivityResult(OrderID, resultCode, mIntent);
        mZXingView.x();
    }

    private void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds; it is called only after a successful decode.
        vibrator.vibrate(200);
    }

    @OnClick({R.id.img_close, R.id.open_flashlight, R.id.tv_scan_pay})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            // The close icon and the scan-to-pay text both fall through to finish.
            case R.id.tv_scan_pay:
                finish();
                break;
            case R.id.open_flashlight:
                if (flashOn) {
                    mZXingView.m();
                    flashOn = false;
                } else {
                    mZXingView.c();
                    flashOn = true;
                }
                break;
        }
    }

    //处理扫描结果
    @Override
    public void onScanQRCodeSuccess(String result) {
        // The decoded text replaces the screen title, after a label meaning "scan result is:".
        setTitle("扫描结果为：" + result);
        vibrate2();
        mZXingView.w();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    // Appends or removes the "too dark" hint on the scan box tip
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint begins with a newline, so it sits on its own line below the original tip. The
        // contains check stops repeated dark callbacks from adding it twice. Cutting at its index
        // restores the original tip: for example, "Scan" becomes "Scan\n…" when dark and goes back
        // to "Scan" when bright.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }
}
