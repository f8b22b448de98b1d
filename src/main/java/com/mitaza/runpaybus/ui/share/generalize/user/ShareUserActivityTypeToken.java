/*
 * Subclassing TypeToken keeps List<ShareUser> as a generic type, so Gson can parse the activity's
 * data array into ShareUser objects rather than raw maps.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.ShareUser;

import java.util.List;

class ShareUserActivityTypeToken extends TypeToken<List<ShareUser>> {

    final ShareUserListActivity activity;

    ShareUserActivityTypeToken(ShareUserListActivity activity) {
        this.activity = activity;
    }

}
