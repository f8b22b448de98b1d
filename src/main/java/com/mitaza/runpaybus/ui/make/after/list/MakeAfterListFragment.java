/*
 * Shows one paged list for the after-sale screen: paid goods orders when type is 0, or after-sale
 * application records filtered by state 1 or 2. onCreate picks the server method from the type.
 * initData builds two MakeOrderAdapter instances, attaches the one matching the type and loads
 * page 1. Pull-to-refresh resets to page 1, and load-more asks for the current pageNo. Each
 * response is parsed into MakeOrder items and appended to the attached adapter. pageNo moves
 * forward only when a page brings items back. Row and button taps open detail, apply or purchase
 * screens through ARouter.
 */
package com.mitaza.runpaybus.ui.make.after.list;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.make.after.list.adapter.MakeOrderAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MakeAfterListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.comment_list)
    ListView commentList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    /**
     * Next page to ask for. It starts at 1, grows only after a non-empty page, and goes back to 1
     * on refresh.
     */
    int pageNo = 1;

    /**
     * These lists are handed to the adapters, and each adapter keeps the same list reference as
     * its items.
     */
    List<MakeOrder> applyRecords = new ArrayList<>();
    List<MakeOrder> goodsOrders = new ArrayList<>();

    MakeOrderAdapter applyAdapter;
    MakeOrderAdapter goodsAdapter;

    int type = 0;//0 已付款订单，1、2 按状态查询售后申请记录
    /**
     * Set once in onCreate. requestOrders posts to this method name.
     */
    String apiMethod = "";

    public MakeAfterListFragment(){
    }

    /**
     * Stores the type under the "type" key that onCreate reads back.
     */
    public MakeAfterListFragment(int type){
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * The type is read from the arguments, which the system hands back when it re-creates the
     * fragment. Types outside 0..2 leave apiMethod empty, and requestPage then sends no request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        switch (type){
            case 0:
                apiMethod = "selectByGoodsOrderPaid";
                break;
            case 1:
                apiMethod = "selectByOrderApplyRecordList";
                break;
            case 2:
                apiMethod = "selectByOrderApplyRecordList";
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }

    /**
     * Asks for the current pageNo. If the last page was empty, pageNo did not grow, so the same
     * page is asked for again.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        requestPage(String.valueOf(pageNo));
        return true;
    }

    /**
     * Adds clientId to the caller's map, so the map passed in is changed. Both callbacks call
     * showContent first, which ends the refresh and load-more states and closes the dialog.
     */
    void requestOrders(boolean isShowLoading, Map<String,String> params){
        if(isShowLoading)
            loading();

        params.put("clientId", PrefsUtils.getString2("LOGIN","LOGIN_USERID"));
        mRxManage.add(mNetWorkDP.request("https://api.example/api/",apiMethod,
                params)
                .subscribe((JsonObject s) -> {
                    showContent();
                    // Any other code shows the server's message through ApiErrorParser, with the
                    // network error text as fallback. Nothing is appended in that case.
                    if(s.get("code").getAsInt() == 200){
                        JsonElement element = s.getAsJsonArray("data");

                        // Paid orders are appended with mode 1, which makes the adapter show the
                        // apply-after-sale button. Records for types 1 and 2 go through
                        // appendItems, which leaves the adapter's mode at 0.
                        if(type == 0){
                            List<MakeOrder> list = new Gson().fromJson(element.toString(),new GoodsOrderListToken().getType());

                            // For example, with pageNo 1 a page of 10 orders moves it to 2. An
                            // empty or null page leaves it at 2, so the next load-more asks for
                            // page 2 again.
                            if(list != null&&list.size()!=0){
                                pageNo++;
                            }

                            goodsAdapter.appendItemsWithMode(list,1);
                        }else {
                            List<MakeOrder> list = new Gson().fromJson(element.toString(),new ApplyRecordListToken().getType());
                            if(list != null && list.size() != 0){
                                pageNo++;
                            }

                            applyAdapter.appendItems(list);
                        }


                    }else
                        toastShow(ApiErrorParser.parseErrorMessage(s,AppContext.getAppContext().getString(R.string.txt_network_error)));

                }, (Throwable throwable) -> {
                    showContent();
                    Log.e("RunPay", String.valueOf(throwable.getMessage()));
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Type 0 sends only paging parameters. Types 1 and 2 also send their own number as the state
     * filter. Any other type sends nothing.
     */
    void requestPage(String pageStr){
        switch (type){
            case 0:
                requestOrders(true,ApiParams.pageSizeOnlyParams(pageStr));
                break;
            case 1:
                requestOrders(true,ApiParams.statePagedParams(pageStr,"1"));
                break;
            case 2:
                requestOrders(true,ApiParams.statePagedParams(pageStr,"2"));
                break;
        }
    }

    /**
     * Builds both adapters even though only one is attached. This lets the refresh handler clear
     * both without null checks.
     */
    @Override
    public void initData() {
        // For application records, both the button and a row tap open the after-sale detail screen
        // with the record id as salesId.
        applyAdapter = new MakeOrderAdapter(getActivity(), applyRecords, new MakeOrderAdapter.OrderActionListener() {
            @Override
            public void onAfterSaleAction(int position, MakeOrder order) {
                //售后订单详情
                ARouter.getInstance().build("/make/MakeAfterDetailsActivity")
                        .withString("salesId",order.getId())
                        .navigation();
            }

            @Override
            public void onItemClick(int type, String orderId) {
                //售后订单详情
                ARouter.getInstance().build("/make/MakeAfterDetailsActivity")
                        .withString("salesId",orderId)
                        .navigation();
            }
        });


        // For goods orders, a type of 0 comes from the apply button and opens the apply screen.
        // Other types open the detail screen. Both pass the whole order as JSON. A row tap opens
        // the purchase detail screen by order id.
        goodsAdapter = new MakeOrderAdapter(getActivity(), goodsOrders, new MakeOrderAdapter.OrderActionListener() {
            @Override
            public void onAfterSaleAction(int position, MakeOrder order) {
                if (position==0){
                    //申请售后
                    ARouter.getInstance().build("/make/MakeAfterDataActivity")
                            .withString("makeOrder",new Gson().toJson(order))
                            .navigation();
                }else {
                    //售后订单详情
                    ARouter.getInstance().build("/make/MakeAfterDetailsActivity")
                            .withString("makeOrder",new Gson().toJson(order))
                            .navigation();
                }
            }

            @Override
            public void onItemClick(int type, String orderId) {
                //购买订单详情
                ARouter.getInstance().build("/make/MakeBuyDetailsActivity")
                        .withString("orderId",orderId)
                        .navigation();
            }
        });

        if(type == 0)
            commentList.setAdapter(goodsAdapter);
        else
            commentList.setAdapter(applyAdapter);
        rlRefresh.setDelegate(this);

        // The first load uses pageNo as it stands, which is 1 on a new fragment.
        requestPage(String.valueOf(pageNo));
    }

    /**
     * The dialog is keyed by the activity's class name, and showContent closes it with the same
     * key.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    /**
     * Empties the lists before asking for page 1, so the new page replaces the old rows instead of
     * being added after them.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageNo = 1;
        applyAdapter.clearItems();
        applyRecords.clear();
        goodsAdapter.clearItems();
        requestPage(String.valueOf(pageNo));
    }

    public void showContent() {
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }
}
