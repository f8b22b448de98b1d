/*
 * Shows the review result of a shop registration. The status number comes from the stuts intent
 * extra, defaulting to 2, and selects the picture, title, message and button: 1 passed, 2 pending,
 * 3 rejected, with a button that reopens the basic registration screen. The status is also kept in
 * a field for the back action: after a rejection, back clears the activity stack and opens the
 * login screen; otherwise it only closes this screen.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/shop/ShopRegisterStatusActivity")
public class ShopRegisterStatusActivity extends BaseActivity {

    @BindView(R.id.stuts_title)
    TitleView title;
    @BindView(R.id.stuts_img)
    ImageView stutsImg;
    @BindView(R.id.stuts_title_tv)
    TextView stutsTitleTv;
    @BindView(R.id.stuts_context_tv)
    TextView stutsContextTv;
    @BindView(R.id.stuts_btn)
    Button stutsBtn;

    /**
     * Copy of the received status, read by the back handler after initData has run.
     */
    int status = 0;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_register_status;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Status 3 finishes every activity held by ActivityStack, then opens the login
                // route before closing this one.
                if (status == 3){
                    ActivityStack.getInstance().finishAll();
                    ARouter.getInstance().build("/login/LoginActivity")
                            .navigation();
                    finish();
                }else {
                    finish();
                }

            }

            @Override
            public void onRightClick() {

            }
        });

        // A missing extra falls back to 2, the pending state; a value outside 1 to 3 leaves the
        // layout's default picture, texts and button as they are.
        int stuts = getIntent().getIntExtra("stuts", 2);
        status = stuts;
        switch (stuts){
            case 1:
                stutsImg.setImageResource(R.mipmap.img_activity_shop_register_status_submit);
                stutsTitleTv.setText("审核通过");
                stutsContextTv.setText("恭喜您成功入驻示例商家平台了\n祝您生意兴隆，财源滚滚");
                // Only the rejected state shows the button.
                stutsBtn.setVisibility(View.GONE);
                break;
            case 2:
                stutsImg.setImageResource(R.mipmap.img_activity_shop_register_status_ing);
                stutsTitleTv.setText("审核中");
                stutsContextTv.setText("店铺申请已提交成功，\n工作人员将会在3-7个工作日内审核您的申请");
                stutsBtn.setVisibility(View.GONE);
                break;
            case 3:
                stutsImg.setImageResource(R.mipmap.img_activity_shop_register_status_no);
                stutsTitleTv.setText("审核不通过");
                stutsContextTv.setText("很抱歉，您的开店信息中有部分信息未能通过审批，请重新修改您的开店信息");
                stutsBtn.setText("重新填写");
                stutsBtn.setVisibility(View.VISIBLE);
                // The retry sets noWay to true, the same key ShopRegisterPicActivity reads to
                // preload stored pictures; this screen stays open.
                stutsBtn.setOnClickListener(view -> {
                    ARouter.getInstance().build("/shop/ShopRegisterBasicActivity")
                    .withBoolean("noWay", true)
                    .navigation();
                });
                break;
            default:
                break;
        }

    }

}
