/*
 * Shows a paged list of orders of one type, fetched from getGoodsOrderList and appended into
 * MakeOrderListAdapter, and routes each row's two action buttons by order state to cancel, pay,
 * progress, details, confirm, flow or comment screens. A single page counter is shared by
 * load-more, pull-to-refresh and the ORDER_REFRESH bus event: the last two reset it to 1 and clear
 * the adapter and list before reloading, and each non-empty response advances it. updateOrderState
 * posts ORDER_REFRESH after a successful change, which reloads this list from page 1.
 */
package com.mitaza.runpaybus.ui.make.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.make.order.list.adapter.MakeOrderListAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;

import java.util.ArrayList;
import java.util.List;

public class MakeOrderListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.comment_list)
    ListView commentList;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * Next page to request; starts at 1, grows only after a page returns items, and returns to 1
     * on any refresh.
     */
    int page = 1;

    /**
     * Backing list handed to the adapter; it is cleared together with adapter.clearOrders so both
     * start empty before a reload.
     */
    List<MakeOrder> orders = new ArrayList<>();

    MakeOrderListAdapter adapter;

    /**
     * Holds the int argument as text because it is sent as a request parameter.
     */
    String orderType;

    /**
     * The system re-creates the fragment through this form, so it depends on arguments already set
     * by the int constructor.
     */
    public MakeOrderListFragment() {
    }

    /**
     * For example, orderType 3 is stored under "orderType" and read back in onCreate as the string
     * "3".
     */
    public MakeOrderListFragment(int orderType) {
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        setArguments(args);
    }

    /**
     * The order type is read from the arguments, which the system hands back when it re-creates
     * the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderType = String.valueOf(getArguments().getInt("orderType"));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadOrders(false);
        return true;
    }

    /**
     * The loading flag shows the dialog only for the first load and bus-driven reloads;
     * pull-to-refresh and load-more rely on the layout's own indicators.
     */
    void loadOrders(boolean loading) {
        if (loading) {
            loading();
        }
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.runner-shop.example/api/", "getGoodsOrderList", ApiParams.clientStatePagedParams(userId, orderType, String.valueOf(page))).subscribe(returnStateEntity -> {
            // Runs before the code check, so both indicators and the dialog end whether the
            // request succeeded or not.
            showContent();

            if (returnStateEntity.get("code").getAsInt() == 200) {
                JsonElement ordersJsonElement = returnStateEntity.getAsJsonArray("data");
                List<MakeOrder> ordersData = new Gson().fromJson(ordersJsonElement.toString(), new TypeToken<List<MakeOrder>>() {
                }.getType());
                // The empty view appears only when page 1 comes back empty; an empty later page
                // keeps the existing list visible.
                if (page == 1 && ordersData.size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    commentList.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    commentList.setVisibility(View.VISIBLE);
                }

                // Example: page 1 returns 10 orders, so page becomes 2; if page 2 then returns
                // none, page stays 2 and the next load-more asks for page 2 again.
                if (!(ordersData == null || ordersData.size() == 0)) {
                    ++page;
                }
                // Results are appended, not replaced, which is why every refresh path clears the
                // adapter first.
                adapter.appendOrders(ordersData);
            } else {
                // Non-200 codes show the server's parsed message, falling back to the network
                // error text.
                toastShow(ApiErrorParser.parseErrorMessage(returnStateEntity, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));

    }

    @Override
    public void initData() {
        adapter = new MakeOrderListAdapter(getActivity(), orders, new MakeOrderListAdapter.OrderActionListener() {
            @Override
            public void onOrderIdClick(String orderId) {
                openBuyDetails(orderId);
            }

            @Override
            public void onActionClick(int actionButton, MakeOrder order) {
                // State 1: button 0 cancels, button 1 opens payment. State 2: progress or details.
                // States 3 and 4: button 0 confirms, button 1 opens the flow screen. State 5: only
                // button 1, the comment screen. Any other state ignores the tap.
                switch (order.getState()) {
                    case 1: {
                        if (actionButton == 0) {
                            updateOrderState(order.getOrderId(), false);
                        } else if (actionButton == 1) {
                            ARouter.getInstance()
                                    .build("/make/MakePayActivity")
                                    .withString("orderId", order.getOrderId())
                                    .withString("totalPrice", order.getTotalPrice())
                                    .navigation();
                        }
                    }
                    break;
                    case 2: {
                        if (actionButton == 0) {
                            ARouter.getInstance().build("/make/MakeProgressActivity")
                                    .withString("orderId", order.getOrderId())
                                    .navigation();
                        } else if (actionButton == 1) {
                            openBuyDetails(order.getOrderId());
                        }
                    }
                    break;
                    case 3:
                    case 4: {
                        if (actionButton == 0) {
                            updateOrderState(order.getOrderId(), true);
                        } else if (actionButton == 1) {
                            openFlow(order.getOrderId(), order.getOrderNumber());
                        }
                    }
                    break;
                    case 5: {
                        if (actionButton == 1) {
                            openAfterComment(order);
                        }
                    }
                    break;
                    default:
                }
            }
        });

        commentList.setAdapter(adapter);
        // The delegate must be set before the first load so refresh callbacks reach this fragment.
        rlRefresh.setDelegate(this);

        loadOrders(true);

        // Reloads from page 1 with the dialog whenever ORDER_REFRESH is posted, including by this
        // fragment's own updateOrderState.
        mRxManage.add(mRxManage.register("ORDER_REFRESH").subscribe(o -> {
            page = 1;
            adapter.clearOrders();
            orders.clear();
            loadOrders(true);
        }));
    }

    /**
     * The comment screen gets the order id, goods id and label image path, the last passed under
     * the key shopUrl.
     */
    void openAfterComment(MakeOrder order) {
        ARouter.getInstance()
                .build("/make/MakeAfterCommentActivity")
                .withString("goodsOrderId", order.getOrderId())
                .withString("goodsId", order.getGoodsId())
                .withString("shopUrl", order.getLabelImagePath())
                .navigation();
    }

    /**
     * The dialog is keyed by the activity's local class name, the same key showContent uses to
     * dismiss it.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    void openBuyDetails(String orderId) {
        ARouter.getInstance().build("/make/MakeBuyDetailsActivity")
                .withString("orderId", orderId)
                .navigation();
    }

    void openFlow(String orderId, String orderNumber) {
        ARouter.getInstance().build("/make/MakeFlowActivity")
                .withString("orderId", orderId)
                .withString("orderNumber", orderNumber)
                .navigation();
    }

    /**
     * sure true sends state "5" and toasts a receipt confirmation; false sends "7" and toasts a
     * cancellation.
     */
    void updateOrderState(String orderId, boolean sure) {
        loading();
        String state = sure ? "5" : "7";
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.runner-shop.example/api/", "updateGoodsOrder", ApiParams.orderStateParams(userId, orderId, state)).subscribe(returnStateEntity -> {
            showContent();

            if (returnStateEntity.get("code").getAsInt() == 200) {
                if (sure) {
                    SafeToast.showToast("已确认收货");
                } else {
                    SafeToast.showToast("已取消订单");
                }
                returnStateEntity.getAsJsonArray("data");
                // Posting the bus event triggers the subscriber in initData, which resets paging
                // and reloads.
                RxBus.getDefault().post("ORDER_REFRESH", 1);
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(returnStateEntity, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Same reset as the bus event, but the refresh layout shows progress instead of the
        // dialog.
        page = 1;
        adapter.clearOrders();
        orders.clear();
        loadOrders(false);
    }

    /**
     * Ends both refresh and load-more, since this is called without knowing which one started the
     * request.
     */
    public void showContent() {
        rlRefresh.endRefreshing();
        rlRefresh.endLoadingMore();
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_comment_list;
    }
}
