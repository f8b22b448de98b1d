/*
 * Stateless singleton passed as the ShareUserBonusAdapter callback for the second-level shop list.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop;

import com.mitaza.runpaybus.ui.share.generalize.shop.bonus.ShareUserBonusAdapter;

public final class LevelTwoShopRule implements ShareUserBonusAdapter.Callback {

    public static final LevelTwoShopRule INSTANCE = new LevelTwoShopRule();

    private LevelTwoShopRule() {

    }
}
