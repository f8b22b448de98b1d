// Stand-in for the WeChat OpenSDK's BaseResp (sign-in, share and pay service, not rebuilt): WeChat's
// answer, carried to the app's entry screen in the Intent's extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_command_type", getType());
        bundle.putInt("wx_errcode", errCode);
        bundle.putString("wx_errstr", errStr);
        bundle.putString("wx_transaction", transaction);
        bundle.putString("wx_openid", openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_errcode");
        errStr = bundle.getString("wx_errstr");
        transaction = bundle.getString("wx_transaction");
        openId = bundle.getString("wx_openid");
    }
}
