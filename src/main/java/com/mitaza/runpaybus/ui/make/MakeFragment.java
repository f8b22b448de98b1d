/*
 * Abstract fragment holding a ButterKnife-bound pull-to-refresh layout and list view. It
 * implements BGARefreshLayout's delegate, leaving refresh handling and the search-area tap to
 * subclasses.
 */
package com.mitaza.runpaybus.ui.make;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

public abstract class MakeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rl_refresh)
    BGARefreshLayout   rlRefresh;

    @BindView(R.id.make_list)
    ListView           makeList;

    /**
     * The matching binding class calls this through a debouncing click listener on the search
     * layout.
     */
    @OnClick(R.id.make_search_layout)
    public abstract void onViewClicked();
}
