/*
 * Hosts the app's three main pages in a pager and switches between them through a bottom bar of
 * three tabs. initData fills the pager in a fixed order, turns off scrolling with
 * setNoScroll(true) and sets up the tab icons. Each select method moves the pager to one index,
 * clears every tab's highlight and then highlights its own tab. A tab change comes either from a
 * tap on a tab layout or from an integer posted on the MAIN_TAB_INDEX channel. Both routes go
 * through the same select methods, so the pager page and the highlighted tab stay in step.
 */
package com.mitaza.runpaybus.ui;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.base.adapter.BaseFragmentPagerAdapter;
import com.mitaza.runpaybus.ui.home.HomeFragment;
import com.mitaza.runpaybus.ui.my.MyFragment;
import com.mitaza.runpaybus.ui.shop.ShopFragment;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.widget.group.NoScrollViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with ARouter under the path /main/MainActivity, so other screens can open
 * it by that path.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {
    /**
     * Holds the page fragments. initData fills it and hands it to the pager adapter, and the
     * pager's page indices follow the order of this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.main_vp)
    NoScrollViewPager vp;
    //定义Tab按钮
    @BindView(R.id.id_mainActivity_home_img)
    ImageView homeImg;
    @BindView(R.id.id_mainActivity_home_txt)
    TextView homeTxt;
    @BindView(R.id.id_mainActivity_home_layout)
    AutoRelativeLayout homeLayout;


    @BindView(R.id.id_mainActivity_pro_img)
    ImageView proImg;
    @BindView(R.id.id_mainActivity_pro_txt)
    TextView proTxt;
    @BindView(R.id.id_mainActivity_product_layout)
    AutoRelativeLayout proLayout;


    @BindView(R.id.id_mainActivity_user_img)
    ImageView userImg;
    @BindView(R.id.id_mainActivity_user_txt)
    TextView userTxt;
    @BindView(R.id.id_mainActivity_user_layout)
    AutoRelativeLayout userLayout;




    /**
     * Text colours for the highlighted and the plain tab state, bound from colour resources.
     */
    @BindColor(R.color.color_FF6010)
    int selectColor;
    @BindColor(R.color.color_d8d8d8)
    int normalColor;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The order of this list fixes the pager indices: 0 is HomeFragment, 1 is ShopFragment and
        // 2 is MyFragment. The select*Tab methods rely on these indices through setCurrentItem.
        fragments.add(new HomeFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MyFragment());
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        // A limit of 10 is larger than the three pages, so the pager keeps every page's fragment
        // alive instead of releasing pages far from the current one.
        vp.setOffscreenPageLimit(10);
        vp.setNoScroll(true);

        // Each icon gets a drawable built from a select image and an unselect image, so the select
        // methods switch the picture through setSelected. The text colour is set separately.
        homeImg.setImageDrawable(BitmapUtils.createStateDrawable(BitmapUtils.getDrawableFromResource(R.drawable.img_main_tab_home_select),
                BitmapUtils.getDrawableFromResource(R.drawable.img_main_tab_home_unselect)));
        proImg.setImageDrawable(BitmapUtils.createStateDrawable(BitmapUtils.getDrawableFromResource(R.mipmap.img_main_tab_pro_select),
                BitmapUtils.getDrawableFromResource(R.mipmap.img_main_tab_pro_unselect)));
        userImg.setImageDrawable(BitmapUtils.createStateDrawable(BitmapUtils.getDrawableFromResource(R.drawable.img_main_tab_shop_select),
                BitmapUtils.getDrawableFromResource(R.drawable.img_main_tab_shop_unselect)));

        // The home tab starts highlighted to match the pager's first page, index 0. This is done
        // directly, without calling selectHomeTab.
        homeImg.setSelected(true);
        homeTxt.setTextColor(selectColor);

        // Switches tabs when another screen posts a tab index
        mRxManage.add(mRxManage.register("MAIN_TAB_INDEX").subscribe(o -> {
            // A payload that is not an Integer is ignored, and so is any integer other than 0, 1
            // or 2, so the current tab stays as it is.
            if(o instanceof Integer) {
                switch ((Integer) o) {
                    case 0:
                        selectHomeTab();
                        break;
                    case 1:
                        selectProductTab();
                        break;
                    case 2:
                        selectUserTab();
                        break;
                }
            }
        }));
    }


    @OnClick(R.id.id_mainActivity_home_layout)
    public void onIdMainActivityHomeLayoutClicked() {
        selectHomeTab();
    }

    @OnClick(R.id.id_mainActivity_product_layout)
    public void onIdMainActivityProLayoutClicked() {
        selectProductTab();
    }

    @OnClick(R.id.id_mainActivity_user_layout)
    public void onIdMainActivityUserLayoutClicked() {
        selectUserTab();
    }

    /**
     * Moves the pager first, then clears all three tabs before highlighting this one. Without the
     * reset, the tab chosen before would stay highlighted too.
     */
    void selectHomeTab() {
        vp.setCurrentItem(0);
        resetTabSelection();
        homeImg.setSelected(true);
        homeTxt.setTextColor(selectColor);
    }

    void selectProductTab() {
        vp.setCurrentItem(1);
        resetTabSelection();
        proImg.setSelected(true);
        proTxt.setTextColor(selectColor);
    }

    void selectUserTab() {
        vp.setCurrentItem(2);
        resetTabSelection();
        userImg.setSelected(true);
        userTxt.setTextColor(selectColor);
    }

    /**
     * Puts all three tabs back to the plain state, both icon and text colour. It does not touch
     * the pager, so callers must set the page themselves.
     */
    void resetTabSelection() {
        homeImg.setSelected(false);
        homeTxt.setTextColor(normalColor);
        proImg.setSelected(false);
        proTxt.setTextColor(normalColor);
        userImg.setSelected(false);
        userTxt.setTextColor(normalColor);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
