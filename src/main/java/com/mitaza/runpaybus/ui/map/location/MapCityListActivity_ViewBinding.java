/*
 * Looks up the title bar, city list, dialog TextView and side bar of MapCityListActivity by id in
 * the source view and stores them on the activity; unbind nulls all four and throws if the binding
 * was already cleared.
 */
package com.mitaza.runpaybus.ui.map.location;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.selectcity.SideBar;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MapCityListActivity_ViewBinding implements Unbinder {
  private MapCityListActivity target;

  public MapCityListActivity_ViewBinding(MapCityListActivity target, View source) {
    this.target = target;

    target.cityTitle = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'cityTitle'", TitleView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.city_lv, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // The layout id is sidrbar as written; the required lookup fails if the layout spells it
    // differently.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    MapCityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTitle = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
  }
}
