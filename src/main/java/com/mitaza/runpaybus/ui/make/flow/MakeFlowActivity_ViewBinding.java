/*
 * Connects MakeFlowActivity to its inflated layout. The constructor finds each required view by
 * id, casts it into the activity's fields, and attaches debounced click listeners that call
 * onClick or onViewClicked. It keeps the clicked views in its own fields so that unbind can detach
 * those listeners and clear every reference. unbind may run only once.
 */
package com.mitaza.runpaybus.ui.make.flow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeFlowActivity_ViewBinding implements Unbinder {
  private MakeFlowActivity target;

  private View viewMakeFlowNumTv;

  private View viewMakeFlowNumLayout;

  private View viewImgCopy;

  public MakeFlowActivity_ViewBinding(final MakeFlowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.make_list_title, "field 'title'", TitleView.class);
    target.makeFlowStartTv = Utils.findRequiredViewAsType(source, R.id.make_flow_start_tv, "field 'makeFlowStartTv'", TextView.class);
    // make_flow_num_tv is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.make_flow_num_tv, "field 'makeFlowNumTv' and method 'onClick'");
    target.makeFlowNumTv = Utils.castView(view, R.id.make_flow_num_tv, "field 'makeFlowNumTv'", TextView.class);
    viewMakeFlowNumTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.makeFlowList = Utils.findRequiredViewAsType(source, R.id.make_flow_list, "field 'makeFlowList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.make_flow_num_layout, "method 'onViewClicked'");
    viewMakeFlowNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The copy icon calls the same onClick as the number text, so both copy the order number.
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    viewImgCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MakeFlowActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.makeFlowStartTv = null;
    target.makeFlowNumTv = null;
    target.makeFlowList = null;

    viewMakeFlowNumTv.setOnClickListener(null);
    viewMakeFlowNumTv = null;
    viewMakeFlowNumLayout.setOnClickListener(null);
    viewMakeFlowNumLayout = null;
    viewImgCopy.setOnClickListener(null);
    viewImgCopy = null;
  }
}
