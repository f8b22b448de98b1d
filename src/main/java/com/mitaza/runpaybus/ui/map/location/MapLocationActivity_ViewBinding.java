/*
 * Wires a location-picking activity to its inflated layout. The constructor looks up five required
 * views and stores them in the activity's fields. It also gives the search button and the city row
 * debounced click listeners that call the activity's searchTv and locationCityLayout. unbind
 * undoes all of this, so it must run once after construction and before the views are thrown away.
 */
package com.mitaza.runpaybus.ui.map.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MapLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds null here and throws.
     */
    private MapLocationActivity target;
    /**
     * Kept only so unbind can detach the click listener from the city row.
     */
    private View viewLocationCityLayout;
    private View viewSearchTv;

    public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.title = (TitleView) Utils.findRequiredViewAsType(source, R.id.shop_register_data_title, "field 'title'", TitleView.class);
        target.shopRegisterMv = (MapView) Utils.findRequiredViewAsType(source, R.id.shop_register_mv, "field 'shopRegisterMv'", MapView.class);
        target.locationSearchTextEd = (EditText) Utils.findRequiredViewAsType(source, R.id.location_search_text_ed, "field 'locationSearchTextEd'", EditText.class);
        target.poiLv = (ListView) Utils.findRequiredViewAsType(source, R.id.poi_lv, "field 'poiLv'", ListView.class);
        target.locationCityTv = (TextView) Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.search_tv, "method 'searchTv'");
        this.viewSearchTv = view;
        // The debounced listener ignores a tap that arrives while an earlier debounced click is
        // still being handled, so rapid taps do not run searchTv twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.searchTv();
            }
        });
        view = Utils.findRequiredView(source, R.id.location_city_layout, "method 'locationCityLayout'");
        this.viewLocationCityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.locationCityLayout();
            }
        });
    }

    @Override
    public void unbind() {
        MapLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeat call fail at the check above instead of
        // writing to a detached activity.
        this.target = null;
        target.title = null;
        target.shopRegisterMv = null;
        target.locationSearchTextEd = null;
        target.poiLv = null;
        target.locationCityTv = null;
        // Removing each listener drops the anonymous class that captures the activity, so a view
        // that outlives the activity does not keep it in memory.
        this.viewSearchTv.setOnClickListener(null);
        this.viewSearchTv = null;
        this.viewLocationCityLayout.setOnClickListener(null);
        this.viewLocationCityLayout = null;
    }
}
