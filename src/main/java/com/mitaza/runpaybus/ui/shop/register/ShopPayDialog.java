/*
 * A payment-choice dialog that slides up from the bottom of the screen and reports the chosen
 * option through PayListener. Tapping either option row swaps the check and uncheck images between
 * the two SquareImageViews and sets payType to 1 or 2. The recharge button passes the current
 * payType to onPay and then dismisses the dialog. The listener is given in the constructor and is
 * used only by that button.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.f.b_2;

public class ShopPayDialog extends BaseDialog {

    SquareImageView wxPayImage;

    SquareImageView aliPayImage;

    PayListener listener;

    /**
     * Starts at 1, so pressing the button without tapping either row reports 1.
     */
    int payType=1;

    public ShopPayDialog(Context context, int themeResId,PayListener listener) {
        super(context, themeResId);
        this.listener=listener;
    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView() {
        Button button=findViewById(R.id.recharge_btn);
        wxPayImage=findViewById(R.id.shop_wx_pay_img);
        aliPayImage=findViewById(R.id.shop_aipay_pay_img);

        // The listener is called before the dialog is dismissed, and a null listener passed to the
        // constructor would throw here.
        button.setOnClickListener(view->{
            listener.onPay(payType);
            dialogDismiss();
        });

        // Each row handler sets both images, so exactly one option shows as checked after any tap.
        findViewById(R.id.ll_shop_wx_pay).setOnClickListener(view -> {
            wxPayImage.setImageResource(R.mipmap.img_wallet_pay_check);
            aliPayImage.setImageResource(R.mipmap.img_unselect);
            payType=1;
        });
        findViewById(R.id.ll_shop_aipay_pay).setOnClickListener(view -> {
            wxPayImage.setImageResource(R.mipmap.img_unselect);
            aliPayImage.setImageResource(R.mipmap.img_wallet_pay_check);
            payType=2;
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        // Clears the decor view's default padding so the content can reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度
        lp.width = b_2.j(1080);
        lp.height=b_2.g(1391);
        window.setAttributes(lp);
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_shop_pay;
    }

    public interface PayListener {
        void onPay(int payType);
    }
}
