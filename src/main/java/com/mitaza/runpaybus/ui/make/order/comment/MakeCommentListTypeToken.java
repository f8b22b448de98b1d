/*
 * Subclass of TypeToken whose generic superclass records List<MakeComment>, letting Gson turn a
 * JSON array into that list type.
 */
package com.mitaza.runpaybus.ui.make.order.comment;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MakeComment;

import java.util.List;

class MakeCommentListTypeToken extends TypeToken<List<MakeComment>> {
    final MakeCommentActivity activity;

    MakeCommentListTypeToken(MakeCommentActivity activity) {
        super();
        this.activity = activity;
    }
}
