package com.mitaza.runpaybus.ui.home.message.list;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.MessageInfo;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.home.message.list.adapter.LogisticsMessageAdapter;
import com.mitaza.runpaybus.ui.home.message.list.adapter.NotificationMessageAdapter;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/MessageListActivity")
public class MessageListActivity extends BaseActivity {


    @BindView(R.id.message_list_title)
    TitleView title;
    @BindView(R.id.message_list_rv)
    RecyclerView messageRv;
    NotificationMessageAdapter authorityAdapter;
    LogisticsMessageAdapter adapter;
    String messageType;
    List<MessageInfo> messageInfos = new ArrayList<>();
    int pageNo = 1;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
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

            }
        });
        messageType = getIntent().getStringExtra("messageType");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        messageRv.setLayoutManager(linearLayoutManager);
        if(messageType.equals("authority")) {
            authorityAdapter = new NotificationMessageAdapter(this, messageInfos);
            messageRv.setAdapter(authorityAdapter);
            title.setTitle("示例官方");
        }
        else if(messageType.equals("logistics")) {
            title.setTitle("交易物流");
            adapter = new LogisticsMessageAdapter(this, messageInfos);
            messageRv.setAdapter(adapter);
        }
        else if(messageType.equals("balance")) {
            title.setTitle("余额信息");
            adapter = new LogisticsMessageAdapter(this, messageInfos);
            messageRv.setAdapter(adapter);
        }
        loadMessages();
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
    void loadMessages() {
        loading();
        String corporateUserId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/",
                "getByMsgTypeList", ApiParams.messageListParams(corporateUserId,messageType,pageNo)).subscribe(jsonObject -> {
            showContent();
            if (jsonObject.get("code").getAsInt() == 200) {
                JsonElement array = jsonObject.getAsJsonArray("data");
                List<MessageInfo> infos = new Gson().fromJson(array.toString(),
                        new MessageInfoListToken(MessageListActivity.this).
                                getType());
                if(messageType.equals("authority")){
                    authorityAdapter.setData(infos);
                }else if(messageType.equals("logistics")) {
                    adapter.setData(infos);
                }else if(messageType.equals("balance")) {
                    adapter.setData(infos);
                }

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
}
