/*
 * Fixes a ListView's height to the summed height of its rows plus dividers, so every row shows
 * without the list scrolling, and sets a bottom margin of 30.
 */
package com.mitaza.runpaybus.utils.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class ListViewUtils {

    /**
     * 设置ListView高度，使其完全显示在一个ScrollView中
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // Each row is built fresh with no recycled view and measured at unspecified size;
            // measure(0,0) gives that spec because 0 encodes UNSPECIFIED with size 0.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 100 with divider 2 give 300 + 2*2 = 304; Math.max keeps an empty
        // adapter at height 0.
        params.height =
                totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0,0,0,30);//设置距离底部
        listView.setLayoutParams(params);
    }


    /**
     * 设置ListView根据项目数改变高度，使其完全显示在一个ScrollView中
     * @param listView
     */
    public static void setListViewHeightByCount(ListView listView,int count) {
        Adapter listAdapter = listView.getAdapter();
        // Does nothing when the adapter has fewer than count rows; otherwise only the first count
        // rows are measured.
        if (listAdapter.getCount()<count)
            return;
        int totalHeight = 0;
        for (int i = 0, len = count; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height =
                totalHeight + (listView.getDividerHeight() * (count - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0,0,0,30);//设置距离底部
        listView.setLayoutParams(params);
    }
}
