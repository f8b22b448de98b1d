/*
 * Fragment that inflates fragment_list and, through ButterKnife, gets an empty-state container, a
 * list view and a pull-to-refresh layout. It implements the refresh layout's delegate callbacks
 * for pull-down refresh and load-more.
 */
package com.mitaza.runpaybus.ui.shop.comment.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

public class ListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.comment_list)
    ListView commentList;

    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Returning false declines the load-more request, so the refresh layout does not enter its
     * loading-more state.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
