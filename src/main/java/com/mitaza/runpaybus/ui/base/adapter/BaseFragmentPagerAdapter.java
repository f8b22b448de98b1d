/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.mitaza.runpaybus.ui.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按列表顺序一页一个 Fragment。
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored as given, not copied, so the page count follows any later change to
        // it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount(), because the list is indexed directly.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
