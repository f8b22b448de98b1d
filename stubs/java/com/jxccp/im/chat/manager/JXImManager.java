// Stand-in for the JX (Jiaxin) customer-service IM SDK's JXImManager (a chat server that can't be
// had here, replaced by a small working one in memory). Config holds the customer; McsUser is the
// customer's side of the service: a session with an agent is requested (it queues, then an agent
// takes it after a short wait), transferred, handed to the robot, left in the queue or closed, and
// every message sent or received lands in the customer's message box, read newest first by page
// and marked read. Message sends a message into the open session, and the agent (or robot) answers
// it after a short delay; each arrival is pushed to the registered listeners (MESSAGE_PUSH) on the
// main thread.
package com.jxccp.im.chat.manager;

import android.os.Handler;
import android.os.Looper;

import com.jxccp.im.callback.JXEventListner;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.common.message.JXConversation;
import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.exception.JXException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JXImManager {
    /** How long a requested session waits in the queue before an agent takes it. */
    static final long QUEUE_WAIT_MS = 500;
    /** How long the agent takes to answer a message. */
    static final long REPLY_DELAY_MS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JXImManager() {
    }

    public static final class Config {
        private static final Config INSTANCE = new Config();
        private final ServerAddress serverAddress = new ServerAddress("mem", "127.0.0.1", 0);
        private volatile JXCustomerConfig customerConfig = new JXCustomerConfig();

        public static final class ServerAddress {
            public final String protocol;
            public final String ip;
            public final int port;

            ServerAddress(String protocol, String ip, int port) {
                this.protocol = protocol;
                this.ip = ip;
                this.port = port;
            }
        }

        private Config() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }

        public void setCustomerConfig(JXCustomerConfig config) {
            customerConfig = config == null ? new JXCustomerConfig() : config;
        }

        public JXCustomerConfig getCustomerConfig() {
            return customerConfig;
        }

        /** Where the chat server is: this process. */
        public ServerAddress getServerAddress() {
            return serverAddress;
        }
    }

    public static final class McsUser {
        private static final McsUser INSTANCE = new McsUser();
        private final Map<String, List<JXMessage>> boxes = new HashMap<>();
        private final Map<String, JXConversation> sessions = new HashMap<>();

        private McsUser() {
        }

        public static McsUser getInstance() {
            return INSTANCE;
        }

        private static String customer() {
            String cid = Config.getInstance().getCustomerConfig().getCid();
            return cid == null ? "" : cid;
        }

        /** One agent pool serves every skill group here, so the mapping is not kept. */
        public synchronized void saveSkillsSuborgId(String skillId, String suborgId) {
        }

        /** The customer's current (or last) session, or null. */
        public synchronized JXConversation getConversation() {
            return sessions.get(customer());
        }

        private JXConversation open() throws JXException {
            JXConversation session = sessions.get(customer());
            if (session == null || session.getState() == JXConversation.State.CLOSED) {
                throw new JXException(JXException.NO_SESSION, "没有进行中的会话");
            }
            return session;
        }

        public void requestCustomerService(String skillId, String skillParam) throws JXException {
            JXConversation session;
            synchronized (this) {
                JXConversation current = sessions.get(customer());
                if (current != null && current.getState() != JXConversation.State.CLOSED) {
                    throw new JXException(JXException.SESSION_EXISTS, "会话已存在");
                }
                session = new JXConversation(UUID.randomUUID().toString(), skillId);
                sessions.put(customer(), session);
            }
            queue(session);
        }

        public void transferCustomerService(String skillId, String skillParam, JXMessage message) throws JXException {
            JXConversation session;
            synchronized (this) {
                session = open();
                session.setSkillId(skillId);
                session.setAgentName(null);
                session.setState(JXConversation.State.QUEUED);
                if (message != null && !box().contains(message)) {
                    message.setSessionId(session.getSessionId());
                    box().add(message);
                }
            }
            queue(session);
        }

        public void transferRobot(String skillId) throws JXException {
            JXConversation session;
            synchronized (this) {
                session = open();
                session.setState(JXConversation.State.ROBOT);
                session.setAgentName("智能机器人");
            }
            Message.getInstance().fire(JXEventNotifier.Event.SESSION_ACCEPTED);
            reply(session, "您好，我是智能机器人，请问有什么可以帮您？", 0);
        }

        public void cancelWait(String skillId) throws JXException {
            JXConversation session;
            synchronized (this) {
                session = sessions.get(customer());
                if (session == null || session.getState() != JXConversation.State.QUEUED) {
                    throw new JXException(JXException.NOT_IN_QUEUE, "没有排队中的会话");
                }
                session.setState(JXConversation.State.CLOSED);
            }
            Message.getInstance().fire(JXEventNotifier.Event.SESSION_CLOSED);
        }

        public void closeSession(String skillId) throws JXException {
            JXConversation session;
            synchronized (this) {
                session = open();
                session.setState(JXConversation.State.CLOSED);
            }
            Message.getInstance().fire(JXEventNotifier.Event.SESSION_CLOSED);
        }

        /** A page of the customer's message box, newest first. */
        public synchronized List<JXMessage> getMessagesInBox(int offset, int count, String deviceId) throws JXException {
            List<JXMessage> newestFirst = new ArrayList<>(box());
            Collections.reverse(newestFirst);
            int from = Math.max(0, Math.min(offset, newestFirst.size()));
            int to = Math.max(from, Math.min(from + Math.max(count, 0), newestFirst.size()));
            return new ArrayList<>(newestFirst.subList(from, to));
        }

        public synchronized void setMessagesAsRead(String deviceId) throws JXException {
            for (JXMessage message : box()) {
                message.setAsRead();
            }
        }

        private List<JXMessage> box() {
            List<JXMessage> box = boxes.get(customer());
            if (box == null) {
                box = new ArrayList<>();
                boxes.put(customer(), box);
            }
            return box;
        }

        /** Keeps a message in the customer's box; a received one can be pushed to the listeners. */
        public void store(JXMessage message, boolean push) {
            synchronized (this) {
                box().add(message);
            }
            if (push) {
                Message.getInstance().fire(JXEventNotifier.Event.MESSAGE_PUSH);
            }
        }

        /** The session waits in the queue; after QUEUE_WAIT_MS an agent takes it and greets. */
        private void queue(JXConversation session) {
            Message.getInstance().fire(JXEventNotifier.Event.SESSION_QUEUED);
            MAIN.postDelayed(() -> {
                synchronized (McsUser.this) {
                    if (session.getState() != JXConversation.State.QUEUED) {
                        return;
                    }
                    session.setState(JXConversation.State.ACTIVE);
                    session.setAgentName("客服" + (1 + Math.abs(session.getSkillId() == null ? 0 : session.getSkillId().hashCode()) % 20) + "号");
                }
                Message.getInstance().fire(JXEventNotifier.Event.SESSION_ACCEPTED);
                reply(session, "您好，" + session.getAgentName() + "为您服务，请问有什么可以帮您？", 0);
            }, QUEUE_WAIT_MS);
        }

        /** The agent's (or robot's) answer, received unread into the box after delay ms. */
        void reply(JXConversation session, String text, long delay) {
            MAIN.postDelayed(() -> {
                if (session.getState() != JXConversation.State.ACTIVE && session.getState() != JXConversation.State.ROBOT) {
                    return;
                }
                JXMessage answer = JXMessage.createTextMessage(text, JXMessage.ChatType.CUSTOMER_SERVICE);
                answer.setDirect(JXMessage.Direction.RECEIVE);
                answer.setSessionId(session.getSessionId());
                answer.setUnread();
                store(answer, true);
            }, delay);
        }
    }

    public static final class Message {
        private static final Message INSTANCE = new Message();
        private final List<JXEventListner> listeners = new CopyOnWriteArrayList<>();

        private Message() {
        }

        public static Message getInstance() {
            return INSTANCE;
        }

        public void registerEventListener(JXEventListner listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeEventListener(JXEventListner listener) {
            listeners.remove(listener);
        }

        /**
         * Sends a message into the customer's open session: it is kept (sent, read) in the message
         * box, and the agent answers it after REPLY_DELAY_MS.
         */
        public void sendMessage(JXMessage message) throws JXException {
            JXConversation session;
            synchronized (McsUser.getInstance()) {
                session = McsUser.getInstance().open();
                if (session.getState() == JXConversation.State.QUEUED) {
                    throw new JXException(JXException.NO_SESSION, "正在排队，请稍候");
                }
                message.setDirect(JXMessage.Direction.SEND);
                message.setSessionId(session.getSessionId());
                message.setAsRead();
            }
            McsUser.getInstance().store(message, false);
            String answer = message.getType() == JXMessage.Type.VOICE
                    ? "已收到您的语音留言，我们会尽快处理。"
                    : "已收到您的消息：" + message.getContent() + "。我们会尽快处理。";
            McsUser.getInstance().reply(session, answer, REPLY_DELAY_MS);
        }

        void fire(JXEventNotifier.Event event) {
            JXEventNotifier notifier = new JXEventNotifier(event);
            MAIN.post(() -> {
                for (JXEventListner listener : listeners) {
                    listener.onEvent(notifier);
                }
            });
        }
    }
}
