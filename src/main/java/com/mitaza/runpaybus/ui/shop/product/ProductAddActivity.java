/*
 * Collects a company name, the user's name and a company phone into a ShopRegister. The next
 * button forwards that object and the noWay flag to the register-picture screen through ARouter.
 * The add-product tap only reads the stored login user id. The title's back action closes the
 * activity. ProductAddActivity_ViewBinding wires up the views and both click handlers.
 */
package com.mitaza.runpaybus.ui.shop.product;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/shop/ProductAddActivity")
public class ProductAddActivity extends BaseActivity {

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

    @OnClick({R.id.next_btn})
    public void onViewClicked() {

        // Fields are copied as typed, with no trimming or validation, so empty inputs are
        // forwarded as empty strings.
        ShopRegister shopRegister = new ShopRegister();

        shopRegister.setCompanyName(shopRegisterShopNameEd.getText().toString());//企业名称

        shopRegister.setPersonName(shopRegisterNameEd.getText().toString());//我的名字

        shopRegister.setCompanyPhone(shopRegisterPhoneEd.getText().toString());//企业联系电话

        // The id is filled from the same phone field that supplies companyPhone.
        shopRegister.setId(shopRegisterPhoneEd.getText().toString());

        // The route path and the "ShopRegister" and "noWay" extra keys have to match what the
        // receiving screen reads.
        ARouter.getInstance().build("/shop/ShopRegisterPicActivity")
                    .withSerializable("ShopRegister", shopRegister)
                    .withBoolean("noWay", noWay)
                    .navigation();

    }

    /**
     *添加商品
     */
    @OnClick(R.id.tv_add_product)
    public void addProductOnclick() {
        readUserId();
    }

    private void readUserId() {

        PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
    }

    /**
     * Sent as the "noWay" extra on each next tap. The shown code only initializes it to false.
     */
    boolean noWay = false;


    @Override
    protected void initData() {
        // Taps on the right side of the title are ignored. Only back does anything.
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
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
        return R.layout.activity_product_add;
    }
}
