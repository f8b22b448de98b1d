/*
 * Shows a map with its my-location layer on, forwards the fragment's resume, pause and
 * view-destroy calls to the MapView, and passes the map to the host activity when start is
 * pressed.
 */
package com.mitaza.runpaybus.ui.map.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseFragment;
import com.mitaza.runpaybus.ui.map.StartRunActivity;

/**
 * The run's map; its start button hands the run to StartRunActivity. OutdoorRunFragment_ViewBinding
 * binds mv and the start button.
 */
public class OutdoorRunFragment extends BaseFragment {
    @BindView(R.id.outdoor_run_mv)
    MapView mv;

    /**
     * The host must be a StartRunActivity; any other host activity makes this cast throw when the
     * button is clicked.
     */
    @OnClick(R.id.outdoor_run_start_btn)
    void startBrn() {
        ((StartRunActivity) getActivity()).startRun(mv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_outdoor_run;
    }

    @Override
    public void initData() {
        // onCreate must reach the MapView before getMap is used; savedInstanceState is inherited
        // from BaseFragment.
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
