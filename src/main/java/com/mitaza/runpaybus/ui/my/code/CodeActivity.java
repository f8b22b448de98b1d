/*
 * Shows a QR code for the logged-in user's business and links to the scanner screen. On initData,
 * generateQrCode reads the stored user id and asks the createBusQRCode endpoint for the business
 * record. It then encodes that id and the returned business name into a bitmap for the square
 * image view; any failure only shows a toast. The request is added to mRxManage, and both the
 * close and scan buttons go through onclick.
 */
package com.mitaza.runpaybus.ui.my.code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.CodeBean;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.GsonUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.SquareImageView;

@Route(path = "/my/CodeActivity")
public class CodeActivity extends BaseActivity {
    @BindView(R.id.map_screen_img)
    SquareImageView mImageView;
    /**
     * Holds the business name from the last 200 response. It starts as an empty string so it is
     * not null before any response arrives.
     */
    String businessName = "";

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initData() {
        generateQrCode();
    }

    private void generateQrCode() {
        // The user id stored at login is used as the business id, both in the request parameters
        // and in the encoded QR text.
        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "createBusQRCode",
                ApiParams.businessQueryParams(id)).subscribe(allData -> {
                // Only a 200 code draws the image. Other codes and request errors leave the view
                // unchanged and show why.
                if(allData.get("code").getAsInt() == 200){
                    // The data object is turned back into a JSON string so GsonUtils can map it
                    // onto CodeBean.
                    String data = allData.getAsJsonObject("data").toString();
                    CodeBean codeBean = GsonUtils.fromJson2(data, CodeBean.class);
                    businessName = codeBean.getBusinessName();
                    // The QR code carries the business id and name for the payer's scanner
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("businessId="+id+",businessName="+businessName, BGAQRCodeUtil.dp2px(this,150.0F));
                    mImageView.setImageBitmap(bitmap);
                } else {
                    SafeToast.showToast(ApiErrorParser.parseErrorMessage(allData, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
        }, e->{
            SafeToast.showToast(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    @OnClick({R.id.img_close, R.id.pay_scan_tv})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.pay_scan_tv:
                // The scanner opens on top of this screen without finishing it, so going back from
                // the scanner returns here.
                ARouter.getInstance().build("/my/ZxingScanActivity").navigation();
                break;
        }
    }
}
