// Stand-in for the vivo push SDK's PushMessageCallback: what the SDK's command handlers report to
// the app (registration id, bind, tag and alias removal, tag list, log).
package com.vivo.push.sdk;

import android.content.Context;

import java.util.List;

public interface PushMessageCallback {
    void onReceiveRegId(Context context, String regId);

    void onBind(Context context, int code, String requestId);

    void onDelTags(Context context, int code, List<String> successTags, List<String> errorTags, String requestId);

    void onDelAlias(Context context, int code, List<String> successAlias, List<String> errorAlias, String requestId);

    void onListTags(Context context, int code, List<String> tags, String requestId);

    void onLog(Context context, String log, int logLevel, boolean enforce);
}
