/*
 * Lists location results with a name and a label on each row, colours the row at position 0
 * differently from the rest, and forwards row taps to an optional listener. addLocations appends
 * more results to the list given at construction and asks for a redraw.
 */
package com.mitaza.runpaybus.ui.map.location.d;

import android.content.Context;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Location;
import com.mitaza.runpaybus.utils.general.AppContext;

import java.util.List;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

public class LocationAdapter extends a_2<Location> {
    /**
     * The list passed to the constructor, held by reference; addLocations appends to it in place.
     */
    List<Location> locations;
    LocationAdapter.OnLocationClickListener listener;

    public interface OnLocationClickListener {
        void onLocationClick(Location location);
    }

    public LocationAdapter(Context context, List<Location> data, LocationAdapter.OnLocationClickListener listener) {
        super(context, R.layout.item_map_location, data);
        this.locations = data;
        this.listener = listener;
    }

    @Override
    protected void b(c_2 holder, final Location item, final int position) {
        // the first entry is highlighted
        if (position == 0) {
            ((TextView) holder.b(R.id.location_title_tv)).setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_FF6010));
        } else {
            ((TextView) holder.b(R.id.location_title_tv)).setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_333333));
        }
        holder.f(R.id.location_title_tv, item.getLocationName());
        holder.f(R.id.location_label_tv, item.getLocationAss());
        holder.e(R.id.location_layout, view -> {
            // The listener may be null, and taps are then ignored.
            if (listener != null) {
                listener.onLocationClick(item);
            }
        });
    }

    /**
     * Appends to the existing list rather than replacing it. A null argument throws from addAll,
     * and an empty list only triggers a redraw.
     */
    public void addLocations(List<Location> locations) {
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }
}
