package com.mitaza.runpaybus.ui.map.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;

/**
 * Subclasses supply startBrn. OutdoorRunFragment_ViewBinding binds mv and the start button.
 */
public abstract  class OutdoorRunFragment extends BaseFragment {
    @BindView(R.id.outdoor_run_mv)
    MapView mv;

    @OnClick(R.id.outdoor_run_start_btn)
    abstract void startBrn();
}
