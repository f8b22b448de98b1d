/*
 * Binds the purchase screen's layout to the fields of MakeBuyActivity and wires its click
 * handlers, then undoes all of it in unbind. The constructor looks up every view by id with
 * Butterknife's required lookups, so a missing view or one of the wrong type fails at bind time
 * with a message naming the field. Three views also get click listeners: the user layout and the
 * add-address text both call addAddress, and the submit text calls onViewClicked. Those three
 * views are kept in fields so that unbind can detach their listeners. unbind works only once, and
 * a second call throws IllegalStateException.
 */
package com.mitaza.runpaybus.ui.make.buy;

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
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.view.flowlayout.FlowLayout;

public class MakeBuyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null here means the bindings are already
     * cleared.
     */
    private MakeBuyActivity target;

    /**
     * The clickable views are kept separately from the target's fields, because unbind nulls the
     * target fields before it detaches these listeners.
     */
    private View buyMakeSubmitView;
    private View buyUserLayoutView;
    private View buyUserAddAddressView;

    public MakeBuyActivity_ViewBinding(final MakeBuyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description when the id is absent from the
        // source view or the view cannot be cast to the given class.
        target.makeBuyTitle = Utils.findRequiredViewAsType(source, R.id.make_buy_title, "field 'makeBuyTitle'", TitleView.class);
        target.buyExerciseRunIcon = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_icon, "field 'buyExerciseRunIcon'", ImageView.class);
        target.buyExerciseRunTitle = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_title, "field 'buyExerciseRunTitle'", TextView.class);
        target.buyExerciseRunContext = Utils.findRequiredViewAsType(source, R.id.buy_exercise_run_context, "field 'buyExerciseRunContext'", TextView.class);
        target.buyUserName = Utils.findRequiredViewAsType(source, R.id.buy_user_name, "field 'buyUserName'", TextView.class);
        target.buyUserPhone = Utils.findRequiredViewAsType(source, R.id.buy_user_phone, "field 'buyUserPhone'", TextView.class);
        target.buyUserAddress = Utils.findRequiredViewAsType(source, R.id.buy_user_address, "field 'buyUserAddress'", TextView.class);
        target.buyMakeIcon = Utils.findRequiredViewAsType(source, R.id.buy_make_icon, "field 'buyMakeIcon'", SquareImageView.class);
        target.buyMakeTitle = Utils.findRequiredViewAsType(source, R.id.buy_make_title, "field 'buyMakeTitle'", TextView.class);
        target.buyMakeSelaFl = Utils.findRequiredViewAsType(source, R.id.buy_make_sela_fl, "field 'buyMakeSelaFl'", FlowLayout.class);
        target.buyMakeMoneyLabel = Utils.findRequiredViewAsType(source, R.id.buy_make_money_label, "field 'buyMakeMoneyLabel'", RichTextView.class);
        target.buyMakeMoney = Utils.findRequiredViewAsType(source, R.id.buy_make_money, "field 'buyMakeMoney'", RichTextView.class);
        target.buyMakePostage = Utils.findRequiredViewAsType(source, R.id.buy_make_postage, "field 'buyMakePostage'", TextView.class);
        target.buyMakeMessage = Utils.findRequiredViewAsType(source, R.id.buy_make_message, "field 'buyMakeMessage'", EditText.class);
        target.buyMakeAllMoney = Utils.findRequiredViewAsType(source, R.id.buy_make_all_money, "field 'buyMakeAllMoney'", TextView.class);
        target.buyMakeAllBottomMoney = Utils.findRequiredViewAsType(source, R.id.buy_make_all_bottom_money, "field 'buyMakeAllBottomMoney'", TextView.class);
        // This view is both a field and a click target, so it is looked up once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.buy_user_layout, "field 'buyUserLayout' and method 'addAddress'");
        target.buyUserLayout = Utils.castView(view, R.id.buy_user_layout, "field 'buyUserLayout'", LinearLayout.class);
        buyUserLayoutView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls addAddress only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
        // The submit button follows the same pattern, but its clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.buy_make_submit, "field 'buyMakeSubmit' and method 'onViewClicked'");
        target.buyMakeSubmit = Utils.castView(view, R.id.buy_make_submit, "field 'buyMakeSubmit'", TextView.class);
        buyMakeSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Tapping the add-address text has the same effect as tapping the user layout, since both
        // call addAddress.
        view = Utils.findRequiredView(source, R.id.buy_user_add_address, "field 'buyUserAddAddress' and method 'addAddress'");
        target.buyUserAddAddress = Utils.castView(view, R.id.buy_user_add_address, "field 'buyUserAddAddress'", TextView.class);
        buyUserAddAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled first, so any later call finds
        // null and throws instead of clearing the bindings twice.
        MakeBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity keeps no view references after unbind.
        target.makeBuyTitle = null;
        target.buyExerciseRunIcon = null;
        target.buyExerciseRunTitle = null;
        target.buyExerciseRunContext = null;
        target.buyUserName = null;
        target.buyUserPhone = null;
        target.buyUserAddress = null;
        target.buyMakeIcon = null;
        target.buyMakeTitle = null;
        target.buyMakeSelaFl = null;
        target.buyMakeMoneyLabel = null;
        target.buyMakeMoney = null;
        target.buyMakePostage = null;
        target.buyMakeMessage = null;
        target.buyMakeAllMoney = null;
        target.buyMakeAllBottomMoney = null;
        target.buyUserLayout = null;
        target.buyMakeSubmit = null;
        target.buyUserAddAddress = null;

        // The anonymous listeners capture the target, so they are removed from each view before
        // the view references are dropped.
        buyUserLayoutView.setOnClickListener(null);
        buyUserLayoutView = null;
        buyMakeSubmitView.setOnClickListener(null);
        buyMakeSubmitView = null;
        buyUserAddAddressView.setOnClickListener(null);
        buyUserAddAddressView = null;
    }
}
