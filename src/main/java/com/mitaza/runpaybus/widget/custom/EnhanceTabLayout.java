package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A material TabLayout with tabs added by title. {@link #setupWithViewPager} makes a tab tap turn
 * the pager; the pager turning the tab is the caller's TabLayoutOnPageChangeListener. The tabs are
 * the titles added here, not the pager's page titles.
 */
public class EnhanceTabLayout extends FrameLayout {

    private static final int NORMAL_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFFF6010;

    private final TabLayout mTabLayout;
    private final List<String> mTabList = new ArrayList<>();

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(NORMAL_COLOR, SELECTED_COLOR);
        mTabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /** The titles of the tabs, in order. */
    public List<String> getmTabList() {
        return mTabList;
    }

    public void setTabMode(int mode) {
        mTabLayout.setTabMode(mode);
    }

    public void addTab(String title) {
        mTabList.add(title);
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    /** Adds a tab and selects it. */
    public void addSelectTab(String title) {
        mTabList.add(title);
        mTabLayout.addTab(mTabLayout.newTab().setText(title), true);
    }

    public void removeLastTab() {
        if (mTabList.isEmpty()) {
            return;
        }
        mTabList.remove(mTabList.size() - 1);
        mTabLayout.removeTabAt(mTabLayout.getTabCount() - 1);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
