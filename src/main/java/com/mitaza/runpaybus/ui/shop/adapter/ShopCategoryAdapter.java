/*
 * Adapter for the top-level category list: each row shows a category name above a nested
 * four-column grid of its sub-categories. Top-level rows come from categories and sub-categories
 * from allCategories, and appendCategories fills both. Each bind filters allCategories by parent
 * id and builds a fresh ShopMenuAdapter for the row. Tapping a sub-category opens the search
 * screen with that sub-category's name.
 */
package com.mitaza.runpaybus.ui.shop.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxManager;
import com.mitaza.runpaybus.entity.Category;

import d.l.a.b.a_2;
import d.l.a.b.c.c_2;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryAdapter extends a_2<Category> {
    Context context;
    RxManager mRxManage = new RxManager();
    List<Category> categories;
    /**
     * Flat list of the sub-categories for all rows; each row selects its own by parent id.
     */
    List<Category> allCategories = new ArrayList<>();


    public ShopCategoryAdapter(Context context, List<Category> categories, CategoryItemListener listener) {
        super(context, R.layout.item_category, categories);
        this.categories = categories;
        this.context = context;
    }

    @Override
    protected void i(c_2 holder, Category category, int position) {
        TextView topTv = holder.c(R.id.top_tv);
        topTv.setText(category.getName());
        RecyclerView recyclerView = holder.c(R.id.shop_cagetory_rv);
        // Four spans, and 1 is the vertical orientation constant. Manager and adapter are set
        // again on every bind, so a reused nested view never keeps another row's grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, 1);
        recyclerView.setLayoutManager(manager);
        // Sub-categories belonging to this top-level category
        List<Category> categoryList = new ArrayList<>();
        if (allCategories != null) {
            for (Category item : allCategories) {
                // Example: a row with catId 7 collects each sub-category whose parentId equals 7;
                // if there is none, its grid is empty.
                if (item.getParentId().equals(category.getCatId()))
                    categoryList.add(item);
            }
        }
        // The menu adapter returns the tapped sub-category's name, which is sent as the searcText
        // extra.
        ShopMenuAdapter adapter = new ShopMenuAdapter(context, categoryList, text -> {
            ARouter.getInstance().build("/shop/MakeSearchActivity")
                    .withString("searcText", text).navigation();
        });
        recyclerView.setAdapter(adapter);
    }

    public void appendCategories(List<Category> categories, List<Category> allCategories) {
        // Appends rather than replaces, then one notify refreshes all rows.
        this.categories.addAll(categories);
        this.allCategories.addAll(allCategories);
        notifyDataSetChanged();
    }
    /**
     * Declares no methods; DefaultCategoryItemListener supplies the instance the category screen
     * passes in.
     */
    public interface CategoryItemListener{

    }
}
