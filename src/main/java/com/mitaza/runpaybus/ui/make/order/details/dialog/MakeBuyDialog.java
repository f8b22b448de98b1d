/*
 * Shows a bottom-anchored purchase sheet with a product image, price, stock count and a list of
 * sale options. The constructor only stores the data it is given. initView then reads those fields
 * to fill the views. Picking a sale option rewrites the price text through the adapter callback.
 * Tapping the signup view runs the caller's SignupListener and then closes the dialog.
 */
package com.mitaza.runpaybus.ui.make.order.details.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeSale;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.ui.make.order.details.j.SaleAttrAdapter;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;

import java.util.List;

public class MakeBuyDialog extends BaseDialog {
    TextView moneyTv;
    TextView countTv;
    ListView listView;
    TextView signupTv;
    SquareImageView icon;
    List<MakeSale> sales;
    SaleAttrAdapter adapter;
    String iconUrl;

    public interface SignupListener {
        public void action();
    }

    SignupListener signupListener;

    String count;

    String money;

    @Override
    protected int initGravity() {
        // initWindow also reads this value, so the dialog's gravity is set in one place.
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Relies on iconUrl, money, count and sales having been stored by the constructor before
        // this runs.
        icon = findViewById(R.id.make_buy_icon);
        moneyTv = findViewById(R.id.make_buy_money);
        countTv = findViewById(R.id.make_buy_count);
        listView = findViewById(R.id.make_buy_list);
        signupTv = findViewById(R.id.make_buy_signup);
        BitmapUtils.displayImage2(iconUrl, icon);
        moneyTv.setText(money);
        // count is shown as given after the fixed label; a null count appears as the text "null".
        countTv.setText("库存：" + count);
        adapter = new SaleAttrAdapter(getContext(), sales, new SaleAttrAdapter.OnSaleSelectListener() {
            @Override
            public void onSaleSelected(Double price) {
                // Replaces the shown price with the selected option's price; String.valueOf gives
                // 12.5 as "12.5" and 12.0 as "12.0", not the caller's original format.
                moneyTv.setText(String.valueOf(price));
            }
        });
        listView.setAdapter(adapter);
        signupTv.setOnClickListener(v -> {
            // The listener runs before the dialog is dismissed; a null signupListener throws here
            // and the dialog stays open.
            signupListener.action();
            dialogDismiss();
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        // Clearing the decor view's padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // These attributes are applied after setLayout, so the computed width and height replace
        // the WRAP_CONTENT sizes set above.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = com.zhy.autolayout.f.b_2.j(1080);
        layoutParams.height = com.zhy.autolayout.f.b_2.g(1391);
        window.setAttributes(layoutParams);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_make_buy;
    }

    @OnClick(R.id.make_buy_signup)
    public void onViewClicked() {}

    public MakeBuyDialog(Context context, String iconUrl, String money, String count, List<MakeSale> sales, SignupListener signupListener) {
        super(context);
        this.iconUrl = iconUrl;
        this.money = money;
        this.count = count;
        this.sales = sales;
        this.signupListener = signupListener;
    }
}
