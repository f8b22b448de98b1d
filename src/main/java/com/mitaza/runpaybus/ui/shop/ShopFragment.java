/*
 * Shop fragment with two recycler views and two buttons that open the product-add and category-add
 * screens through ARouter paths. initData and both refresh callbacks have empty bodies, and no
 * adapter is set on either recycler here.
 */
package com.mitaza.runpaybus.ui.shop;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

public class ShopFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(cn.bingoogolapple.refreshlayout.BGARefreshLayout bgaRefreshLayout) {
        // Returns false, so no load-more work is started from this fragment.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @OnClick(R.id.tv_add_product)
    public void onProductOnclick() {
        // The path must match the @Route path declared on the target activity, or ARouter finds
        // nothing to open.
        ARouter.getInstance().build("/shop/ProductAddActivity").navigation();
    }

    @OnClick(R.id.tv_add_category)
    public void onCategoryOnclick() {
        ARouter.getInstance().build("/shop/ProductCategoryAddActivity").navigation();
    }
}
