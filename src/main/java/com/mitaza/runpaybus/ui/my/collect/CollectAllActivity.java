/*
 * Shows the user's favourites as two swipeable tabs: products from MakeOrderListFragment and
 * merchants from ShopOrderListFragment. initData sets up the title bar first, then the pager
 * adapter, and then links the tabs and the pager.
 */
package com.mitaza.runpaybus.ui.my.collect;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/CollectAllActivity")
public class CollectAllActivity extends BaseActivity {
    @BindView(R.id.make_list_title)
    TitleView title;
    @BindView(R.id.make_list_tablayout)
    EnhanceTabLayout listTablayout;
    @BindView(R.id.make_list_vp)
    ViewPager listVp;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_order_list;
    }

    @Override
    protected void initData() {
        // Back closes this screen, and the right-hand title action opens the
        // /make/MakeAfterActivity route.
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                ARouter.getInstance().build("/make/MakeAfterActivity").navigation();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        title.setTitle("我的收藏");
        title.setSumbitVisibility(View.GONE);

        // The order of the fragments sets the page order: index 0 is the product list and index 1
        // is the merchant list, which matches the two labels added at the end.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MakeOrderListFragment());
        fragments.add(new ShopOrderListFragment());
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        listVp.setAdapter(pagerAdapter);
        // A limit of 10 is more than the two pages, so neither fragment is torn down when swiped
        // away, and each keeps its loaded rows and page number.
        listVp.setOffscreenPageLimit(10);
        // Swiping the pager moves the tab indicator through this listener.
        listVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listTablayout.getTabLayout()));
        listTablayout.setupWithViewPager(listVp);
        listTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The labels read "products" and "merchants" and are added after the tab layout is set up
        // with the pager.
        listTablayout.addTab("商品");
        listTablayout.addTab("商家");
    }
}
