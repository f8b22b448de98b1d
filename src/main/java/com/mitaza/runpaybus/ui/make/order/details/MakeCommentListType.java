/*
 * Declares the generic type List<MakeComment> as a Gson TypeToken subclass, so JSON can be parsed
 * into a typed comment list; it also keeps an activity reference.
 */
package com.mitaza.runpaybus.ui.make.order.details;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MakeComment;

import java.util.List;

class MakeCommentListType extends TypeToken<List<MakeComment>> {
    final MakeDetailsActivity activity;
    MakeCommentListType(MakeDetailsActivity activity) {
        this.activity=activity;
    }
}
