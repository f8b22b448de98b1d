/*
 * Shows the order screen: a title bar, a tab strip and a pager of six MakeOrderListFragment pages,
 * each built with its own status code. initData makes the title's back button finish the screen
 * and its right button route to /make/MakeAfterActivity. It then hands the pages to the pager,
 * links the pager to the tab strip and adds six labels in the same order as the pages.
 */
package com.mitaza.runpaybus.ui.make.order;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.ui.make.order.list.MakeOrderListFragment;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/make/MakeAllOrderActivity")
public class MakeAllOrderActivity extends BaseActivity {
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
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                Postcard postcard = ARouter.getInstance().build("/make/MakeAfterActivity");
                postcard.navigation();
            }
        });

        // Page order must match the tab labels added below. The codes skip 4, so from the fifth
        // page on, index and code differ (index 4 holds code 5, index 5 holds code 6).
        List<Fragment> datas = new ArrayList<>();

        datas.add(new MakeOrderListFragment(0));//全部
        datas.add(new MakeOrderListFragment(1));//待支付
        datas.add(new MakeOrderListFragment(2));//待完成
        datas.add(new MakeOrderListFragment(3));//待收货
        datas.add(new MakeOrderListFragment(5));//待评价
        datas.add(new MakeOrderListFragment(6));//已评价

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), datas);
        listVp.setAdapter(adapter);
        // A limit of 10 is more than the six pages, so all pages are created and kept, and none is
        // rebuilt when moving between tabs.
        listVp.setOffscreenPageLimit(10);
        // Moves the inner TabLayout's selection along when the pager is swiped.
        listVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listTablayout.getTabLayout()));
        listTablayout.setupWithViewPager(listVp);

        // Labels go in the same order as the fragments list, so tab i names page i.
        listTablayout.addTab("全部");
        listTablayout.addTab("待支付");
        listTablayout.addTab("待完成");
        listTablayout.addTab("待收货");
        listTablayout.addTab("待评价");
        listTablayout.addTab("已评价");
    }

}
