/*
 * Activity reached through the /make/MakeAfterActivity route. It shows three MakeAfterListFragment
 * pages, built with 0, 1 and 2, in a ViewPager tied to a custom tab strip with three labels:
 * after-sales application, in progress and processing history. initData wires the back button to
 * finish and builds the pages. The pager and tab layout are linked both ways: swiping updates the
 * selected tab, and the tab layout is given the pager.
 */
package com.mitaza.runpaybus.ui.make.after;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.ui.make.after.list.MakeAfterListFragment;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/make/MakeAfterActivity")
public class MakeAfterActivity extends BaseActivity {

    @BindView(R.id.comment_list_title)
    TitleView         title;
    @BindView(R.id.comment_list_tablayout)
    EnhanceTabLayout  listTablayout;
    @BindView(R.id.comment_list_vp)
    ViewPager         listVp;


    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Page i is built as MakeAfterListFragment(i), so this list order must match the order of
        // the tab labels added below.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new MakeAfterListFragment(0));
        mFragmentList.add(new MakeAfterListFragment(1));
        mFragmentList.add(new MakeAfterListFragment(2));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        listVp.setAdapter(adapter);
        // A limit of 10 exceeds the three pages, so every page stays alive once created and
        // swiping never recreates one.
        listVp.setOffscreenPageLimit(10);
        // Moves the inner TabLayout's selection as the user swipes between pages.
        listVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listTablayout.getTabLayout()));
        listTablayout.setupWithViewPager(listVp);
        listTablayout.addTab("售后申请");
        listTablayout.addTab("处理中");
        listTablayout.addTab("处理记录");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_all_after_list;
    }

}
