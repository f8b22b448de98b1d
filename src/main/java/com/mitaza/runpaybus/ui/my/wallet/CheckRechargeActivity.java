/*
 * A screen reached by the route /wallet/CheckRechargeActivity that offers two choices, each
 * opening another route through ARouter. The title's back button closes it and the right title
 * button does nothing. getLayoutId supplies the layout that holds both click targets, and
 * CheckRechargeActivity_ViewBinding wires them.
 */
package com.mitaza.runpaybus.ui.my.wallet;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/wallet/CheckRechargeActivity")
public class CheckRechargeActivity extends BaseActivity  {

    @BindView(R.id.my_wallet_title)
    TitleView title;


    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Returns to whichever screen started this one.
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });



    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_checkout;
    }




    /**
     * The binding class sends both ids to this one method, so the switch on the clicked id picks
     * the route.
     */
    @OnClick({R.id.img_wallet_lock_layout, R.id.img_wallet_deblock_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wallet_lock_layout:
                ARouter.getInstance().build("/wallet/LockActivity").navigation();
                break;
            case R.id.img_wallet_deblock_layout:
                ARouter.getInstance().build("/wallet/DeblockActivity").navigation();

                break;
        }
    }
}
