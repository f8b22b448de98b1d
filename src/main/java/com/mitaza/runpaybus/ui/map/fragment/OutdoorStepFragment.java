/*
 * Shows the same map screen as OutdoorRunFragment but from fragment_outdoor_step, forwarding
 * lifecycle calls to the MapView and handing it to StartRunActivity when start is pressed.
 */
package com.mitaza.runpaybus.ui.map.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.map.StartRunActivity;

public class OutdoorStepFragment extends BaseFragment {
    /**
     * The step layout must reuse the run layout's outdoor_run_mv and outdoor_run_start_btn ids,
     * since the binding's required lookups fail otherwise.
     */
    @BindView(R.id.outdoor_run_mv)
    MapView mv;
    @OnClick(R.id.outdoor_run_start_btn)
    void startBrn() {
        ((StartRunActivity) getActivity()).startRun(mv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_outdoor_step;
    }

    @Override
    public void initData() {
        mv.onCreate(savedInstanceState);
        mv.getMap().setMyLocationEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mv.onResume();
    }

    @Override
    public void onPause() {
        mv.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mv.onDestroy();
        super.onDestroyView();
    }
}
