// Stand-in for the WeChat OpenSDK's BaseReq (sign-in, share and pay service, not rebuilt): a
// request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
