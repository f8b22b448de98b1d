/*
 * Shows one shop and the comments its customers left. initData reads the shop id, puts the adapter
 * over the comments list and calls loadShop. Its single request fills the title, name, icon and
 * comment rows when the code is 200, and shows a toast otherwise. The pay button hands the id and
 * the loaded name on to the pay screen.
 */
package com.mitaza.runpaybus.ui.shop.details;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Comment;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.shop.details.comments.ShopCommentAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>================================================</p>
 * 商家详情
 * ================================================
 * Opened with the shop's id under "shopId" (shop search, shop favourites). Shows the shop's icon
 * and name with the comments its customers left, and pays the shop through PayActivity.
 */
@Route(path = "/shop/MakeDetailsActivity")
public class MakeDetailsActivity extends BaseActivity {

    @BindView(R.id.comment_title)
    TitleView title;
    @BindView(R.id.shop_icon)
    ImageView shopIcon;
    @BindView(R.id.bussiness_name_tv)
    TextView bussinessNameTv;
    @BindView(R.id.comment_list)
    ListView commentList;

    //商家Id
    String shopId;
    //商家名称
    String businessName;
    /**
     * Starts empty and is handed to the adapter in initData.
     */
    List<Comment> comments = new ArrayList<>();
    ShopCommentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void initData() {
        // Read before loadShop, which sends it as the business id; a missing extra leaves it null.
        shopId = getIntent().getStringExtra("shopId");
        title.setOnTitleClickListener(this);
        adapter = new ShopCommentAdapter(getActivity(), comments);
        commentList.setAdapter(adapter);
        loadShop();
    }

    /**
     * 商家信息和评价
     */
    void loadShop() {
        loading();
        mRxManage.add(mNetWorkDP.request("https://api.shop.example/api/", "getBusAppraises",
                ApiParams.businessIdOnlyParams(shopId)).subscribe(json -> {
            // Runs first on success and on error alike, so the dialog opened by loading() is
            // dismissed whatever the response.
            showContent();
            // Only code 200 fills the screen; any other code shows the message ApiErrorParser
            // finds in the response, falling back to the network-error text.
            if (json.get("code").getAsInt() == 200) {
                JsonObject data = json.getAsJsonObject("data");
                businessName = data.get("businessName").getAsString();
                title.setTitle(businessName);
                bussinessNameTv.setText(businessName);
                BitmapUtils.displayImage2(OssPaths.fullUrl(data.get("businessIcon").getAsString()), shopIcon);
                // The anonymous TypeToken subclass keeps the element type Comment, which a plain
                // List.class would lose to erasure, so Gson builds Comment objects.
                List<Comment> list = new Gson().fromJson(data.getAsJsonArray("appraisesList").toString(),
                        new TypeToken<List<Comment>>() {
                        }.getType());
                adapter.addData(list);
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, error -> {
            // A failed request dismisses the dialog and shows only the generic network-error text.
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * 付款给商家
     */
    @OnClick(R.id.shop_details_pay_btn)
    public void onPayClicked() {
        // businessName is null until loadShop has succeeded, and whatever it holds is passed as
        // the pay screen's title.
        ARouter.getInstance().build("/shop/PayActivity")
                .withString("title", businessName)
                .withString("businessId", shopId)
                .navigation();
    }

    public void loading() {
        // The dialog is keyed by this activity's local class name; showContent dismisses it with
        // the same key.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
