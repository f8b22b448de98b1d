/*
 * Tests the nearby-shop screens: the category list, shop search with its stored history and
 * location cache, and shop details with comments and payment. Before each test two system
 * properties give the device's latitude and longitude and a merchant logs in; afterwards the
 * properties are cleared. listOf finds a RecyclerView by its adapter class anywhere in a view
 * tree, and bound draws one row through the adapter without a layout pass. shops joins the rows of
 * the search ListView into name|type|sales|distance entries, so a single assertion checks both
 * content and order.
 */
package com.mitaza.runpaybus.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.shop.adapter.ShopCategoryAdapter;
import com.mitaza.runpaybus.ui.shop.adapter.ShopTextCategoryAdapter;
import com.mitaza.runpaybus.ui.shop.category.ShopCategoryListActivity;
import com.mitaza.runpaybus.ui.shop.details.MakeDetailsActivity;
import com.mitaza.runpaybus.ui.shop.details.PayActivity;
import com.mitaza.runpaybus.ui.shop.search.ShopSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nearby-shop categories, shop search with its history, shop details. */
@RunWith(RobolectricTestRunner.class)
public class NearbyShopsTest {

    /**
     * JUnit applies this rule around every test.
     */
    @Rule
    public AppRule app = new AppRule();

    /** The device stands at Wulin Square, Hangzhou (the location stand-in's fix). */
    @Before
    public void atWulinSquare() {
        // The search later caches this latitude, which is what the latitude check in the keyword
        // search looks for.
        System.setProperty("runpaybus.lat", "30.2741");
        System.setProperty("runpaybus.lng", "120.1619");
        AppRule.loginAs("1001", "13800000001");
    }

    @After
    public void clearFix() {
        // System properties last for the whole JVM, so they are cleared here or later tests would
        // inherit this position.
        System.clearProperty("runpaybus.lat");
        System.clearProperty("runpaybus.lng");
    }

    /** The RecyclerView under root whose adapter is of this class. */
    private static RecyclerView listOf(View root, Class<?> adapter) {
        // The search is depth first and visits children in order: the root itself wins if it
        // matches, otherwise the first match found, or null if there is none.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Row i of a RecyclerView as its adapter draws it (the category lists are not laid out here). */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Each call makes and binds a new holder with the list as parent. The returned view gets
        // the listeners set during binding, so clicks on it work even though the list was never
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The shop rows of the search list: name|type|monthly sales|distance;... */
    private static String shops(ListView list) {
        StringBuilder b = new StringBuilder();
        // Every row the adapter reports is included, not just the rows on screen, and each entry
        // ends with a semicolon.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = AppRule.row(list, i);
            b.append(AppRule.text(row, R.id.shop_title)).append('|').append(AppRule.text(row, R.id.shop_type))
                    .append('|').append(AppRule.text(row, R.id.shop_count)).append('|')
                    .append(AppRule.text(row, R.id.shop_distance)).append(';');
        }
        return b.toString();
    }

    @Test
    public void categoriesListTheirSubCategoriesAndASubCategoryListsItsNearbyShops() throws Exception {
        // The screen is opened by its route path.
        ShopCategoryListActivity screen = AppRule.open("/shop/ShopCategoryListActivity");

        // first level without its last entry (全部分类), each once, in the strip and in the list
        RecyclerView tabs = listOf(screen.getWindow().getDecorView(), ShopTextCategoryAdapter.class);
        RecyclerView list = listOf(screen.getWindow().getDecorView(), ShopCategoryAdapter.class);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("休闲娱乐", AppRule.text(bound(tabs, 1), R.id.tv_title));
        View food = bound(list, 0);
        assertEquals("餐饮美食", AppRule.text(food, R.id.top_tv));
        // The sub-category list sits inside the bound row, so it is read through bound as well.
        RecyclerView subs = food.findViewById(R.id.shop_cagetory_rv);
        assertEquals(2, subs.getAdapter().getItemCount());
        View hotpot = bound(subs, 0);
        assertEquals("火锅", AppRule.text(hotpot, R.id.shop_menu_tv));

        // a sub-category opens the search for its name: the first fix is stored, then the shops are listed
        hotpot.findViewById(R.id.shop_menu_layout).performClick();
        ShopSearchActivity search = AppRule.openNext();
        assertEquals("火锅", AppRule.text(search, R.id.shop_search_text_tv));
        // Before the shops are listed, the first position is saved to the CACHE prefs as JSON with
        // its place name.
        assertTrue(PrefsUtils.getString2("CACHE", "CACHE_LOCATION_JSON").contains("\"locationName\":\"武林广场\""));
        assertEquals("林记火锅|火锅|月销0|0.7km;", shops(search.findViewById(R.id.shop_search_list)));
    }

    @Test
    public void searchShowsTheHistoryAndListsTheNearbyShopsOfAKeyword() throws Exception {
        // This route opens ShopSearchActivity, as the declared type shows.
        ShopSearchActivity search = AppRule.open("/shop/MakeSearchActivity");
        ViewGroup history = search.findViewById(R.id.shop_search_history_tfl);
        // The history tags appear as TextView children in stored order.
        assertEquals(2, history.getChildCount());
        assertEquals("咖啡", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("火锅", ((TextView) history.getChildAt(1)).getText().toString());
        assertTrue(PrefsUtils.getString2("CACHE", "CACHE_SHOPHISTORY_JSON").contains("\"historyName\":\"火锅\""));

        // a keyboard search with no stored location waits for the fix; each shop is listed once, nearest first
        EditText input = search.findViewById(R.id.shop_search_text_ed);
        input.setText(" 餐饮 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRule.idle();
        // The keyword is shown trimmed of the spaces typed around it.
        assertEquals("餐饮", AppRule.text(search, R.id.shop_search_text_tv));
        // The input area is hidden while results are shown; a tap on the text layout brings it
        // back.
        assertEquals(View.GONE, search.findViewById(R.id.shop_search_layout).getVisibility());
        ListView list = search.findViewById(R.id.shop_search_list);
        // Two shops match, nearest first: 0.7 km and then 4.1 km.
        assertEquals("林记火锅|火锅|月销0|0.7km;街角咖啡|快餐小吃|月销0|4.1km;", shops(list));
        assertTrue(PrefsUtils.getString2("CACHE", "CACHE_LOCATION_JSON").contains("\"latitude\":30.2741"));
        // The searched keyword is also stored as a row of the history table.
        assertFalse(app.rows("shopSearchHistory", "historyName", "餐饮").isEmpty());

        // back to the input, then a history tag searches again from the stored location
        search.findViewById(R.id.shop_search_text_layout).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.shop_search_layout).getVisibility());
        AppRule.click(history.getChildAt(0));
        // The first tag searches again, this time from the cached location, and lists only one
        // shop.
        assertEquals("街角咖啡|快餐小吃|月销0|4.1km;", shops(list));

        // a shop opens its details with its id
        AppRule.row(list, 0).findViewById(R.id.shop_layout).performClick();
        Intent next = AppRule.nextStarted();
        assertEquals(MakeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first row's shop id goes to the details screen as the shopId extra.
        assertEquals("1102", next.getStringExtra("shopId"));
    }

    @Test
    public void shopDetailsShowTheShopWithItsCommentsAndPayIt() throws Exception {
        // The details screen is reached by ARouter navigation, and openNext picks up the activity
        // that started.
        ARouter.getInstance().build("/shop/MakeDetailsActivity").withString("shopId", "1001").navigation();
        MakeDetailsActivity details = AppRule.openNext();
        assertEquals("林记火锅", AppRule.text(details, R.id.bussiness_name_tv));
        assertEquals("林记火锅", AppRule.text(details, R.id.widget_title_text));

        // the comments, newest first, with the count over the first
        ListView comments = details.findViewById(R.id.comment_list);
        assertEquals(3, comments.getAdapter().getCount());
        View first = AppRule.row(comments, 0);
        // The count header is shown only on the first row and is hidden on the last.
        assertEquals("网友评价（3）", AppRule.text(first, R.id.shop_comment_count));
        assertEquals("小林", AppRule.text(first, R.id.shop_comment_name));
        assertEquals("一般", AppRule.text(first, R.id.shop_comment_context));
        View last = AppRule.row(comments, 2);
        assertEquals("锅底很香，服务好", AppRule.text(last, R.id.shop_comment_context));
        // The last comment has images, so its image area is visible.
        assertEquals(View.VISIBLE, last.findViewById(R.id.shop_comment_img_layout).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.shop_comment_count).getVisibility());
        // the five-star row's view, reused for the three-star comment, shows three stars
        View reused = comments.getAdapter().getView(0, last, comments);
        // getCreatedFromResId gives the resource the star drawable was made from, which shows that
        // the star was set again when the view was reused.
        assertEquals(R.mipmap.img_star_unpitch, shadowOf(((ImageView) reused.findViewById(R.id.shop_star_4)).getDrawable()).getCreatedFromResId());

        // paying the shop opens the pay screen with its name and id
        details.findViewById(R.id.shop_details_pay_btn).performClick();
        PayActivity pay = AppRule.openNext();
        // The pay screen takes the shop name as its title.
        assertEquals("林记火锅", AppRule.text(pay, R.id.widget_title_text));

        // an unknown shop: the server's message
        ARouter.getInstance().build("/shop/MakeDetailsActivity").withString("shopId", "9999").navigation();
        details = AppRule.openNext();
        // For an unknown id the server's message is shown as a toast, the comment list stays empty
        // and the screen stays open.
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) details.findViewById(R.id.comment_list)).getAdapter().getCount());
        assertFalse(details.isFinishing());
    }
}
