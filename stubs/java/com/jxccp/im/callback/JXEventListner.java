// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): receives
// the SDK's events on the main thread.
package com.jxccp.im.callback;

import com.jxccp.im.chat.manager.JXEventNotifier;

public interface JXEventListner {
    void onEvent(JXEventNotifier notifier);
}
