/*
 * Shows one order and lets the user choose an after-sale type: repair, exchange or return/refund.
 * initData reads the order as JSON from the makeOrder intent extra, fills the image, name and
 * price views, and makes the title's back button finish the screen. Each of the three choice rows
 * opens /make/MakeAfterApplyActivity. It passes the same order serialized again to JSON and a
 * title string naming the chosen type, so the next screen gets both extras.
 */
package com.mitaza.runpaybus.ui.make.after.data;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 售后类型选择界面
 * 类型 维修 换货 退货/退款
 */

@Route(path = "/make/MakeAfterDataActivity")
public class MakeAfterDataActivity extends BaseActivity {

    @BindView(R.id.make_after_data_title)
    TitleView title;
    @BindView(R.id.make_order_img)
    SquareImageView makeOrderImg;
    @BindView(R.id.make_order_title)
    TextView makeOrderTitle;
    @BindView(R.id.make_order_money_label)
    TextView makeOrderMoneyLabel;
    @BindView(R.id.make_order_money)
    TextView makeOrderMoney;
    @BindView(R.id.after_data_maintain)
    AutoLinearLayout afterDataMaintain;
    @BindView(R.id.after_data_barter)
    AutoLinearLayout afterDataBarter;
    @BindView(R.id.after_data_return)
    AutoLinearLayout afterDataReturn;
    /**
     * Parsed from the makeOrder extra in initData; stays null when that extra is absent or empty.
     */
    MakeOrder order;


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_after_data;
    }

    @Override
    protected void initData() {
        String makeOrderJson = getIntent().getStringExtra("makeOrder");
        // On a missing or empty extra the method stops here, so the back listener is never set and
        // the order views keep their layout contents.
        if (TextUtils.isEmpty(makeOrderJson)) {
            return;
        }
        order = new Gson().fromJson(makeOrderJson, MakeOrder.class);

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            // The right title action has no effect on this screen.
            @Override
            public void onRightClick() {

            }
        });

        // The image URL is built from the order's label image path, with the same computed size
        // argument passed twice.
        BitmapUtils.displayImage2(
                ImageUrls.buildUrl(order.getLabelImagePath(), com.zhy.autolayout.f.b_2.i(248),
                        com.zhy.autolayout.f.b_2.i(248)),
                makeOrderImg);
        makeOrderTitle.setText(order.getGoodsName());
        // The price is shown as String.valueOf renders it, with no currency formatting;
        // makeOrderMoneyLabel is not changed here.
        makeOrderMoney.setText(String.valueOf(order.getPrice()));
    }

    @OnClick({R.id.after_data_maintain, R.id.after_data_barter, R.id.after_data_return})
    public void onViewClicked(View view) {
        // The three cases differ only in the title extra; their ids are the ones in the @OnClick
        // list, so default is reached only when some other view calls this method.
        switch (view.getId()) {
            case R.id.after_data_maintain:
                ARouter.getInstance()
                        .build("/make/MakeAfterApplyActivity")
                        .withString("makeOrder", new Gson().toJson(order))
                        .withString("title", "维修")
                        .navigation();
                break;
            case R.id.after_data_barter:
                ARouter.getInstance()
                        .build("/make/MakeAfterApplyActivity")
                        .withString("makeOrder", new Gson().toJson(order))
                        .withString("title", "换货")
                        .navigation();
                break;
            case R.id.after_data_return:
                ARouter.getInstance()
                        .build("/make/MakeAfterApplyActivity")
                        .withString("makeOrder", new Gson().toJson(order))
                        .withString("title", "退货/退款")
                        .navigation();
                break;
            default:
                break;
        }
    }
}
