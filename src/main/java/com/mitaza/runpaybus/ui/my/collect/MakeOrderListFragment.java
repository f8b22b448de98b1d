/*
 * Shows the user's collected products as a paged list with pull-to-refresh and load-more.
 * loadCollectList fetches page pageNo from getAllCollectList and appends it to the adapter.
 * Pull-to-refresh and a successful delete reset pageNo to 1 and clear the list before loading
 * again. loading and showContent pair a dialog, keyed by the activity's class name, with ending
 * both refresh indicators.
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
import com.mitaza.runpaybus.entity.CollectMake;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.my.collect.adapter.CollectMakeAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

public class MakeOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.comment_list)
    ListView commentList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * The next page to request, starting at 1. It only moves forward when a page comes back
     * non-empty, so an empty page is requested again on the next load-more.
     */
    int pageNo = 1;
    /**
     * This list is passed to the adapter when it is built; refresh and delete clear both this list
     * and the adapter's items.
     */
    List<CollectMake> items = new ArrayList<>();
    CollectMakeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }

    @Override
    public void initData() {
        adapter = new CollectMakeAdapter(getActivity(), items, new CollectMakeAdapter.MakeActionListener() {
            @Override
            public void onItemClick(String orderId) {
                openMakeDetails(orderId);
            }

            @Override
            public void onDeleteClick(String orderId) {
                deleteCollect(orderId);
            }
        });
        commentList.setAdapter(adapter);
        rlRefresh.setDelegate(this);
        // Only this first load shows the blocking dialog; refresh and load-more pass false and
        // rely on the refresh layout's own indicators.
        loadCollectList(true);
    }

    void openMakeDetails(String orderId) {
        ARouter.getInstance().build("/make/MakeDetailsActivity")
                .withString("makeId", orderId)
                .navigation();
    }

    void deleteCollect(String orderId) {
        loading();
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "delCollect",
                ApiParams.idParams(orderId)).subscribe(allData -> {
            showContent();
            if (allData.get("code").getAsInt() == 200) {
                // After a delete, the list is rebuilt from page one instead of removing a single
                // row, so every page already loaded is fetched again without the deleted item.
                pageNo = 1;
                adapter.clearItems();
                items.clear();
                loadCollectList(true);
            } else {
                String error = ApiErrorParser.parseErrorMessage(allData, AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(error);
            }
        }, e -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    void loadCollectList(boolean showPro) {
        if (showPro) {
            loading();
        }
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getAllCollectList",
                ApiParams.clientPagedParams(userId, String.valueOf(pageNo))).subscribe(allData -> {
            showContent();
            if (allData.get("code").getAsInt() == 200) {
                JsonElement data = allData.getAsJsonArray("data");
                // Gson parses with the Type from CollectMakeListType.getType(), so each element
                // becomes a CollectMake.
                List<CollectMake> temp = new Gson().fromJson(data.toString(), new CollectMakeListType(this).getType());
                // Example: at pageNo 1, a page with items moves it to 2; if the next page is empty
                // or null, pageNo stays at 2.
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
        // The activity's class name is the dialog key. dismissLoading in showContent uses the same
        // key, so the two must stay the same.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        // Both indicators are ended on every response or error, whichever gesture started the
        // load.
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String massage) {
        SafeToast.showToast(massage);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts paging from page one with an empty list and shows no dialog.
        pageNo = 1;
        adapter.clearItems();
        items.clear();
        loadCollectList(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        loadCollectList(false);
        // Returning true tells the refresh layout that a load-more has begun; showContent ends it
        // when the request finishes.
        return true;
    }
}
