/*
 * Customer-service chat page. On start, it asks the presenter for the message history and runs a
 * request for a human agent. The presenter answers through the MessageListView callbacks:
 * appendMessages fills the shared messages list, the adapter displays that list, and
 * finishLoadMore ends the pull-down spinner. Text the user sends is added to the same list locally
 * once the IM SDK accepts it.
 */
package com.mitaza.runpaybus.ui.service.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.im.exception.JXException;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.service.presenter.ChatPresenter;
import com.mitaza.runpaybus.ui.service.task.ServiceRequestTask;
import com.mitaza.runpaybus.ui.service.view.item.MessageItemView;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服聊天：进入时为 JXImManager.Config 中的客户请求人工客服，显示消息盒子（下拉加载更早的消息），
 * 新消息经事件监听到达后刷新，可发送文字消息。
 */
public class JXInitActivity extends BaseActivity implements MessageListView, BGARefreshLayout.BGARefreshLayoutDelegate, ServiceRequestTask.ResultListener {

    @BindView(R.id.jx_init_title)
    TitleView title;
    @BindView(R.id.jx_init_refresh)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.jx_init_rv)
    RecyclerView messageRv;
    @BindView(R.id.jx_init_empty_tv)
    TextView emptyTv;
    @BindView(R.id.jx_init_unread_tv)
    TextView unreadTv;
    @BindView(R.id.jx_init_input_et)
    EditText inputEt;

    /**
     * Created in initData and released in onDestroy.
     */
    ChatPresenter chatPresenter;
    ServiceRequestTask requestTask;
    /**
     * Oldest message first, and shared by the adapter and every update path.
     */
    final List<JXMessage> messages = new ArrayList<>();
    /**
     * Only one view type is used: each row is a full-width MessageItemView.
     */
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MessageItemView itemView = new MessageItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MessageItemView) holder.itemView).setMessage(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    };

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jx_init;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(this);
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setAdapter(adapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        chatPresenter = new ChatPresenter(this);
        // The first history load goes through the presenter, which answers later through
        // appendMessages or showEmpty.
        chatPresenter.loadMessages(null);
        // 请求人工客服
        requestTask = new ServiceRequestTask(null, null, null, this, null);
        // Action 0 with silent set to false. onResult receives both values back.
        requestTask.setAction(0, false);
        requestTask.execute();
    }

    /**
     * Only errors show a toast, and success stays quiet.
     */
    @Override
    public void onResult(int errorcode, int action, boolean silent, String errorMessage) {
        // 已有进行中的会话时继续使用该会话
        if (errorcode != 0 && errorcode != JXException.SESSION_EXISTS) {
            SafeToast.showToast(errorMessage != null ? errorMessage : "客服请求失败");
        }
    }

    @OnClick(R.id.jx_init_send_btn)
    public void onSendClicked(View view) {
        // Blank or whitespace-only input is not sent.
        String text = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        JXMessage message = JXMessage.createTextMessage(text, JXMessage.ChatType.CUSTOMER_SERVICE);
        try {
            // If sending fails, the toast shows the SDK's message and the typed text stays in the
            // box.
            JXImManager.Message.getInstance().sendMessage(message);
        } catch (JXException e) {
            SafeToast.showToast(e.getMessage());
            return;
        }
        // The message is added only after the SDK accepts it, then the list jumps to it.
        inputEt.setText("");
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        emptyTv.setVisibility(View.GONE);
        messageRv.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void updateUnreadIndicator(boolean show, int count) {
        unreadTv.setVisibility(show ? View.VISIBLE : View.GONE);
        // A negative count changes only the indicator's visibility and keeps the old text.
        if (count >= 0) {
            unreadTv.setText(String.valueOf(count));
        }
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.endRefreshing();
    }

    @Override
    public void showEmpty() {
        // The empty hint appears only when nothing is listed, so a late call cannot hide existing
        // messages.
        if (messages.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendMessages(int pageOffset, List<JXMessage> page) {
        // Offset 0 replaces the whole list. Any other offset is treated as an older page.
        if (pageOffset == 0) {
            messages.clear();
            messages.addAll(page);
        } else {
            // 更早的一页按新到旧排列，逐条插到最前
            for (JXMessage message : page) {
                // Inserting each one at index 0 reverses the page. For example, a page of [m5, m4]
                // placed before [m6] becomes [m4, m5, m6].
                messages.add(0, message);
            }
        }
        // The whole list is refreshed, because older pages shift every position.
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        // Only a fresh first page jumps to the newest message. Older pages leave the scroll
        // position alone.
        if (pageOffset == 0 && !messages.isEmpty()) {
            messageRv.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down loads go through the same presenter call, and it ends the spinner through
        // finishLoadMore.
        chatPresenter.loadMessages(null);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down loading more at the bottom.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The presenter and the request task are released, so late results do not reach this
        // destroyed page.
        chatPresenter.onDestroy();
        requestTask.detachListener();
        super.onDestroy();
    }
}
