/*
 * Fragment that inflates a layout holding a single RecyclerView bound by Butterknife, and loads no
 * data in initData.
 */
package com.mitaza.runpaybus.ui.make.classify;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

public class MakeClassifyFragment extends BaseFragment {
    @BindView(R.id.shop_classify_rv)
    RecyclerView shopClassifyRv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_classify;
    }

    @Override
    public void initData() {
    }
}
