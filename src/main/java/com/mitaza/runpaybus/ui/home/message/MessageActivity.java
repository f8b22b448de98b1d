package com.mitaza.runpaybus.ui.home.message;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.MessageType;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.home.message.adapter.MessageTypeAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/MessageActivity")
public class MessageActivity extends BaseActivity {

    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.message_title)
    TitleView title;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    MessageTypeAdapter messageAdapter;
    final List<MessageType> messageTypes = new ArrayList<>();
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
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
                markAllAsRead();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageTypeAdapter(getActivity(), messageTypes, type -> {
            ARouter.getInstance().build("/home/MessageListActivity").
                    withString("messageType", type.getMessageType()).
                    navigation();
        });
        messageRv.setAdapter(messageAdapter);
        loadUnreadMessages();
    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().
                getLocalClassName());
    }

    public void toastShow(String info) {
        SafeToast.showToast(info);
    }
    void loadUnreadMessages() {
        loading();
        String corporateUserId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/",
                "getByUnreadMsgList", ApiParams.businessIdParams(corporateUserId)).subscribe(jsonObject -> {
            showContent();
            if (jsonObject.get("code").getAsInt() == 200) {
                JsonElement array = jsonObject.getAsJsonArray("data");
                List<MessageType> collects = new Gson().fromJson(array.toString(),
                            new MessageTypeListToken(MessageActivity.this).
                                    getType());
                if (collects.size() > 0) {
                    messageRv.setVisibility(View.VISIBLE);
                    emptyLl.setVisibility(View.GONE);
                } else {
                    messageRv.setVisibility(View.GONE);
                    emptyLl.setVisibility(View.VISIBLE);
                }
                messageAdapter.clear();
                messageAdapter.setData(collects);
            } else {
                toastShow(ApiErrorParser.parseErrorMessage
                        (jsonObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().
                    getString(R.string.txt_network_error));
        }));

    }


    void markAllAsRead() {
        String corporateUserId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/",
                "setAllMessageIsRead", ApiParams.businessCouponParams(corporateUserId)).subscribe(jsonObject -> {
            if (jsonObject.get("code").getAsInt() == 200) {
                toastShow("所有消息均设置为已读");
                    loadUnreadMessages();
            } else {
                toastShow(ApiErrorParser.parseErrorMessage
                        (jsonObject,
                                AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            toastShow(AppContext.getAppContext().
                    getString(R.string.txt_network_error));
        }));

    }
}
