/*
 * First step of merchant registration: it collects a shop name, a person name and a phone number
 * into a ShopRegister and routes to ShopRegisterPicActivity. The "noWay" intent extra picks
 * between two paths. When it is absent or false, a ShopRegisterDialog is shown, and its close
 * action finishes the stacked activities and opens the login route. When it is true, the dialog is
 * skipped and the fields are prefilled from the getBusCertInfo request for the stored user id. The
 * same flag is passed on to the next screen, and the ShopRegister object is serialized into the
 * route so later steps receive the values gathered here.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.ShopRegisterDialog;
import com.mitaza.runpaybus.utils.general.ViewUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

/**
 * 商户入驻
 */
@Route(path = "/shop/ShopRegisterBasicActivity")
public class ShopRegisterBasicActivity extends BaseActivity {

    @BindView(R.id.shop_register_basic_title)
    TitleView title;
    @BindView(R.id.shop_register_shop_name_ed)
    EditText shopRegisterShopNameEd;
    @BindView(R.id.shop_register_name_ed)
    EditText shopRegisterNameEd;
    @BindView(R.id.shop_register_phone_ed)
    EditText shopRegisterPhoneEd;
    @BindView(R.id.next_btn)
    Button nextBtn;
    /**
     * Created once in the constructor and filled in place, so values set by loadBusCertInfo and by
     * the next button end up in the same object.
     */
    ShopRegister shopRegister;

    boolean isNoWay;

    public ShopRegisterBasicActivity() {
        shopRegister = new ShopRegister();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_register_basic;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Ties the next button's enabled state to the three input fields.
        ViewUtils.bindButtonEnabled(nextBtn, shopRegisterShopNameEd, shopRegisterNameEd, shopRegisterPhoneEd);

        Dialog dialog = new ShopRegisterDialog(getActivity(), R.style.dialog, new ShopRegisterDialog.RegisterListener() {
            @Override
            public void onSubmit() {

            }

            @Override
            public void close() {
                // Closing the dialog leaves registration entirely: stacked activities are
                // finished, login is opened, and this activity finishes as well.
                ActivityStack.getInstance().finishAll();
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                finish();

            }
        });

        // Defaults to false, so a plain launch with no extra shows the dialog.
        isNoWay = getIntent().getBooleanExtra("noWay", false);
        if (!isNoWay) {
            dialog.show();
        }
        // The two checks are exclusive on the same flag, so each launch takes exactly one path:
        // dialog or prefill.
        if (isNoWay) {
            loadBusCertInfo();
        }

    }

    private void loadBusCertInfo() {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.merchant.example/api/", "getBusCertInfo", ApiParams.businessShopParams(userId))
                .subscribe((object) -> {
                    // Only a code of 200 prefills the form. Any other code, and any request error
                    // (the empty handler), leaves the fields blank for manual entry.
                    if (object.get("code").getAsInt() == 200) {
                        User user = JSON.parseObject(object.getAsJsonObject("data").toString(), User.class);
                        shopRegisterShopNameEd.setText(user.getCompanyName());
                        shopRegisterNameEd.setText(user.getPersonName());
                        shopRegisterPhoneEd.setText(user.getCompanyPhone());
                        // The id card number has no field on this screen, so it is stored directly
                        // on shopRegister to travel with it to later steps.
                        shopRegister.setIdcardaNum(user.getIdcardaNum());
                    }
                }, (e) -> {

                }));
    }

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // Reads the fields at click time, so edits made after the prefill overwrite the fetched
        // values.
        shopRegister.setCompanyName(shopRegisterShopNameEd.getText().toString());
        shopRegister.setPersonName(shopRegisterNameEd.getText().toString());
        shopRegister.setCompanyPhone(shopRegisterPhoneEd.getText().toString());
        shopRegister.setId(shopRegisterPhoneEd.getText().toString());

        // Forwards the noWay flag so the next step knows which path the user took.
        ARouter.getInstance().build("/shop/ShopRegisterPicActivity")
                .withSerializable("ShopRegister", shopRegister).withBoolean("noWay", isNoWay)
                .navigation();
    }
}
