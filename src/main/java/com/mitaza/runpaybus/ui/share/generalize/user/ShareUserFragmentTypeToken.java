/*
 * Carries List<ShareUser> for Gson when the fragment parses its data array; the constructor
 * argument is not stored.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.ShareUser;

import java.util.List;

class ShareUserFragmentTypeToken extends TypeToken<List<ShareUser>> {

    ShareUserFragmentTypeToken(ShareUserListFragment fragment) {
    }

}
