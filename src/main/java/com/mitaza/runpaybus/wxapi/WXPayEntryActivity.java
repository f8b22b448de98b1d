package com.mitaza.runpaybus.wxapi;

import com.mitaza.runpaybus.rx.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat answers pay requests here (it receives them as WXEntryActivity does). A paid order posts
 * "PAY_SUCCESS"; a cancelled or failed one only closes this screen.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post("PAY_SUCCESS", resp);
        }
        finish();
    }
}
