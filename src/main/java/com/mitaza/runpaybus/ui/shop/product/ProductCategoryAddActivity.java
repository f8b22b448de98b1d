/*
 * Adds a goods category. The title's right action reads the category text. If the text is
 * non-empty, it shows a loading dialog, reads the stored login user id and sends both through
 * mNetWorkDP to addBusGoodsCat. The subscription is held in mRxManage. Either outcome dismisses
 * the dialog, and only a response code of 200 shows a success toast.
 */
package com.mitaza.runpaybus.ui.shop.product;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/shop/ProductCategoryAddActivity")
public class ProductCategoryAddActivity extends BaseActivity {


    @BindView(R.id.shop_category_title)
    TitleView title;
    @BindView(R.id.category_et)
    EditText categoryEt;


    private void submitCategory() {
        String category = categoryEt.getText().toString();
        // Whitespace such as "  " counts as non-empty, so it is submitted.
        if (TextUtils.isEmpty(category)) {
            SafeToast.showToast("请输入商品分类！");
            return;
        }
        // The dialog is keyed by the local class name, which is the same key showContent uses to
        // dismiss it.
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://busapi.example/api/", "addBusGoodsCat",
                ApiParams.businessCategoryParams(userId, category))
                .subscribe(s -> {
                    showContent();
                    // A code other than 200 dismisses the dialog without showing any message.
                    int code = s.get("code").getAsInt();
                    if (code == 200) {
                        SafeToast.showToast("添加成功！");
                    }
                }, e -> {
                    // Errors only hide the dialog. No toast is shown.
                    showContent();
                })
        );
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
                submitCategory();
            }
        });
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_category_add;
    }
}
