/*
 * Loads this device's chat inbox in pages of five and hands each page to a MessageListView.
 * Construction registers the presenter as an IM event listener, and onDestroy removes it.
 * loadMessages advances the shared pageOffset under a lock and fetches on an AsyncTask. Its
 * onPostExecute either appends the page and marks messages read, or shows empty and steps the
 * offset back. A pushed-message event resets paging and reloads the first page. All other ChatView
 * methods have empty bodies here.
 */
package com.mitaza.runpaybus.ui.service.presenter;

import android.os.AsyncTask;

import com.jxccp.im.callback.JXEventListner;
import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.manager.JXEventNotifier;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.im.exception.JXException;
import com.mitaza.runpaybus.ui.service.ChatConfig;
import com.mitaza.runpaybus.ui.service.entity.LoanOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ProductOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ServiceInfo;
import com.mitaza.runpaybus.ui.service.task.ServiceRequestTask;
import com.mitaza.runpaybus.ui.service.view.MessageListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter implements ChatView, JXEventListner
{
    /**
     * Null-checked before every UI call in the tasks' onPostExecute.
     */
    private MessageListView view;
    /**
     * Starts at -5 so the first loadMessages raises it to 0; each load adds 5, and rollBack or a
     * push event moves it back.
     */
    private int pageOffset = -5;

    public ChatPresenter(MessageListView view)
    {
        this.view = view;
        // Paired with removeEventListener in onDestroy, which must run so push events stop
        // reaching this presenter and its view.
        JXImManager.Message.getInstance().registerEventListener(this);
    }

    /**
     * Example: loads took offsets 5 and 10; if 5 comes back empty pageOffset stays 10, while if 10
     * comes back empty it returns to 5.
     */
    private synchronized void rollBack(int offset)
    {
        // Only the newest load steps the offset back, so a later load or a reset is kept.
        if (pageOffset == offset)
        {
            pageOffset = offset - 5;
        }
    }

    /**
     * Marks this device's inbox read in the background; a JXException is only printed, and the
     * unread indicator is cleared afterwards either way.
     */
    private void markMessagesAsRead()
    {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    JXImManager.McsUser.getInstance().setMessagesAsRead(ChatConfig.getInstance().getDeviceId());
                }
                catch (JXException exception)
                {
                    exception.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                if (view != null)
                {
                    view.updateUnreadIndicator(false, -1);
                }
            }
        };
        task.execute();
    }

    @Override
    public void loadMessages(String sessionId)
    {
        final int offset;
        // The increment and the read share one lock, so each call reads the value its own
        // increment produced.
        synchronized (this)
        {
            pageOffset += 5;
            offset = pageOffset;
        }
        // offset is final and captured, so later changes to pageOffset do not alter which page
        // this task fetches or reports.
        AsyncTask<Void, Void, List<JXMessage>> task = new AsyncTask<Void, Void, List<JXMessage>>()
        {
            @Override
            protected List<JXMessage> doInBackground(Void... params)
            {
                try
                {
                    // The offset moved before the task was queued: -5 to 0 for the first page, then
                    // 5, then 10. onPostExecute steps it back when nothing came, so the next call
                    // asks for the same page again.
                    List<JXMessage> messages = JXImManager.McsUser.getInstance().getMessagesInBox(offset, 5, ChatConfig.getInstance().getDeviceId());
                    // A null reply becomes an empty list, so showEmpty is reached only when the
                    // fetch throws.
                    if(messages == null)
                    {
                        messages = new ArrayList<>();
                    }

                    ChatConfig.getInstance().setState(0);

                    // Only the first page is reversed; later pages are passed on in the order the
                    // manager returned them.
                    if(offset == 0)
                    {
                        Collections.reverse(messages);
                    }

                    return messages;
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(List<JXMessage> result)
            {
                if (view != null)
                {
                    // Called before the result check, so the load-more state ends on failure too.
                    view.finishLoadMore();
                    if(result == null)
                    {
                        view.showEmpty();
                    }
                    else
                    {
                        // The page's offset is passed along with it; an empty list still reaches
                        // appendMessages.
                        view.appendMessages(offset, result);
                    }
                }

                // Null or empty steps the offset back through rollBack; only a non-empty page
                // triggers markMessagesAsRead. Example: offset 10 returns nothing, pageOffset 10
                // becomes 5, and the next call asks for 10 again.
                if (result == null)
                {
                    rollBack(offset);
                }
                else if(result != null && result.isEmpty())
                {
                    rollBack(offset);
                }
                else
                {
                    markMessagesAsRead();
                }
            }
        };
        task.execute();

    }

    @Override
    public void onDestroy()
    {
        JXImManager.Message.getInstance().removeEventListener(this);
    }

    /**
     * Only MESSAGE_PUSH is handled: pageOffset resets to -5, so loadMessages then fetches the
     * newest page at offset 0.
     */
    @Override
    public void onEvent(JXEventNotifier notifier)
    {
        if(notifier.getEvent() == JXEventNotifier.Event.MESSAGE_PUSH)
        {
            synchronized (this)
            {
                pageOffset = -5;
            }
            loadMessages(null);
        }
    }
    /**
     * This and the following ChatView callbacks have empty bodies, so calling them changes
     * nothing.
     */
    @Override
    public void showLoading() {}
    @Override
    public void hideLoading() {}
    @Override
    public void onMessageReceived(JXMessage message) {}
    @Override
    public void onMessageSent(JXMessage message) {}
    @Override
    public void onMessageRead(JXMessage message) {}
    @Override
    public void onSessionStarted(String sessionId) {}
    @Override
    public void onSessionClosed(String sessionId) {}
    @Override
    public void onMessageRecalled(String messageId) {}
    @Override
    public void onNewMessage(boolean isOffline, JXMessage message, JXMessage.ChatType chatType) {}
    @Override
    public void onNotice(String agentName) {}
    @Override
    public void onServiceInfoReceived(ServiceInfo serviceInfo) {}
    @Override
    public void onTypingChanged(boolean isTyping) {}
    @Override
    public void onMessageEvaluated(JXMessage message, boolean hasEvaluated) {}
    @Override
    public void onConnectionChanged(boolean isConnected) {}
    @Override
    public void onProgress(String messageId, int progress) {}
    @Override
    public void onNoticeError(String errorType) {}
    @Override
    public void onOrderSelected(LoanOrderEntity orderEntity, String source) {}
    @Override
    public void onProductOrderSelected(ProductOrderEntity productOrderEntity, String source) {}
    @Override
    public void onMessageStatusChanged(JXMessage message, Boolean sendSuccess, String errorDetail) {}
    @Override
    public void setInputEnabled(boolean enabled) {}
    @Override
    public void onQueuePosition(String queueid, int position) {}
    @Override
    public void onQueueUpdated(String agentName, String joinTime){}
    @Override
    public void onTransferInfo(String agentName, String joinTime, String sid, String avatar){}
    @Override
    public void onServiceRequested(String skillGroupId, String skillParam, int action, JXMessage message, ServiceRequestTask.ResultListener listener) {}
}
