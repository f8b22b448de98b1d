/*
 * Binds a make-progress screen's layout into the target activity's fields and wires three
 * clickable views to its onViewClicked(View) handler, then undoes both on unbind. The constructor
 * looks up each view by id under the source view. A missing id or a wrong type makes the lookup
 * throw, with the description string naming the field. The three click views are kept in private
 * fields so unbind can detach their listeners after nulling the target's fields. unbind may run
 * only once per binding, and a second call throws.
 */
package com.mitaza.runpaybus.ui.make.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeProgressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private MakeProgressActivity target;

  /**
   * Kept so unbind can remove the listener from the same view that received it, since the target's
   * toTeskPager field is nulled before that.
   */
  private View viewToTeskPager;

  private View viewMakeAheadBuy;

  private View viewMakeTaskShare;

  /**
   * All looked-up ids must exist under source. The listeners capture the final target parameter,
   * so they keep calling the activity until unbind removes them.
   */
  public MakeProgressActivity_ViewBinding(final MakeProgressActivity target, View source) {
    this.target = target;

    View view;
    target.makeBuyTitle = Utils.findRequiredViewAsType(source, R.id.make_buy_title, "field 'makeBuyTitle'", TitleView.class);
    target.makeProgressOrderImg = Utils.findRequiredViewAsType(source, R.id.make_progress_order_img, "field 'makeProgressOrderImg'", SquareImageView.class);
    target.makeOrderTitle = Utils.findRequiredViewAsType(source, R.id.make_order_title, "field 'makeOrderTitle'", TextView.class);
    target.makeOrderLbel = Utils.findRequiredViewAsType(source, R.id.make_order_lbel, "field 'makeOrderLbel'", TextView.class);
    target.makeOrderMoney = Utils.findRequiredViewAsType(source, R.id.make_order_money, "field 'makeOrderMoney'", TextView.class);
    target.makeOrderSpecification = Utils.findRequiredViewAsType(source, R.id.make_order_specification, "field 'makeOrderSpecification'", TextView.class);
    target.makeTaskType = Utils.findRequiredViewAsType(source, R.id.make_task_type, "field 'makeTaskType'", ImageView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.taskTip = Utils.findRequiredViewAsType(source, R.id.task_tip, "field 'taskTip'", TextView.class);
    // This id is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.to_tesk_pager, "field 'toTeskPager' and method 'onViewClicked'");
    target.toTeskPager = Utils.castView(view, R.id.to_tesk_pager, "field 'toTeskPager'", TextView.class);
    viewToTeskPager = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the clicked view, so onViewClicked must tell them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.makeOriginalNowCost = Utils.findRequiredViewAsType(source, R.id.make_original_now_cost, "field 'makeOriginalNowCost'", TextView.class);
    target.makeOriginalCost = Utils.findRequiredViewAsType(source, R.id.make_original_cost, "field 'makeOriginalCost'", TextView.class);
    target.makeProgressBar = Utils.findRequiredViewAsType(source, R.id.make_progress_bar, "field 'makeProgressBar'", ProgressBar.class);
    target.makeOriginalTaskCost = Utils.findRequiredViewAsType(source, R.id.make_original_task_cost, "field 'makeOriginalTaskCost'", TextView.class);
    target.makeTaskConntext = Utils.findRequiredViewAsType(source, R.id.make_task_conntext, "field 'makeTaskConntext'", TextView.class);
    target.makeTaskMoney = Utils.findRequiredViewAsType(source, R.id.make_task_money, "field 'makeTaskMoney'", TextView.class);
    target.makeTaskLabel = Utils.findRequiredViewAsType(source, R.id.make_task_label, "field 'makeTaskLabel'", TextView.class);
    target.makeTaskShareList = Utils.findRequiredViewAsType(source, R.id.make_task_share_list, "field 'makeTaskShareList'", ListView.class);
    target.makeTaskShareTv = Utils.findRequiredViewAsType(source, R.id.make_task_share_tv, "field 'makeTaskShareTv'", TextView.class);
    // make_ahead_buy and make_task_share have no field on the activity; only their listeners are
    // bound, so this private field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.make_ahead_buy, "method 'onViewClicked'");
    viewMakeAheadBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_task_share, "method 'onViewClicked'");
    viewMakeTaskShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeProgressActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeBuyTitle = null;
    target.makeProgressOrderImg = null;
    target.makeOrderTitle = null;
    target.makeOrderLbel = null;
    target.makeOrderMoney = null;
    target.makeOrderSpecification = null;
    target.makeTaskType = null;
    target.taskTitle = null;
    target.taskTip = null;
    target.toTeskPager = null;
    target.makeOriginalNowCost = null;
    target.makeOriginalCost = null;
    target.makeProgressBar = null;
    target.makeOriginalTaskCost = null;
    target.makeTaskConntext = null;
    target.makeTaskMoney = null;
    target.makeTaskLabel = null;
    target.makeTaskShareList = null;
    target.makeTaskShareTv = null;

    // Removing the listeners stops later clicks from reaching onViewClicked after the view fields
    // it may use have been nulled.
    viewToTeskPager.setOnClickListener(null);
    viewToTeskPager = null;
    viewMakeAheadBuy.setOnClickListener(null);
    viewMakeAheadBuy = null;
    viewMakeTaskShare.setOnClickListener(null);
    viewMakeTaskShare = null;
  }
}
