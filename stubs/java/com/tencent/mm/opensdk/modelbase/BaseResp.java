// Stand-in for the WeChat OpenSDK's BaseResp (sign-in, share and pay service, not rebuilt): WeChat's
// answer, carried to the app's entry screen in the Intent's extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public int errCode;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_command_type", getType());
        bundle.putInt("wx_errcode", errCode);
        bundle.putString("wx_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_errcode");
        transaction = bundle.getString("wx_transaction");
    }
}
