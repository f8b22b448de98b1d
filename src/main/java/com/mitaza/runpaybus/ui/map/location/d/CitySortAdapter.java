/*
 * Supplies rows to a ListView of cities and shows a letter header above the first city of each
 * letter group. getView asks getSectionForPosition for the row's section, which is the char code
 * of its first sort letter. It then asks getPositionForSection for the first row with that letter
 * and shows the header only when the two positions match. The list is held by reference, so it
 * must already be ordered by sort letter for each group to sit under its header.
 */
package com.mitaza.runpaybus.ui.map.location.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.selectcity.CitySortModel;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The caller's list, not a copy; getCount, getItem and getView read it live.
     */
    private List<CitySortModel> cities = null;
    private Context context;

    static final class ViewHolder {
        TextView categoryTv;
        TextView nameTv;

        ViewHolder() {
        }
    }

    public CitySortAdapter(Context context, List<CitySortModel> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CitySortAdapter.ViewHolder holder;
        CitySortModel model = (CitySortModel) this.cities.get(position);
        // A null view means there is no row to recycle, so a new row is inflated and its holder is
        // stored as the tag. A recycled row reuses its holder and skips findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.item_select_city, null);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_city_name);
            view.setTag(holder);
            holder.categoryTv = (TextView) view.findViewById(R.id.tv_catagory);
        } else {
            holder = (CitySortAdapter.ViewHolder) view.getTag();
        }
        // show the letter header only on the first city of each section
        int section = getSectionForPosition(position);
        // Example: rows "Beijing" and "Baoding" both have sort letter B, section 66.
        // getPositionForSection(66) returns 0, so row 0 shows "B" and row 1 hides it.
        if (position == getPositionForSection(section)) {
            holder.categoryTv.setVisibility(View.VISIBLE);
            holder.categoryTv.setText(model.getSortLetters());
        } else {
            // GONE collapses the header's space, and a recycled row that showed a header must hide
            // it again here.
            holder.categoryTv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(((CitySortModel) this.cities.get(position)).getName());
        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char as an int, so 'A' gives 65; an empty sort-letter string throws here.
        return ((CitySortModel) this.cities.get(position)).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan, so each getView call costs up to getCount comparisons. It returns -1 when
        // no city starts with that letter, and -1 never equals a row position.
        for (int i = 0; i < getCount(); i++) {
            if (((CitySortModel) this.cities.get(i)).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
