/*
 * Shows the tracking history of one order. initData reads orderId and orderNumber from the intent,
 * shows the number, attaches FlowListAdapter to the flows list and calls loadLogistics.
 * loadLogistics posts a getLogisticsInfo request behind a loading dialog. On a 200 code it shows
 * the returned jdOrderId and refills flows with the orderTrack entries in reverse order; otherwise
 * it toasts the server msg or a network error text. Tapping the number or the copy icon copies
 * orderNumber.
 */
package com.mitaza.runpaybus.ui.make.flow;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.entity.Flow;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.make.flow.adapter.FlowListAdapter;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/make/MakeFlowActivity")
public class MakeFlowActivity extends BaseActivity {

    /**
     * The same list object is handed to FlowListAdapter and is later cleared and refilled in
     * place, never reassigned.
     */
    List<Flow> flows = new ArrayList<>();
    @BindView(R.id.make_list_title)
    TitleView title;
    @BindView(R.id.make_flow_start_tv)
    TextView makeFlowStartTv;
    @BindView(R.id.make_flow_num_tv)
    TextView makeFlowNumTv;
    @BindView(R.id.make_flow_list)
    ListView makeFlowList;

    FlowListAdapter flowAdapter;
    private String orderId;
    private String orderNumber;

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

        // Either extra may be absent and so null. orderId goes into the request params, and
        // orderNumber is shown until the response arrives.
        orderId = getIntent().getStringExtra("orderId");
        orderNumber = getIntent().getStringExtra("orderNumber");

        flowAdapter = new FlowListAdapter(this, flows);
        makeFlowList.setAdapter(flowAdapter);
        makeFlowNumTv.setText(orderNumber);
        loadLogistics();
    }

    public void loading() {
        // The dialog is keyed by the local class name, and showContent dismisses it with the same
        // key, so both methods must use it.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }


    @OnClick({R.id.make_flow_num_tv, R.id.img_copy})
    public void onClick() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the orderNumber extra, which stays as it was even after the response replaces the
        // shown text with jdOrderId.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNumber));
        SafeToast.showText("已复制");
    }


    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_flow;
    }

    void loadLogistics() {
        loading();
        mRxManage.add(
                mNetWorkDP.request("https://api.example/api/", "getLogisticsInfo", ApiParams.orderQueryParams(orderId))

                        .subscribe(response -> {
                            // Dismissing first closes the dialog on every branch, including the
                            // early return below.
                            showContent();
                            if (response.get("code").getAsInt()
                                    == 200) {
                                JsonElement data = response.getAsJsonObject("data").getAsJsonArray("orderTrack");
                                JsonElement number = response.getAsJsonObject("data").get("jdOrderId");
                                makeFlowNumTv.setText(number.getAsString());
                                List<Flow> flowList = new Gson().fromJson(data.toString(), new FlowTypeToken(this).getType());
                                // A null or empty track leaves the previous list and adapter as
                                // they were.
                                if (flowList == null || flowList.size() == 0) {
                                    return;
                                }
                                flows.clear();
                                // Gson keeps the server's array order, so reversing puts the last
                                // entry first: entries A, B, C show as C, B, A.
                                Collections.reverse(flowList);
                                flows.addAll(flowList);
                                flowAdapter.notifyDataSetChanged();
                            } else {
                                toastShow(response.get("msg").getAsString());
                            }


                        }, error -> {
                            showContent();
                            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                        })

        );
    }

    @OnClick(R.id.make_flow_num_layout)
    public void onViewClicked() {
    }
}
