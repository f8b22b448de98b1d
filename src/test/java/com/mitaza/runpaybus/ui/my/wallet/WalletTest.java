/*
 * Checks the wallet screens for a logged-in merchant. The wallet shows the merchant's balance,
 * opens the recharge and withdrawal web pages with the merchant's token and id, and shows the
 * backend's message for an unknown merchant. It also checks that the recharge-kind screen routes
 * to balance or bonus recharge, and that recharge help shows the rules text served by the backend.
 */
package com.mitaza.runpaybus.ui.my.wallet;

import static org.junit.Assert.assertEquals;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.my.wallet.recharge.DeblockActivity;
import com.mitaza.runpaybus.ui.my.wallet.recharge.LockActivity;
import com.mitaza.runpaybus.ui.my.wallet.recharge.help.RechargeHelpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wallet, recharge kind, recharge help. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void walletShowsTheBalanceAndOpensRechargeAndWithdrawPages() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        WalletActivity wallet = AppRule.open("/wallet/WalletActivity");
        // The seeded balance of merchant 1001, shown with two decimals.
        assertEquals("1280.50", AppRule.text(wallet, R.id.wallet_all_money));

        AppRule.click(wallet, R.id.wallet_recharge_rtv);
        // Both buttons hand the web page to the next screen through the "url" extra.
        assertEquals("http://www.company.example/webMApp/#/wallet", AppRule.nextStarted().getStringExtra("url"));
        AppRule.click(wallet, R.id.wallet_withdraw_deposit_rtv);
        // The withdrawal page carries the logged-in merchant's token and its id as the business
        // id.
        assertEquals("https://www.company.example/webMApp/#/withdrawal?tokenCode=token-1001&businessId=1001",
                AppRule.nextStarted().getStringExtra("url"));

        // an unknown merchant gets the backend's message
        AppRule.loginAs("9999", "13800000009");
        AppRule.open("/wallet/WalletActivity");
        // The wallet screen still opens for merchant 9999; the backend's error text is shown as a
        // toast.
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeKindOpensBalanceOrBonusRecharge() throws Exception {
        // No login is needed here: the screen only routes and loads nothing.
        CheckRechargeActivity check = AppRule.open("/wallet/CheckRechargeActivity");
        AppRule.click(check, R.id.img_wallet_lock_layout);
        assertEquals(LockActivity.class.getName(), AppRule.nextScreen());
        AppRule.click(check, R.id.img_wallet_deblock_layout);
        assertEquals(DeblockActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void rechargeHelpShowsTheBonusRules() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        RechargeHelpActivity help = AppRule.open("/wallet/RechargeHelpActivity");
        // The whole rule text comes from the backend as one string and is shown unchanged.
        assertEquals("充值10元送10元；充值30元送30元；充值50元送50元；充值100元送100元；充值200元送200元；充值500元送500元；首次充值送等额红包。",
                AppRule.text(help, R.id.recharge_help_context));
    }
}
