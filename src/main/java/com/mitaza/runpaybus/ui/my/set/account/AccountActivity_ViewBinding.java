/*
 * Connects AccountActivity to its views: the constructor resolves the title and the three account
 * rows, writes them into the activity's fields, and sends each row's clicks to
 * onViewClicked(View). Each row is also kept in a private field here, because unbind nulls the
 * activity's fields first and still needs the views to detach their listeners. A second unbind
 * throws, since target is cleared on the first call.
 */
package com.mitaza.runpaybus.ui.my.set.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.MyDataTextView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View exchangePhoneView;
    private View exchangePayPwdView;
    private View outloginView;

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // Reused for each clickable row: findRequiredView fetches it, castView turns it into a
        // MyDataTextView, and that one object becomes the activity field, the saved reference and
        // the click source.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.my_set_accunot_title, "field 'title'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.my_set_accunot_exchange_phone, "field 'mySetAccunotExchangePhone' and method 'onViewClicked'");
        target.mySetAccunotExchangePhone = Utils.castView(view, R.id.my_set_accunot_exchange_phone, "field 'mySetAccunotExchangePhone'", MyDataTextView.class);
        exchangePhoneView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap does not open a route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_set_accunot_exchange_pay_pwd, "field 'mySetAccunotExchangePayPwd' and method 'onViewClicked'");
        target.mySetAccunotExchangePayPwd = Utils.castView(view, R.id.my_set_accunot_exchange_pay_pwd, "field 'mySetAccunotExchangePayPwd'", MyDataTextView.class);
        exchangePayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_set_accunot_outlogin, "field 'mySetAccunotOutlogin' and method 'onViewClicked'");
        target.mySetAccunotOutlogin = Utils.castView(view, R.id.my_set_accunot_outlogin, "field 'mySetAccunotOutlogin'", MyDataTextView.class);
        outloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mySetAccunotExchangePhone = null;
        target.mySetAccunotExchangePayPwd = null;
        target.mySetAccunotOutlogin = null;

        // Listeners are removed through the saved views, not the activity fields, which were
        // nulled just above.
        exchangePhoneView.setOnClickListener(null);
        exchangePhoneView = null;
        exchangePayPwdView.setOnClickListener(null);
        exchangePayPwdView = null;
        outloginView.setOnClickListener(null);
        outloginView = null;
    }
}
