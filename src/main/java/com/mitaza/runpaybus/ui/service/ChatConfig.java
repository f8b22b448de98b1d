/*
 * Holds customer-service chat settings and session state for the whole process as one lazily
 * created singleton. It keeps connection and enable flags, the current and previous source, tag,
 * blacklist and whitelist sets, a listener registry and a single callback. runCallback always runs
 * the callback on the main thread through a Handler. notifyUpdateListeners runs listeners on the
 * caller's thread, working from a copy of the list. Only the state setter, getInstance and the
 * listener list take locks; the other fields are read and written without synchronization. Order
 * lists come from an OrderRepository, and the methods return null when none is set.
 */
package com.mitaza.runpaybus.ui.service;

import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;

import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.common.message.JXMessageUtil;
import com.jxccp.im.util.log.JXLog;
import com.mitaza.runpaybus.ui.service.callback.ResultCallback;
import com.mitaza.runpaybus.ui.service.callback.OrderRepository;
import com.mitaza.runpaybus.ui.service.entity.LoanOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ProductOrderEntity;
import com.mitaza.runpaybus.ui.service.entity.ServiceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ChatConfig {

    /**
     * Both values are captured once, from the default locale at class load, so later changes to
     * the system locale do not reach them.
     */
    public static final String country = Locale.getDefault().getCountry();
    public static final String language = Locale.getDefault().getLanguage();

    static {
        new Locale(language, country);
    }

    private String deviceId = null;
    private String channelId = null;
    private boolean connected = false;
    private boolean enabled = false;
    private int state = 0;
    private String currentSource;
    private String previousSource;
    /**
     * Starts at -1 until setTabIndex is called.
     */
    private int tabIndex = -1;
    /**
     * 默认用户Token
     */
    private String defaultToken = "test_token";
    private String appKey;
    private boolean pushEnabled = false;
    /**
     * 主线程Handler，用于在主线程执行回调
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fixed at 15, since no method here changes it.
     */
    private int retryLimit = 15;
    private boolean autoReconnect = false;
    private boolean notificationEnabled = true;
    private boolean soundEnabled = true;
    private boolean vibrateEnabled = true;
    private boolean showAvatar = true;
    private boolean recordEnabled = true;
    private boolean autoLoad = true;
    private String orderUrl;
    private ServiceInfo chatInfo;
    private Callback callback;

    private boolean isChanged = false;
    private String sessionId;

    /**
     * 标签
     */
    private Set<String> tags;

    /**
     * 黑名单列表
     */
    private HashSet<String> blacklist = new HashSet<>();

    /**
     * 白名单列表
     */
    private Set<String> whitelist = new HashSet<>();

    private ResultCallback serviceConfig;

    private List<UpdateListener> updateListeners = new ArrayList<>();

    private OrderRepository dataSource;

    private boolean debugMode = false;

    private Locale locale = null;

    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * Creates the set on first use and returns it directly, so changes a caller makes to it change
     * this config.
     */
    public Set<String> getTags() {
        if (tags == null) {
            tags = new HashSet<>();
        }
        return tags;
    }

    /**
     * These counters start at -1, and no method in this class assigns them again, so their getters
     * return -1.
     */
    private int mode = -1;
    private int status = -1;
    private int sendType = -1;
    private int priority = -1;
    private int queueSize = -1;
    private int timeout = -1;
    private int retryDelay = -1;
    private int level = -1;

    public int getMode() {
        return mode;
    }

    public int getStatus() {
        return status;
    }

    public int getSendType() {
        return sendType;
    }

    public int getPriority() {
        return priority;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getLevel() {
        return level;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getChannelType() {
        return channelType;
    }

    private int errorCode = -1;
    private int unreadCount = -1;
    private int pageSize = -1;
    private int channelType = -1;

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private ChatConfig() {
        new HashMap<>();
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public ResultCallback getServiceConfig() {
        return serviceConfig;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getDefaultToken() {
        return defaultToken;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void addTag(String tag) {
        if (tags == null) {
            tags = new HashSet<>();
        }
        tags.add(tag);
    }

    private boolean autoClose = false;

    private static volatile ChatConfig instance;

    /**
     * Uses double-checked locking. The volatile field lets other threads see a fully built object,
     * and the outer check skips the lock once the instance exists.
     */
    public static ChatConfig getInstance() {
        if (instance == null) {

            synchronized (ChatConfig.class) {
                if (instance == null) {
                    instance = new ChatConfig();
                }
            }

        }
        return instance;
    }

    private List<String> history = new ArrayList<>();

    /**
     * Returns the list itself rather than a copy.
     */
    public List<String> getHistory() {
        return history;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getState() {
        return state;
    }

    /**
     * The write is made under the ChatConfig class monitor, the same lock getInstance uses.
     */
    public void setState(int state) {

        synchronized (ChatConfig.class) {
            this.state = state;
        }
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    public boolean isEnabled() {

        return enabled;
    }

    /**
     * True only for a non-null value equal to the source before the last setCurrentSource call.
     * For example, after setCurrentSource("A") and then setCurrentSource("B"), "A" gives true and
     * "B" gives false.
     */
    public boolean isPreviousSource(String source) {
        return (source != null && source.equals(previousSource));
    }

    public void setCurrentSource(String source) {

        // The current value must move to previousSource before it is overwritten, or the earlier
        // source would be lost.
        previousSource = currentSource;
        currentSource = source;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ServiceInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ServiceInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /**
     * Recreates the set if it is null and returns it directly, not a copy.
     */
    public HashSet<String> getBlacklist() {
        if (blacklist == null) {
            blacklist = new HashSet<>();
        }
        return blacklist;
    }

    public void addBlacklist(String data) {
        if (blacklist == null) {
            blacklist = new HashSet<>();
        }
        blacklist.add(data);
    }

    public Set<String> getWhitelist() {
        if (whitelist == null) {
            whitelist = new HashSet<>();
        }
        return whitelist;
    }

    public void addWhitelist(String data) {
        if (whitelist == null) {
            whitelist = new HashSet<>();
        }
        whitelist.add(data);
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * The locale is resolved once and then cached, so later system changes are ignored. On API 24
     * and above it takes the first entry of the default LocaleList; older versions use
     * Locale.getDefault. Every call logs the result.
     */
    public Locale getLocale() {

        if (locale == null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList locales = LocaleList.getDefault();
                locale = locales.get(0);
                locales.get(0);
                JXLog.d("default locate =" + LocaleList.getDefault().get(0));
            } else {
                locale = Locale.getDefault();
                Locale.getDefault();
            }

        }

        JXLog.d("get locate =" + locale.toString());
        return locale;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * A null or empty orderUrl falls back to a built-in page address.
     */
    public String getOrderUrl() {

        if (TextUtils.isEmpty(orderUrl)) {
            return "http://web.example:9000/createOrder.html";
        }

        return orderUrl;
    }

    /**
     * 目前不做任何处理
     */
    public void applySetting(String value) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The callback field is read when the posted Runnable runs, not when it is posted, so a
     * callback replaced before then is the one called.
     */
    public void runCallback() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.call();
                }
            }
        });
    }


    /**
     * 注册UI更新监听
     * @param listener
     */
    public void addUpdateListener(UpdateListener listener) {

        // Locks on the list itself, and skips a null listener or one that is already registered.
        synchronized (updateListeners) {
            if (listener != null && !updateListeners.contains(listener)) {
                updateListeners.add(listener);
            }
        }
    }

    public void removeUpdateListener(UpdateListener listener) {
        synchronized (updateListeners) {
            if (listener != null) {
                updateListeners.remove(listener);
            }
        }
    }

    /**
     * 通知UI更新
     */
    public void notifyUpdateListeners() {

        List<UpdateListener> snapshot;
        synchronized (updateListeners) {
            // The list is copied under the lock and the listeners are called outside it. A
            // listener can therefore add or remove listeners inside onUpdate without changing the
            // loop in progress.
            snapshot = new ArrayList<>(updateListeners);
        }
        for (UpdateListener listener : snapshot) {
            listener.onUpdate();
        }
    }

    /**
     * Saves a notification message for the given session with the CUSTOMER_SERVICE chat type,
     * passing content and ext straight to JXMessageUtil.
     */
    public JXMessage saveNotification(String sessionId, String content, Map<String, Object> ext) {
        return JXMessageUtil.saveNotification(content, JXMessage.ChatType.CUSTOMER_SERVICE, sessionId, false, ext);
    }


    /**
     * Hands the page and size to the repository's loan-order loader. It returns null, not an empty
     * list, when no repository is set, so callers must check for null.
     */
    public List<LoanOrderEntity> getChatMessages( int page,int size){

        if (dataSource !=null) {
       return dataSource.loadLoanOrders(page,size);
        }
        return null;
    }

    /**
     * Works the same way for product orders, and also returns null when no repository is set.
     */
    public List<ProductOrderEntity> getChatSessions( int page,int size){

        if (dataSource !=null) {
            return dataSource.loadProductOrders(page,size);
        }
        return null;
    }

    /**
     * The action that runCallback posts to the main thread.
     */
    public interface Callback {

        void call();
    }

    /**
     * Called by notifyUpdateListeners on the thread that calls it.
     */
    public interface UpdateListener {

        void onUpdate();
    }

}
