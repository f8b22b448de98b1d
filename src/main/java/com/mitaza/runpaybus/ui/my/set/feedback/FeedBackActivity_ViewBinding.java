/*
 * Finds the activity's view fields in the inflated layout and attaches debounced click listeners.
 * The image tile calls the no-argument onViewClicked, and each of the four category labels calls
 * onViewClicked(View) with itself. The submit button is bound as a field only, because the
 * activity sets its own listener. unbind reverses all of this: it nulls the target's fields,
 * detaches the stored listeners, and throws if it is called a second time.
 */
package com.mitaza.runpaybus.ui.my.set.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Views with listeners are kept here so unbind can clear those listeners. The anonymous
   * listeners capture the activity.
   */
  private View upFileView;

  private View type1View;

  private View type2View;

  private View type3View;

  private View type4View;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView methods throw if the id is missing from source, and the description
    // string becomes part of that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.my_feed_back_title, "field 'title'", TitleView.class);
    // Looked up once as a plain View, then cast for the typed field, and the raw view is kept for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.feed_back_up_flie, "field 'feedBackUpFlie' and method 'onViewClicked'");
    target.feedBackUpFlie = Utils.castView(view, R.id.feed_back_up_flie, "field 'feedBackUpFlie'", SquareImageView.class);
    upFileView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap opens the picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.feedBackContextEd = Utils.findRequiredViewAsType(source, R.id.feed_back_context_ed, "field 'feedBackContextEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feed_back_type_1_tv, "field 'feedBackType1Tv' and method 'onViewClicked'");
    target.feedBackType1Tv = Utils.castView(view, R.id.feed_back_type_1_tv, "field 'feedBackType1Tv'", TextView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_type_2_tv, "field 'feedBackType2Tv' and method 'onViewClicked'");
    target.feedBackType2Tv = Utils.castView(view, R.id.feed_back_type_2_tv, "field 'feedBackType2Tv'", TextView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_type_3_tv, "field 'feedBackType3Tv' and method 'onViewClicked'");
    target.feedBackType3Tv = Utils.castView(view, R.id.feed_back_type_3_tv, "field 'feedBackType3Tv'", TextView.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_type_4_tv, "field 'feedBackType4Tv' and method 'onViewClicked'");
    target.feedBackType4Tv = Utils.castView(view, R.id.feed_back_type_4_tv, "field 'feedBackType4Tv'", TextView.class);
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button gets no listener here, because the activity attaches its submit logic in
    // initData.
    target.myOutloginAccunotBtn = Utils.findRequiredViewAsType(source, R.id.my_outlogin_accunot_btn, "field 'myOutloginAccunotBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails fast instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.feedBackUpFlie = null;
    target.feedBackContextEd = null;
    target.feedBackType1Tv = null;
    target.feedBackType2Tv = null;
    target.feedBackType3Tv = null;
    target.feedBackType4Tv = null;
    target.myOutloginAccunotBtn = null;

    // Clearing listeners drops the views' references to the captured activity, and nulling the
    // view fields drops the binding's own references.
    upFileView.setOnClickListener(null);
    upFileView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    type4View.setOnClickListener(null);
    type4View = null;
  }
}
