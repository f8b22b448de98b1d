/*
 * Connects a MakeBuyDetailsActivity to the views under one source view. The constructor looks up
 * each required view by id, checks its type and stores it in a field of the activity. On four of
 * those views it also installs a debounced click listener that forwards to the activity's
 * onViewClicked. Those four views are kept here as well, so unbind can detach their listeners
 * after the activity's fields are cleared. The lifecycle is one constructor call followed by at
 * most one unbind, and a second unbind throws.
 */
package com.mitaza.runpaybus.ui.make.order.list.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RichTextView;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;

public class MakeBuyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and uses that null as the sign that the bindings are already
     * cleared.
     */
    private MakeBuyDetailsActivity target;

    /**
     * These are kept apart from the activity's fields because unbind nulls those fields first and
     * still needs these views to remove their click listeners.
     */
    private View titleViewBackView;
    private View makeBuyServiceView;
    private View order9BtnView;
    private View order6BtnView;

    public MakeBuyDetailsActivity_ViewBinding(final MakeBuyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the id is missing under
        // source, so every id used here must exist in the inflated layout. castView then throws if
        // the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.titleView_back, "field 'titleViewBack' and method 'onViewClicked'");
        target.titleViewBack = Utils.castView(view, R.id.titleView_back, "field 'titleViewBack'", ImageView.class);
        titleViewBackView = view;
        // DebouncingOnClickListener drops a click that comes in quick succession after another
        // debounced click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call this same method, so onViewClicked must branch on the
                // clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_buy_service, "field 'makeBuyService' and method 'onViewClicked'");
        target.makeBuyService = Utils.castView(view, R.id.make_buy_service, "field 'makeBuyService'", TextView.class);
        makeBuyServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and type-checked in one call each, and a missing
        // id or wrong class throws during construction.
        target.buyExerciseRunIcon = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_icon, "field 'buyExerciseRunIcon'", ImageView.class);
        target.buyExerciseRunTitle = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_title, "field 'buyExerciseRunTitle'", TextView.class);
        target.buyExerciseRunContext = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_context, "field 'buyExerciseRunContext'", TextView.class);
        target.buyUserAddAddress = Utils.findRequiredViewAsType(source, R.id.buy_user_add_address, "field 'buyUserAddAddress'", TextView.class);
        target.buyUserName = Utils.findRequiredViewAsType(source, R.id.buy_user_name, "field 'buyUserName'", TextView.class);
        target.buyUserPhone = Utils.findRequiredViewAsType(source, R.id.buy_user_phone, "field 'buyUserPhone'", TextView.class);
        target.buyUserAddress = Utils.findRequiredViewAsType(source, R.id.buy_user_address, "field 'buyUserAddress'", TextView.class);
        target.buyUserLayout = Utils.findRequiredViewAsType(source, R.id.buy_user_layout, "field 'buyUserLayout'", LinearLayout.class);
        target.buyMakeIcon = Utils.findRequiredViewAsType(source, R.id.buy_make_icon, "field 'buyMakeIcon'", SquareImageView.class);
        target.buyMakeTitle = Utils.findRequiredViewAsType(source, R.id.buy_make_title, "field 'buyMakeTitle'", TextView.class);
        target.buyMakeSelaFl = Utils.findRequiredViewAsType(source, R.id.buy_make_sela_fl, "field 'buyMakeSelaFl'", FlowLayout.class);
        target.buyMakeMoneyLabel = Utils.findRequiredViewAsType(source, R.id.buy_make_money_label, "field 'buyMakeMoneyLabel'", RichTextView.class);
        target.buyMakeMoney = Utils.findRequiredViewAsType(source, R.id.buy_make_money, "field 'buyMakeMoney'", RichTextView.class);
        target.buyMakePostage = Utils.findRequiredViewAsType(source, R.id.buy_make_postage, "field 'buyMakePostage'", TextView.class);
        target.buyMakeMessage = Utils.findRequiredViewAsType(source, R.id.buy_make_message, "field 'buyMakeMessage'", EditText.class);
        target.buyMakeAllMoney = Utils.findRequiredViewAsType(source, R.id.buy_make_all_money, "field 'buyMakeAllMoney'", TextView.class);
        // These use the same two ids as the action buttons in the order list rows.
        view = Utils.findRequiredView(source, R.id.make_order_9_btn, "field 'order9Btn' and method 'onViewClicked'");
        target.order9Btn = Utils.castView(view, R.id.make_order_9_btn, "field 'order9Btn'", TextView.class);
        order9BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_order_6_btn, "field 'order6Btn' and method 'onViewClicked'");
        target.order6Btn = Utils.castView(view, R.id.make_order_6_btn, "field 'order6Btn'", TextView.class);
        order6BtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.startTv = Utils.findRequiredViewAsType(source, R.id.make_start_tv, "field 'startTv'", TextView.class);
        target.stateTipTv = Utils.findRequiredViewAsType(source, R.id.id_state_tip, "field 'stateTipTv'", TextView.class);

        // Each detail line is bound as a text view plus its enclosing AutoLinearLayout, so the
        // activity can reach both the text and its container.
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.orderNumLayout = Utils.findRequiredViewAsType(source, R.id.order_num_layout, "field 'orderNumLayout'", AutoLinearLayout.class);
        target.orderCreationTv = Utils.findRequiredViewAsType(source, R.id.order_creation_tv, "field 'orderCreationTv'", TextView.class);
        target.orderCreationLayout = Utils.findRequiredViewAsType(source, R.id.order_creation_layout, "field 'orderCreationLayout'", AutoLinearLayout.class);
        target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.order_pay_tv, "field 'orderPayTv'", TextView.class);
        target.orderPayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'orderPayLayout'", AutoLinearLayout.class);
        target.orderPayTypeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_type_tv, "field 'orderPayTypeTv'", TextView.class);
        target.orderPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_type_layout, "field 'orderPayTypeLayout'", AutoLinearLayout.class);
        target.orderPostTv = Utils.findRequiredViewAsType(source, R.id.order_post_tv, "field 'orderPostTv'", TextView.class);
        target.orderPostLayout = Utils.findRequiredViewAsType(source, R.id.order_post_layout, "field 'orderPostLayout'", AutoLinearLayout.class);
        target.orderClinchTv = Utils.findRequiredViewAsType(source, R.id.order_clinch_tv, "field 'orderClinchTv'", TextView.class);
        target.orderClinchLayout = Utils.findRequiredViewAsType(source, R.id.order_clinch_layout, "field 'orderClinchLayout'", AutoLinearLayout.class);

    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before any other step, so a second unbind
        // throws instead of running twice.
        MakeBuyDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // This drops the activity's references to the bound views so they are not held past
        // unbind.
        target.titleViewBack = null;
        target.makeBuyService = null;
        target.buyExerciseRunIcon = null;
        target.buyExerciseRunTitle = null;
        target.buyExerciseRunContext = null;
        target.buyUserAddAddress = null;
        target.buyUserName = null;
        target.buyUserPhone = null;
        target.buyUserAddress = null;
        target.buyUserLayout = null;
        target.buyMakeIcon = null;
        target.buyMakeTitle = null;
        target.buyMakeSelaFl = null;
        target.buyMakeMoneyLabel = null;
        target.buyMakeMoney = null;
        target.buyMakePostage = null;
        target.buyMakeMessage = null;
        target.buyMakeAllMoney = null;
        target.order9Btn = null;
        target.order6Btn = null;
        target.startTv = null;
        target.stateTipTv = null;
        target.orderNumTv = null;
        target.orderNumLayout = null;
        target.orderCreationTv = null;
        target.orderCreationLayout = null;
        target.orderPayTv = null;
        target.orderPayLayout = null;
        target.orderPayTypeTv = null;
        target.orderPayTypeLayout = null;
        target.orderPostTv = null;
        target.orderPostLayout = null;
        target.orderClinchTv = null;
        target.orderClinchLayout = null;

        // Each anonymous listener holds the activity as target, so the listeners are removed from
        // the views. Nulling the view fields afterwards leaves this binding holding no views
        // either.
        titleViewBackView.setOnClickListener(null);
        titleViewBackView = null;
        makeBuyServiceView.setOnClickListener(null);
        makeBuyServiceView = null;
        order9BtnView.setOnClickListener(null);
        order9BtnView = null;
        order6BtnView.setOnClickListener(null);
        order6BtnView = null;
    }
}
