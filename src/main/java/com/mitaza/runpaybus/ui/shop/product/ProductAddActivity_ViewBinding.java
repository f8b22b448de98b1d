/*
 * Binder for ProductAddActivity. The constructor looks up the title, three edit texts and the next
 * button in the source view and assigns them to the activity's fields. It also attaches debouncing
 * click listeners that call onViewClicked and addProductOnclick. It keeps the two clicked views so
 * unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.mitaza.runpaybus.ui.shop.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ProductAddActivity_ViewBinding implements Unbinder {
    private ProductAddActivity target;

    /**
     * Kept only so unbind can remove the listener. The target's nextBtn field is cleared
     * separately.
     */
    private View nextBtnView;
    private View addProductView;

    public ProductAddActivity_ViewBinding(final ProductAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or if the view is of
        // another type. The error message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.shop_register_basic_title, "field 'title'", TitleView.class);
        target.shopRegisterShopNameEd = Utils.findRequiredViewAsType(source, R.id.shop_register_shop_name_ed, "field 'shopRegisterShopNameEd'", EditText.class);
        target.shopRegisterNameEd = Utils.findRequiredViewAsType(source, R.id.shop_register_name_ed, "field 'shopRegisterNameEd'", EditText.class);
        target.shopRegisterPhoneEd = Utils.findRequiredViewAsType(source, R.id.shop_register_phone_ed, "field 'shopRegisterPhoneEd'", EditText.class);
        // The next button is both a field and a click target, so it is found once and then cast.
        // The same view is reused for the listener.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one has
        // been handled, so a double tap forwards a single registration.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // tv_add_product gets a listener but has no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'addProductOnclick'");
        addProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addProductOnclick();
            }
        });
    }

    @Override
    public void unbind() {
        ProductAddActivity target = this.target;
        // A second unbind fails fast because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.shopRegisterShopNameEd = null;
        target.shopRegisterNameEd = null;
        target.shopRegisterPhoneEd = null;
        target.nextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        addProductView.setOnClickListener(null);
        addProductView = null;
    }
}
