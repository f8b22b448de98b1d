/*
 * Stateless singleton passed as the ShareUserBonusAdapter callback for the first-level shop list.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop;

import com.mitaza.runpaybus.ui.share.generalize.shop.bonus.ShareUserBonusAdapter;

public final class LevelOneShopRule implements ShareUserBonusAdapter.Callback {

    public static final LevelOneShopRule INSTANCE = new LevelOneShopRule();

    private LevelOneShopRule() {

    }
}
