/*
 * Fills one row of the shop comment list from a ShopNear item: the reviewer's circular avatar,
 * name and formatted creation time, a star rating from one to five, the comment text, and up to
 * five images split from a comma-separated string. A row whose item has no reviewer name or no
 * content gets its user_comment_layout set to GONE instead. The adapter keeps a reference to the
 * very list it was built with, so addData appends to that list and then requests a redraw. Unused
 * image slots two to five are cleared, so a row never shows pictures left from an earlier item.
 */
package com.mitaza.runpaybus.ui.shop.comment.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.entity.ShopNear;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class ShopCommentAdapter extends a_2<ShopNear> {

    public interface CommentAdapterCallback {

    }

    /**
     * This is the same list object the constructor received, so addData and clearData change the
     * caller's list.
     */
    List<ShopNear> data;

    public ShopCommentAdapter(Context context, List<ShopNear> datas, CommentAdapterCallback callback) {
        super(context, R.layout.item_shop_comment_list, datas);
        data = datas;
    }

    /**
     * Appends all the items in their given order, then notifies. A null argument makes addAll
     * throw NullPointerException.
     */
    public void addData(List<ShopNear> _data) {
        data.addAll(_data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the rows on screen stay until a later addData or
     * another notification.
     */
    public void clearData() {
        data.clear();
    }

    @Override
    protected void b(c_2 holder, ShopNear item, int i) {
        String clientName = item.getClientName();
        String content = item.getContent();
        // TextUtils.isEmpty treats null and "" the same. If either value is missing, only the
        // visibility change runs, so the stars, texts and images in that row are not updated, only
        // hidden.
        if (TextUtils.isEmpty(clientName) || TextUtils.isEmpty(content)) {
            holder.b(R.id.user_comment_layout).setVisibility(View.GONE);
        } else {
            holder.b(R.id.user_comment_layout).setVisibility(View.VISIBLE);
            BitmapUtils.loadCircleImage(OssPaths.fullUrl(item.getClientIcon()), ((ImageView) holder.b(R.id.user_comment_icon)));
            holder.f(R.id.user_comment_name, clientName);
            holder.f(R.id.shop_comment_time, MillisDateFormatter.formatTimestamp(item.getCreateDate(), DateFormatUtils.dateTimePattern));
            //评论星星选中效果
            // A reused row first loses the previous comment's stars
            for (int star : new int[]{R.id.shop_star_1, R.id.shop_star_2, R.id.shop_star_3, R.id.shop_star_4, R.id.shop_star_5}) {
                holder.d(star, R.mipmap.img_star_unpitch);
            }
            // Example: a rating of 3 sets stars 1 to 3 to the pitched image, while stars 4 and 5
            // keep the unpitched image from the loop above. A rating of 0, a negative value or one
            // above 5 matches no branch and shows five empty stars.
            if (item.getAppraises() == 1) {
                holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
            } else if (item.getAppraises() == 2) {
                holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
            } else if (item.getAppraises() == 3) {
                holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
            } else if (item.getAppraises() == 4) {
                holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_4, R.mipmap.img_star_pitch);
            } else if (item.getAppraises() == 5) {
                holder.d(R.id.shop_star_1, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_2, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_3, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_4, R.mipmap.img_star_pitch);
                holder.d(R.id.shop_star_5, R.mipmap.img_star_pitch);
            }
            //评论内容
            holder.f(R.id.shop_comment_context, content);

            //评论图片获取
            if (!TextUtils.isEmpty(item.getImages())) {
                // split drops trailing empty strings, so a non-empty value such as ",," still
                // gives a zero-length array.
                String[] imgs = item.getImages().split(",");
                holder.b(R.id.shop_comment_img_layout_1).setVisibility(View.VISIBLE);
                // With no entries both image rows are hidden, and the checks below only clear
                // slots 2 to 5.
                if (imgs.length == 0) {
                    holder.b(R.id.shop_comment_img_layout_1).setVisibility(View.GONE);
                    holder.b(R.id.shop_comment_img_layout_2).setVisibility(View.GONE);
                }
                // The second row is shown only for four or more images. For example, "a,b,c" gives
                // length 3, so the second row stays hidden and slots 4 and 5 are cleared.
                if (imgs.length <= 3) {
                    holder.b(R.id.shop_comment_img_layout_2).setVisibility(View.GONE);
                } else {
                    holder.b(R.id.shop_comment_img_layout_2).setVisibility(View.VISIBLE);
                }
                // Slot 1 is set only when there is at least one entry. Unlike slots 2 to 5, it has
                // no branch that clears it.
                if (imgs.length > 0) {
                    BitmapUtils.displayImage2(OssPaths.fullUrl(imgs[0]), ((ImageView) holder.b(R.id.shop_comment_img_1)));
                }
                if (imgs.length > 1) {
                    BitmapUtils.displayImage2(OssPaths.fullUrl(imgs[1]), ((ImageView) holder.b(R.id.shop_comment_img_2)));
                } else {
                    ((ImageView) holder.b(R.id.shop_comment_img_2)).setImageDrawable(null);
                }
                if (imgs.length > 2) {
                    BitmapUtils.displayImage2(OssPaths.fullUrl(imgs[2]), ((ImageView) holder.b(R.id.shop_comment_img_3)));
                } else {
                    ((ImageView) holder.b(R.id.shop_comment_img_3)).setImageDrawable(null);
                }
                if (imgs.length > 3) {
                    BitmapUtils.displayImage2(OssPaths.fullUrl(imgs[3]), ((ImageView) holder.b(R.id.shop_comment_img_4)));
                } else {
                    ((ImageView) holder.b(R.id.shop_comment_img_4)).setImageDrawable(null);
                }
                // Entries after the fifth are never displayed, so "a,b,c,d,e,f" shows only a to e.
                if (imgs.length > 4) {
                    BitmapUtils.displayImage2(OssPaths.fullUrl(imgs[4]), ((ImageView) holder.b(R.id.shop_comment_img_5)));
                } else {
                    ((ImageView) holder.b(R.id.shop_comment_img_5)).setImageDrawable(null);
                }
            } else {
                // A null or empty images string hides both rows and leaves every ImageView
                // unchanged.
                holder.b(R.id.shop_comment_img_layout_1).setVisibility(View.GONE);
                holder.b(R.id.shop_comment_img_layout_2).setVisibility(View.GONE);
            }
        }
    }
}
