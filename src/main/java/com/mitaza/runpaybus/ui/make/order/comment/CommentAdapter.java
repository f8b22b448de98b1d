/*
 * Renders each MakeComment into an item_make_comment row: avatar, name, formatted creation time,
 * text, and up to five photos taken from a comma-separated key string. The list given to the
 * constructor is also kept in comments, so clear and addComments change the rows in place and then
 * call notifyDataSetChanged.
 */
package com.mitaza.runpaybus.ui.make.order.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.MakeComment;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class CommentAdapter extends a_2<MakeComment> {
    /**
     * Empty marker type that the constructor requires; DefaultCommentTag implements it.
     */
    public interface CommentTag {}
    /**
     * The same list object the constructor received, so the caller's list and this field change
     * together.
     */
    List<MakeComment> comments;

    /**
     * This calls notifyDataSetChanged, so the list view updates at once.
     */
    public void clear() {
        comments.clear();
        notifyDataSetChanged();
    }

    public CommentAdapter(Context context, List<MakeComment> datas, CommentTag tag) {
        super(context, R.layout.item_make_comment, datas);
        comments = datas;
    }

    @Override
    protected void b(c_2 holder, MakeComment comment, int position) {
        BitmapUtils.displayImage2(OssPaths.fullUrl(comment.getClientIcon()), (ImageView) holder.b(R.id.make_comment_icon));
        if (!TextUtils.isEmpty(comment.getClientName())) {
            holder.f(R.id.make_comment_name, comment.getClientName());
        } else {
            holder.f(R.id.make_comment_name, "");
        }
        // A null, zero or negative timestamp shows as empty text instead of a formatted date.
        if (comment.getCreateDate() != null && comment.getCreateDate() > 0) {
            holder.f(R.id.make_comment_time, MillisDateFormatter.formatTimestamp(comment.getCreateDate(), DateFormatUtils.dateTimePattern));//时间
        } else {
            holder.f(R.id.make_comment_time, "");
        }
        if (!TextUtils.isEmpty(comment.getContent())) {
            holder.f(R.id.make_comment_context, comment.getContent());//评价内容
        } else {
            holder.f(R.id.make_comment_context, "");
        }
        if (TextUtils.isEmpty(comment.getOssKey())) {
            holder.b(R.id.shop_comment_img_1_layout).setVisibility(View.GONE);
            holder.b(R.id.shop_comment_img_2_layout).setVisibility(View.GONE);
        } else {
            holder.b(R.id.ll_commend_top).setVisibility(View.VISIBLE);
            // A key string made only of commas, such as ",,", splits into a zero-length array
            // because split drops trailing empty strings, so the length check below is needed.
            String[] imgs = comment.getOssKey().split(",");
            if (imgs.length > 0) {
                holder.b(R.id.shop_comment_img_1_layout).setVisibility(View.VISIBLE);
                // The first row always asks for three images; keyAt returns an empty key past the
                // array's end, so with two keys the third image gets fullUrl("").
                BitmapUtils.displayImage2(OssPaths.fullUrl(keyAt(imgs, 0)), (ImageView) holder.b(R.id.shop_comment_img_1));
                BitmapUtils.displayImage2(OssPaths.fullUrl(keyAt(imgs, 1)), (ImageView) holder.b(R.id.shop_comment_img_2));
                BitmapUtils.displayImage2(OssPaths.fullUrl(keyAt(imgs, 2)), (ImageView) holder.b(R.id.shop_comment_img_3));
                // The second row shows only with four or more keys, and only keys 3 and 4 are
                // used. With seven keys, keys 5 and 6 are never displayed.
                if (imgs.length > 3) {
                    holder.b(R.id.shop_comment_img_2_layout).setVisibility(View.VISIBLE);
                    BitmapUtils.displayImage2(OssPaths.fullUrl(keyAt(imgs, 3)), (ImageView) holder.b(R.id.shop_comment_img_4));
                    BitmapUtils.displayImage2(OssPaths.fullUrl(keyAt(imgs, 4)), (ImageView) holder.b(R.id.shop_comment_img_5));
                } else {
                    holder.b(R.id.shop_comment_img_2_layout).setVisibility(View.GONE);
                }
            } else {
                holder.b(R.id.shop_comment_img_1_layout).setVisibility(View.GONE);
                holder.b(R.id.shop_comment_img_2_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns keys[at] when at is in range and an empty string otherwise, so the binder can ask
     * for positions 0 to 4 without bounds checks.
     */
    String keyAt(String[] keys, int at) {
        if (keys.length > at) {
            return keys[at];
        } else {
            return "";
        }
    }

    /**
     * Appends a loaded page after the current rows. loads must not be null, because
     * Collection.addAll throws NullPointerException for a null argument.
     */
    public void addComments(List<MakeComment> loads) {
        comments.addAll(loads);
        notifyDataSetChanged();
    }
}
