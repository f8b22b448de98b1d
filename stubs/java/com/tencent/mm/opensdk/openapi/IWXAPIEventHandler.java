// Stand-in for the WeChat OpenSDK's IWXAPIEventHandler (sign-in, share and pay service, not
// rebuilt): the app's entry screens receive WeChat's requests and answers through it.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
