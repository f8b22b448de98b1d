/*
 * Runs a shop search screen that switches between an input state showing history tags and a
 * results state listing nearby shops page by page. A search can start from the launching intent's
 * "searcText" extra, from the keyboard's search action or from a history tag. Each of these sets
 * searchText and calls startSearch, which needs a location before searchShops can send a request.
 * searchText, pageNo, currentLocation and searchMode are shared by these callbacks. resetSearch
 * and pull-to-refresh put pageNo back to 1, and every request ends its indicators through
 * showContent.
 */
package com.mitaza.runpaybus.ui.shop.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.location.amap.LocationManager;
import com.mitaza.runpaybus.entity.Location;
import com.mitaza.runpaybus.entity.Shop;
import com.mitaza.runpaybus.entity.ShopHistory;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.shop.search.adapter.ShopSearchAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>================================================</p>
 * 商家搜索
 * ================================================
 */
@Route(path = "/shop/MakeSearchActivity")
public class ShopSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.img_make_search_img)
    ImageView imgMakeSearchImg;
    @BindView(R.id.shop_search_text_ed)
    EditText shopSearchTextEd;
    @BindView(R.id.shop_search_text_tv)
    TextView shopSearchTextTv;
    @BindView(R.id.shop_search_text_layout)
    AutoLinearLayout shopSearchTextLayout;
    @BindView(R.id.shop_search_history_tfl)
    TagFlowLayout shopSearchHistoryTfl;
    @BindView(R.id.shop_search_hot_tfl)
    TagFlowLayout shopSearchHotTfl;
    @BindView(R.id.shop_search_layout)
    AutoLinearLayout shopSearchLayout;
    @BindView(R.id.shop_search_list)
    ListView shopSearchList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.shop_search_close)
    SquareImageView shopSearchClose;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * Backing list handed to the adapter; it is cleared on reset and on refresh.
     */
    List<Shop> shopList;
    ShopSearchAdapter adapter;
    /**
     * Last known position, read from the CACHE_LOCATION_JSON cache or from a fresh fix;
     * searchShops sends its latitude and longitude.
     */
    Location currentLocation;
    String searchText;
    /**
     * Next page to request. searchShops advances it only when a page returns shops, and
     * resetSearch or a refresh sets it back to 1.
     */
    int pageNo = 1;
    /**
     * True while results are shown; onBackPressed uses it to return to the input state instead of
     * leaving the screen.
     */
    boolean searchMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initData() {
        initRefreshLayout();
        // The query supplied by the launcher under the key "searcText"; when it is empty or absent
        // the screen opens in the input state.
        searchText = getIntent().getStringExtra("searcText");

        String currentLocationJson = PrefsUtils.getString2("CACHE", "CACHE_LOCATION_JSON");
        // Only a non-empty cached string is parsed, so currentLocation stays null until a location
        // has been cached.
        if (!"".equals(currentLocationJson)) {
            currentLocation = new Gson().fromJson(currentLocationJson, Location.class);
        }

        if (TextUtils.isEmpty(searchText)) {
            searchMode = false;
            shopSearchLayout.setVisibility(View.VISIBLE);
        } else {
            searchMode = true;
            startSearch();
        }

        shopList = new ArrayList<>();
        // Tapping a shop in the list opens the detail route with that shop's id.
        adapter = new ShopSearchAdapter(getActivity(), shopList, shopId ->
                ARouter.getInstance().build("/shop/MakeDetailsActivity").withString("shopId", shopId).navigation());
        shopSearchList.setAdapter(adapter);

        loadSearchHistory();

        shopSearchTextLayout.setOnClickListener(v -> resetSearch());

        shopSearchTextEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query: the keyboard is hidden, the
                // trimmed text becomes searchText and startSearch runs. Returning false still
                // leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(shopSearchTextEd.getWindowToken(), 0);

                    searchText = shopSearchTextEd.getText().toString().trim();
                    startSearch();
                }
                return false;
            }
        });
    }

    /**
     * 初始化
     */
    private void initRefreshLayout() {
        // With this activity as delegate, a pull-down calls onBGARefreshLayoutBeginRefreshing and
        // reaching the end calls onBGARefreshLayoutBeginLoadingMore.
        rlRefresh.setDelegate(this);
        // true enables loading more; the footer view that would show it is then hidden.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(viewHolder);
        rlRefresh.setIsShowLoadingMoreView(false);
    }


    void loadSearchHistory() {
        // Cached history is shown at once so the tags appear while the request runs; a successful
        // response replaces both the cache and the tags.
        String shopHistoryJson = PrefsUtils.getString2("CACHE", "CACHE_SHOPHISTORY_JSON");
        if (!"".equals(shopHistoryJson)) {
            List<ShopHistory> shopHistoryList = new Gson().fromJson(shopHistoryJson, new TypeToken<List<ShopHistory>>() {
            }.getType());
            showSearchHistory(shopHistoryList);
        }

        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String url = "https://busapi.example/api/";
        // Both callbacks call showContent first, to stop the refresh indicators and the loading
        // dialog; the subscription is added to mRxManage.
        mRxManage.add(mNetWorkDP.request(url, "getBusinessNearSearchHistory", ApiParams.clientBindParams(userId)).subscribe(json -> {
            showContent();
            // Any code other than 200 is shown as a toast with the server's message, or with the
            // generic network error text.
            if (json.get("code").getAsInt() == 200) {
                JsonElement jsonArray = json.getAsJsonArray("data");
                PrefsUtils.saveCache("CACHE_SHOPHISTORY_JSON", jsonArray.toString());
                List<ShopHistory> shopHistoryList = new Gson().fromJson(jsonArray.toString(), new ShopHistoryListType(this).getType());
                showSearchHistory(shopHistoryList);
            } else {
                String errorMessage = ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(errorMessage);
            }
        }, e -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * Without currentLocation nothing is sent, because its latitude and longitude go into the
     * request.
     */
    void searchShops() {
        // With no location, showContent still ends any refresh or load-more in progress, so the
        // indicators do not keep spinning.
        if (currentLocation == null) {
            showContent();
            return;
        }
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String url = "https://busapi.example/api/";
        mRxManage.add(mNetWorkDP.request(url, "searchBusinessNearList",
                ApiParams.nearbyParams(userId, String.valueOf(pageNo), searchText, String.valueOf(currentLocation.getLatitude()), String.valueOf(currentLocation.getLongitude())))
                .subscribe(json -> {
            showContent();
            if (json.get("code").getAsInt() == 200) {
                JsonElement jsonArray = json.getAsJsonArray("data");
                List<Shop> foundShops = new Gson().fromJson(jsonArray.toString(), new ShopListType(this).getType());
                // Example: page 1 returns 10 shops, so pageNo becomes 2 and the next load-more
                // asks for page 2. If page 2 is empty, pageNo stays 2 and the empty tip stays
                // hidden.
                if (foundShops != null && foundShops.size() != 0) {
                    pageNo++;
                }

                // 显示或不显示空提示
                if (foundShops.size() == 0 && pageNo == 1) {
                    // The tip shows only when no earlier page returned shops.
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }

                // Results are appended, so load-more pages accumulate; a refresh clears the
                // adapter first.
                adapter.appendShops(foundShops);
            } else {
                String errorMessage = ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(errorMessage);
            }
        }, e -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * 开始搜索（进入搜索模式）
     */
    void startSearch() {
        // Switches the views to the results state: the query appears as text in
        // shopSearchTextLayout, and the history panel and the input field are hidden.
        searchMode = true;
        shopSearchTextLayout.setVisibility(View.VISIBLE);
        shopSearchTextTv.setText(searchText);
        shopSearchLayout.setVisibility(View.GONE);
        shopSearchTextEd.setVisibility(View.GONE);

        LocationManager.getInstance().createClient(true);

        // 第一次搜索时要先得到位置信息才行
        if (currentLocation != null) {
            // With a cached location the search goes out right away, and the fresh fix only
            // updates currentLocation and the cache for later searches.
            searchShops();

            LocationManager.getInstance().requestLocation(location -> {
                // Location updates stop as soon as the first fix is delivered.
                LocationManager.getInstance().stopLocation();
                currentLocation = new Location(location.getLatitude(), location.getLongitude(), location.getPoiName(), location.getAddress());
                String currentLocationJson = new Gson().toJson(currentLocation);
                PrefsUtils.saveCache("CACHE_LOCATION_JSON", currentLocationJson);
            });
        } else {
            // Without a cached location the search waits for the first fix and then runs with it.
            LocationManager.getInstance().requestLocation(location -> {
                LocationManager.getInstance().stopLocation();
                currentLocation = new Location(location.getLatitude(), location.getLongitude(), location.getPoiName(), location.getAddress());
                String currentLocationJson = new Gson().toJson(currentLocation);
                PrefsUtils.saveCache("CACHE_LOCATION_JSON", currentLocationJson);
                searchShops();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the results returns to the input state; the screen closes only from the input
        // state.
        if (searchMode) {
            resetSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 恢复到搜索输入状态
     */
    void resetSearch() {
        // Reverses the view changes made by startSearch and clears the paging state, so the next
        // search starts at page 1 with an empty list.
        searchMode = false;
        shopSearchTextLayout.setVisibility(View.GONE);
        shopSearchTextTv.setText("");
        shopSearchLayout.setVisibility(View.VISIBLE);
        shopSearchTextEd.setVisibility(View.VISIBLE);

        pageNo = 1;
        llEmpty.setVisibility(View.GONE);
        shopList.clear();
    }

    /**
     * 显示搜索历史
     */
    void showSearchHistory(List<ShopHistory> shopHistoryList) {
        // A new adapter replaces the tags on each call, so calling this with the cached list and
        // then with the server list leaves the server list showing.
        shopSearchHistoryTfl.setAdapter(new TagAdapter<ShopHistory>(shopHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopHistory historyResult) {
                TextView tv = (TextView) View.inflate(getActivity(), R.layout.tag_item, null);
                com.zhy.autolayout.f.b_2.a(tv);
                tv.setText(historyResult.getHistoryName());
                return tv;
            }
        });
        shopSearchHistoryTfl.setOnTagClickListener((view, position, parent) -> {
            // position indexes shopHistoryList, the same list given to the adapter, so the tapped
            // tag's name becomes the query.
            searchText = shopHistoryList.get(position).getHistoryName();
            startSearch();
            return false;
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests page pageNo for the current searchText. Returning true tells the layout that
        // loading has begun, and showContent ends it.
        searchShops();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and clears both the adapter and shopList before fetching
        // again.
        pageNo = 1;
        adapter.clearShops();
        shopList.clear();

        searchShops();
    }
    /**
     * 显示内容
     */
    public void showContent() {
        // Ends both the refresh and the load-more state, whichever one started, and dismisses the
        // loading dialog keyed by this activity's local class name.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(this.getActivity().getLocalClassName());
    }


    /**
     * 显示提示信息
     */
    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick(R.id.shop_search_close)
    public void onViewClicked() {
        // The close image behaves the same as the back key.
        onBackPressed();
    }
}
