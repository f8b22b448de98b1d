/*
 * List adapter for shared-user rows. Each bind passes the user's icon URL, name, task bonus and
 * sort date, plus the one level string, to the holder under their view ids. It also attaches a
 * click on the share area that reports that row's user to the OnShareClickListener. More users are
 * appended in place through addUsers.
 */
package com.mitaza.runpaybus.ui.share.generalize.user.shareuser;

import android.content.Context;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShareUser;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class ShareUserAdapter extends a_2<ShareUser> {
    List<ShareUser> users;
    /**
     * One label given at construction and used for every row; it is not read from the user.
     */
    String level;
    OnShareClickListener listener;

    public ShareUserAdapter(Context context, String level, List<ShareUser> users, OnShareClickListener listener) {
        super(context, R.layout.item_share_list, users);
        this.users = users;
        this.listener = listener;
        this.level = level;
    }

    @Override
    protected void b(c_2 holder, ShareUser user, int position) {

        BitmapUtils.displayImage2(OssPaths.fullUrl(user.getClientIcon()), holder.b(R.id.user_icon));
        holder.f(R.id.user_name, user.getClientName());
        holder.f(R.id.user_level, level);
        holder.f(R.id.user_money, "邀请成功解封" + user.getTaskBonus() + "元");
        // The sort date is formatted with the shared date-time pattern before it reaches the
        // holder.
        holder.f(R.id.user_date, MillisDateFormatter.formatTimestamp(user.getSortDate(), DateFormatUtils.dateTimePattern));
        // The lambda captures this bind's user, so the listener always gets the user of the row
        // that was tapped.
        holder.e(R.id.share_layout, v -> listener.onShareClick(user));
    }

    public void addUsers(List<ShareUser> users) {
        // Appends to the list received in the constructor, then refreshes every row.
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public interface OnShareClickListener {
        void onShareClick(ShareUser user);
    }
}
