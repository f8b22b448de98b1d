/*
 * Binds each ShareUser to an item_share_list row. The row gets the client icon, passed as a full
 * OSS URL to BitmapUtils.displayImage2, the name, a hidden level view, the task bonus, and the
 * sort date formatted with the shared date-time pattern. addUsers appends to the list handed to
 * the constructor and then notifies the adapter so rows redraw.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop.bonus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.ShareUser;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.MillisDateFormatter;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

import java.util.List;

public class ShareUserBonusAdapter extends a_2<ShareUser> {

    List<ShareUser> users;

    public ShareUserBonusAdapter(Context context, List<ShareUser> listDatas, Callback onItemClicked) {
        super(context, R.layout.item_share_list, listDatas);
        this.users = listDatas;
    }

    @Override
    protected void b(c_2 holder, ShareUser shareUser, int position) {

        // icon
        BitmapUtils.displayImage2(OssPaths.fullUrl(shareUser.getClientIcon()), (ImageView) holder.b(R.id.user_icon));

        holder.f(R.id.user_name, shareUser.getClientName());
        holder.b(R.id.user_level).setVisibility(View.GONE);
        // With a task bonus of 5, the money text reads 邀请成功解封5元.
        holder.f(R.id.user_money, "邀请成功解封" + shareUser.getTaskBonus() + "元");
        holder.f(R.id.user_date, MillisDateFormatter.formatTimestamp(shareUser.getSortDate(), DateFormatUtils.dateTimePattern));
    }

    public void addUsers(List<ShareUser> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }


    public interface Callback {

    }

}
