/*
 * Shows the user's collected merchants as a paged list with pull-to-refresh and load-more,
 * requested with the user's coordinates. initData first loads with the cached location if one is
 * stored. It then starts a location request; the first fix replaces location, resets paging and
 * reloads the list. loadNearList sends pageNo, latitude and longitude to
 * getBusinessNearCollectList and appends the result. Cancelling a collect reloads from page one
 * with the same location field. The refresh and load-more callbacks do nothing while location is
 * null.
 */
package com.mitaza.runpaybus.ui.my.collect;

import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.component.location.amap.LocationManager;
import com.mitaza.runpaybus.entity.Shop;
import com.mitaza.runpaybus.entity.Location;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.my.collect.adapter.CollectShopAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.comment_list)
    ListView commentList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * The next page number; it advances only after a non-empty page comes back.
     */
    int pageNo = 1;
    List<Shop> items = new ArrayList<>();
    CollectShopAdapter adapter;
    /**
     * The last known position, taken from the cache or from a fresh fix. It is null until one of
     * them arrives, and both refresh callbacks check for that.
     */
    Location location;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }

    @Override
    public void initData() {
        adapter = new CollectShopAdapter(getActivity(), items, new CollectShopAdapter.ShopActionListener() {
            @Override
            public void onShopClick(String orderId) {
                openShopDetails(orderId);
            }

            @Override
            public void onDeleteClick(String orderId) {
                cancelShopCollect(orderId);
            }
        });
        commentList.setAdapter(adapter);
        rlRefresh.setDelegate(this);
        // The cached location is stored as JSON. When the stored value is empty, nothing loads
        // until the fresh fix below.
        String gsonString = PrefsUtils.getString2("CACHE", "CACHE_LOCATION_JSON");


        if(!"".equals(gsonString)){
            Location loc = new Gson().fromJson(gsonString, Location.class);
            location = loc;
            // Gson returns null for JSON such as "null". In that case location stays null and no
            // list is requested.
            if(loc!=null){
                double latitude = loc.getLatitude();
                double longitude = loc.getLongitude();
                loadNearList(true, String.valueOf(latitude), String.valueOf(longitude));
            }
        }
        // A fresh location is requested even when the cache was used, so the list can load twice:
        // once from the cached coordinates and again from the new fix.
        LocationManager.getInstance().createClient(true);
        LocationManager.getInstance().requestLocation(amapLocation -> {
            // On the first fix, stopLocation is called and the list is rebuilt from page one
            // around the new coordinates, replacing any rows loaded from the cache.
            LocationManager.getInstance().stopLocation();
            location = new Location(amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getPoiName(), amapLocation.getAddress());
            pageNo = 1;
            adapter.clearItems();
            items.clear();
            loadNearList(true, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        });
    }

    void openShopDetails(String orderId) {
        ARouter.getInstance().build("/shop/MakeDetailsActivity")
                .withString("shopId", orderId)
                .navigation();
    }

    void cancelShopCollect(String orderId) {
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "cancelBusinessNearType",
                ApiParams.businessClientParams(orderId, userId)).subscribe(allData -> {
            showContent();
            if (allData.get("code").getAsInt() == 200) {
                pageNo = 1;
                adapter.clearItems();
                items.clear();
                // Reloads with the current location field. The coordinates are sent as text from
                // String.valueOf, so 31.23 is sent as "31.23".
                loadNearList(true, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            } else {
                String error = ApiErrorParser.parseErrorMessage(allData, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(error);
            }
        }, e -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    void loadNearList(boolean showPro, String latitude, String longitude) {
        // With showPro true, the blocking dialog is shown; refresh and load-more pass false.
        if (showPro) {
            loading();
        }
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getBusinessNearCollectList",
                ApiParams.nearbyPagedParams(userId, String.valueOf(pageNo), latitude, longitude)).subscribe(allData -> {
            showContent();
            if (allData.get("code").getAsInt() == 200) {
                JsonElement data = allData.getAsJsonArray("data");
                List<Shop> temp = new Gson().fromJson(data.toString(), new CollectShopListType(this).getType());
                // Example: at pageNo 1, a page with items moves it to 2; an empty page leaves it
                // at 2, so load-more asks for page 2 again.
                if (temp != null && temp.size() != 0) {
                    pageNo++;
                }
                adapter.addItems(temp);
            } else {
                String error = ApiErrorParser.parseErrorMessage(allData, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(error);
            }
        }, e -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    public void loading() {
        // The dialog key is the activity's class name and must match the key used by
        // dismissLoading in showContent.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        // Both indicators are ended on every outcome, whichever gesture started the load.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String massage) {
        SafeToast.showToast(massage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no known location there is nothing to query, so the refresh indicator is ended at
        // once instead of waiting for a request that is never sent.
        if (location == null) {
            rlRefresh.endRefreshing();
            return;
        }
        pageNo = 1;
        adapter.clearItems();
        items.clear();
        loadNearList(false, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (location == null) {
            // Returning false tells the refresh layout that no load-more has begun, so it does not
            // wait for one to end.
            return false;
        }
        loadNearList(false, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        return true;
    }
}
