/*
 * Walks from the category browser to a goods list, then exercises the search screen's special
 * list, paging and name search. The browser's left list holds the top categories, and each entry
 * of the right list nests its own recycler of sub-categories. Tapping a sub-category produces an
 * intent carrying its catId, which is started again so the search screen opens with that filter.
 */
package com.mitaza.runpaybus.ui.make;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.make.classify.MakeAllClassifyActivity;
import com.mitaza.runpaybus.ui.make.search.MakeSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Category browser into the goods list. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void categoryBrowserOpensTheGoodsOfASubCategory() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        MakeAllClassifyActivity classify = AppRule.open("/make/MakeAllClassifyActivity");
        RecyclerView left = classify.findViewById(R.id.left_recycler);
        // There are three top categories on the left and six entries on the right, of which index
        // 1 holds a nested list of two sub-categories.
        assertEquals(3, left.getAdapter().getItemCount());
        assertEquals("数码家电", ((TextView) left.getChildAt(0).findViewById(R.id.item_left_recycler_tv)).getText().toString());
        RecyclerView right = classify.findViewById(R.id.right_recycler);
        assertEquals(6, right.getAdapter().getItemCount());
        RecyclerView sub = right.getChildAt(1).findViewById(R.id.item_recycler);
        assertEquals(2, sub.getAdapter().getItemCount());
        View earphones = sub.getChildAt(1);
        assertEquals("耳机音箱", AppRule.text(earphones, R.id.right_itme_1_txt));
        earphones.performClick();

        Intent next = AppRule.nextStarted();
        // The sub-category's id reaches the search screen as catId, and the screen's header then
        // shows that sub-category's name.
        assertEquals("102", next.getStringExtra("catId"));
        classify.startActivity(next);
        MakeSearchActivity search = AppRule.openNext();
        ListView list = search.findViewById(R.id.make_search_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = AppRule.row(list, 0);
        assertEquals("运动蓝牙耳机", AppRule.text(row, R.id.make_item_1_tv));
        assertEquals("耳机音箱", AppRule.text(search, R.id.make_search_text_tv));
    }

    @Test
    public void specialListsAndANameSearch() throws Exception {
        // With catId -1 and a list name, the screen shows two rows, each laying out two goods side
        // by side in its item_1 and item_2 cells.
        ARouter.getInstance().build("/make/MakeSearchActivity").withString("catId", "-1").withString("catName", "热销榜").navigation();
        MakeSearchActivity search = AppRule.openNext();
        ListView list = search.findViewById(R.id.make_search_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = AppRule.row(list, 0);
        assertEquals("每日坚果 30 袋", AppRule.text(first, R.id.make_item_1_tv));
        assertEquals("快干跑步 T 恤", AppRule.text(first, R.id.make_item_2_tv));
        // Loading more is called with a null layout and adds no rows, so once idle the list still
        // holds 2.
        search.onBGARefreshLayoutBeginLoadingMore(null);
        AppRule.idle();
        assertEquals(2, list.getAdapter().getCount());

        // Tapping the header reveals the name field; the search IME action runs the query, which
        // leaves one row whose price is shown with two decimals.
        search.findViewById(R.id.make_search_text_layout).performClick();
        EditText name = search.findViewById(R.id.make_search_text_ed);
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("跑步");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRule.idle();
        assertEquals(1, list.getAdapter().getCount());
        View row = AppRule.row(list, 0);
        assertEquals("快干跑步 T 恤", AppRule.text(row, R.id.make_item_1_tv));
        assertEquals("59.00", AppRule.text(row, R.id.make_item_1_money));
        assertEquals("跑步", AppRule.text(search, R.id.make_search_text_tv));

        // Tapping the goods cell opens its details with the goods id as makeId.
        row.findViewById(R.id.make_item_1_layout).performClick();
        assertEquals("5002", AppRule.nextStarted().getStringExtra("makeId"));
    }
}
