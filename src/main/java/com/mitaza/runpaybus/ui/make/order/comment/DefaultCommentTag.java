/*
 * Singleton CommentTag with a private constructor, reached only through INSTANCE.
 */
package com.mitaza.runpaybus.ui.make.order.comment;

public final class DefaultCommentTag implements CommentAdapter.CommentTag {
    public final static DefaultCommentTag INSTANCE = new DefaultCommentTag();
    private DefaultCommentTag(){}
}
