/*
 * Single shared instance of the comment adapter's callback interface, which declares no methods,
 * for any place that needs a callback.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import com.mitaza.runpaybus.ui.shop.comment.fragment.adapter.ShopCommentAdapter;

public final class EmptyCommentCallback implements ShopCommentAdapter.CommentAdapterCallback {

    public static final EmptyCommentCallback INSTANCE = new EmptyCommentCallback();

    private EmptyCommentCallback() {
    }
}
