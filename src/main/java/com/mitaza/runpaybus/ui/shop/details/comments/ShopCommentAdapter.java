/*
 * Binds each Comment to one row of a list whose rows all reuse the same item layout, filling the
 * header, stars, avatar, text and up to three images. The comments field holds the same list that
 * is passed to the superclass constructor. addData appends to that list and then calls
 * notifyDataSetChanged so the rows are rebound. Row position decides two extra views: the first
 * row carries the comment-count header and the last row carries the bottom view.
 */
package com.mitaza.runpaybus.ui.shop.details.comments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Comment;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class ShopCommentAdapter extends a_2<Comment> {
    /**
     * This is the same list reference given to super, so the size checks in b see rows that
     * addData appends.
     */
    List<Comment> comments;

    public ShopCommentAdapter(Context context, List<Comment> comments) {
        super(context, R.layout.item_shop_details, comments);
        this.comments = comments;
    }

    @Override
    protected void b(c_2 holder, Comment comment, int position) {
        // The count header appears only above the first comment. With a single comment, position 0
        // is both first and last, so that row gets both the header and the bottom view.
        if (position == 0) {
            holder.b(R.id.shop_comment_count).setVisibility(View.VISIBLE);
        } else {
            holder.b(R.id.shop_comment_count).setVisibility(View.GONE);
        }
        if (position == comments.size() - 1) {
            holder.b(R.id.shop_comment_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.b(R.id.shop_comment_bottom).setVisibility(View.GONE);
        }
        // The count text is set on every row, even where it is hidden, so it is already current
        // whenever row 0 is shown after addData.
        holder.f(R.id.shop_comment_count, "网友评价（" + comments.size() + "）");

        //判断综合评价
        // A reused row first loses the previous comment's stars
        for (int star : new int[]{R.id.shop_star_1, R.id.shop_star_2, R.id.shop_star_3, R.id.shop_star_4, R.id.shop_star_5}) {
            holder.d(star, R.mipmap.img_star_unpitch);
        }
        // An appraises value of N marks stars 1 through N. Values outside 1 to 5, such as 0, leave
        // all five stars in the unpitched state set just above.
        if (comment.getAppraises() == 1) {
            holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
        } else if (comment.getAppraises() == 2) {
            holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
        } else if (comment.getAppraises() == 3) {
            holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
        } else if (comment.getAppraises() == 4) {
            holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_4, R.mipmap.img_star_pitch);
        } else if (comment.getAppraises() == 5) {
            holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_4, R.mipmap.img_star_pitch);
            holder.d(R.id.shop_star_5, R.mipmap.img_star_pitch);
        }
        //评论人头像
        BitmapUtils.displayImage2(OssPaths.fullUrl(comment.getClientIcon()), (ImageView) holder.b(R.id.shop_comment_icon));
        holder.f(R.id.shop_comment_name, comment.getClientName());//昵称
        holder.f(R.id.shop_comment_time, MillisDateFormatter.formatTimestamp(comment.getCreateDate(), DateFormatUtils.dateTimePattern));//评价时间
        holder.f(R.id.shop_comment_context, comment.getContent());//评价内容
        //图片
        String images = comment.getImages();
        if (!TextUtils.isEmpty(images)) {
            String[] split = images.split(",");
            // A string made only of commas, such as ",", splits to an empty array because trailing
            // empty strings are dropped. That case takes the else branch below.
            if (split.length > 0) {
                holder.h(R.id.shop_comment_img_layout, true);
                BitmapUtils.displayImage2(OssPaths.fullUrl(split[0]), (ImageView) holder.b(R.id.shop_comment_img_1));//图片1
                holder.h(R.id.shop_comment_img_1, true);
                // Slots 2 and 3 are passed false explicitly when their image is missing, so a
                // reused row does not carry over the state set for an earlier comment.
                if (split.length > 1) {//图片2
                    BitmapUtils.displayImage2(OssPaths.fullUrl(split[1]), (ImageView) holder.b(R.id.shop_comment_img_2));
                    holder.h(R.id.shop_comment_img_2, true);
                    if (split.length > 2) {//图片3
                        BitmapUtils.displayImage2(OssPaths.fullUrl(split[2]), (ImageView) holder.b(R.id.shop_comment_img_3));
                        holder.h(R.id.shop_comment_img_3, true);
                    } else {
                        holder.h(R.id.shop_comment_img_3, false);
                    }
                } else {
                    holder.h(R.id.shop_comment_img_2, false);
                    holder.h(R.id.shop_comment_img_3, false);
                }
            } else {
                holder.h(R.id.shop_comment_img_layout, false);
            }
        } else {
            holder.h(R.id.shop_comment_img_layout, false);
        }

    }

    /**
     * Appends a page in place to the shared list, so the list the caller passed to the constructor
     * grows too. The whole list is then rebound, not just the new range.
     */
    public void addData(List<Comment> comments){
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }
}
