/*
 * Category browsing screen opened through an ARouter path: a horizontal strip of category-name
 * tabs sits above a vertical list whose rows show a category with its sub-category grid. initData
 * wires both lists and calls loadCategories. That method fetches top-level categories, drops the
 * last one and fills the tabs, and only then fetches sub-categories and hands both sets to the
 * list adapter. Tapping a tab scrolls the list to the same index, which works because both
 * adapters receive the same items in the same order. The refresh-layout callbacks drive a paged
 * nearby-shop request, loadShops, which returns at once while location is null.
 */
package com.mitaza.runpaybus.ui.shop.category;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Category;
import com.mitaza.runpaybus.entity.Location;
import com.mitaza.runpaybus.entity.Shop;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.shop.adapter.ShopCategoryAdapter;
import com.mitaza.runpaybus.ui.shop.adapter.ShopTextCategoryAdapter;
import com.mitaza.runpaybus.ui.shop.search.adapter.ShopSearchAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/ShopCategoryListActivity")
public class ShopCategoryListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.shop_cagetory_rv)
    RecyclerView shopCagetoryRv;


    ShopTextCategoryAdapter tabAdapter;
    ShopCategoryAdapter categoryAdapter;
    ShopSearchAdapter shopAdapter;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh, and advances only after a
     * non-empty page.
     */
    int page = 1;
    String keyword;
    Location location;
    /**
     * The same list instance that ShopCategoryAdapter stores and appends to, so clearing it here
     * also empties that adapter's data.
     */
    List<Category> categories = new ArrayList<>();


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_category;
    }

    @Override
    protected void initData() {


        // Both adapters are given the same first-level categories in the same order. This is why a
        // tab position is used directly as a row index in shopList.
        categoryAdapter = new ShopCategoryAdapter(getActivity(), categories, DefaultCategoryItemListener.INSTANCE);
        // The tab adapter gets a separate list, which setData later fills with the same items.
        tabAdapter = new ShopTextCategoryAdapter(getActivity(), new ArrayList<>(), position -> {
            shopList.smoothScrollToPosition(position);
        });

        // A single column; the second 1 is the vertical orientation constant.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);

        shopList.setLayoutManager(manager);
        shopList.setAdapter(categoryAdapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopCagetoryRv.setLayoutManager(manager1);
        shopCagetoryRv.setAdapter(tabAdapter);

        loadCategories();

    }


    void loadCategories() {
        // This request passes "1" to childCategoryParams and its result feeds the tabs; the nested
        // one below passes "2" and feeds the sub-category grids.
        mRxManage.add(mNetWorkDP.request("https://api.shop-service.example/api/",
                "queryBusCatList", ApiParams.childCategoryParams("1")).subscribe(result -> {

            // For any other code, the response goes to ApiErrorParser with the network-error text
            // as fallback.
            if (result.get("code").getAsInt() == 200) {

                JsonElement data = result.getAsJsonArray("data");
                // This local categories list shadows the field; it reaches the field only through
                // appendCategories below.
                List<Category> categories = new Gson().fromJson(data.toString(), new
                        CategoryListTypeToken(this).getType());
                // The last first-level category is not shown
                if (categories.size() > 0)
                    categories.remove(categories.size() - 1);
                // Tabs are filled before the sub-category request, so if that request fails the
                // tabs show but the category list stays empty.
                tabAdapter.setData(categories);
                // Nested in the first request's success so that it runs only after the top-level
                // list exists and can reuse that list from the closure.
                mRxManage.add(mNetWorkDP.request("https://api.shop-service.example/api/",
                        "queryBusCatList", ApiParams.childCategoryParams("2")).subscribe(res -> {
                    if (res.get("code").getAsInt() == 200) {
                        JsonElement subData = res.getAsJsonArray("data");
                        List<Category> subCategories = new Gson().fromJson(subData.toString(), new
                                SubCategoryListTypeToken(this).getType());

                        // Example: 6 top-level items arrive and 5 remain after the removal; the
                        // tabs and the list both get those 5, so tab 3 scrolls to row 3.
                        categoryAdapter.appendCategories(categories, subCategories);

                    } else toastShow(ApiErrorParser.parseErrorMessage(res, AppContext.getAppContext()
                            .getString(R.string.txt_network_error)));
                }, error -> {
                    // A transport failure shows the generic network-error text.
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));

            } else
                toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext()
                        .getString(R.string.txt_network_error)));

        }, error -> {
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    void loadShops() {

        if (location == null)
            return;
        // The stored login user id is sent with each nearby request.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.shop-service.example/api/",
                "searchBusinessNearList", ApiParams.nearbyParams(userId, String.valueOf(page), keyword, String.valueOf(location
                        .getLatitude()), String.valueOf(location.getLongitude()))).subscribe(result -> {

            if (result.get("code").getAsInt() == 200) {

                JsonElement data = result.getAsJsonArray("data");
                List<Shop> shops = new Gson().fromJson(data.toString(), new
                        ShopListTypeToken(this).getType());
                // Example: page 1 returning 10 shops moves page to 2; an empty or null result
                // leaves page unchanged, so the next load-more requests the same page again.
                if (!(shops == null || shops.size() == 0))
                    page += 1;
                shopAdapter.appendShops(shops);

            } else
                toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext()
                        .getString(R.string.txt_network_error)));

        }, error -> {
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }


    @OnClick({R.id.shop_search_close, R.id.make_search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_search_close:
                onBackPressed();
                break;
            case R.id.make_search_layout:

                // Opens the search screen without a searcText extra, unlike the sub-category taps.
                ARouter.getInstance().build("/shop/MakeSearchActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts paging from the first page and clears any shops already shown.
        page = 1;
        if (shopAdapter != null)
            shopAdapter.clearShops();
        // Clears the list shared with the category adapter; no notify is sent to that adapter
        // here.
        categories.clear();
        loadShops();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the page that page already points to, which is the one after the last non-empty
        // page.
        loadShops();
        return true;
    }

    /**
     * All error paths in this screen show their message through this method.
     */
    public void toastShow(String str) {
        SafeToast.showToast(str);
    }

}
