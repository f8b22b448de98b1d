/*
 * Connects CommentActivity to its inflated layout. The constructor looks up each required view in
 * source, casts it, stores it in the activity's field, and forwards clicks on the five star views
 * to onViewClicked. A missing view or a wrong type fails at construction, and the field
 * description string names it in the error. unbind reverses this once by clearing the fields and
 * the star listeners; a second call throws.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null marks the binding as already released.
     */
    private CommentActivity target;

    /**
     * Kept only so unbind can detach the star views' click listeners.
     */
    private View viewShopStar1;
    private View viewShopStar2;
    private View viewShopStar3;
    private View viewShopStar4;
    private View viewShopStar5;

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // Only the title, icon, stars, star text, second row and input are bound here; initData
        // looks up the photo and delete slots itself.
        target.title = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'title'", TitleView.class);

        target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", SquareImageView.class);

        // Each star is fetched as a plain View first, so one reference serves both the cast field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.shop_star_1, "field 'shopStar1' and method 'onViewClicked'");
        target.shopStar1 = Utils.castView(view, R.id.shop_star_1, "field 'shopStar1'", ImageView.class);
        viewShopStar1 = view;
        // The debouncing listener filters out rapid repeat clicks and then forwards the clicked
        // view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shop_star_2, "field 'shopStar2' and method 'onViewClicked'");
        target.shopStar2 = Utils.castView(view, R.id.shop_star_2, "field 'shopStar2'", ImageView.class);
        viewShopStar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shop_star_3, "field 'shopStar3' and method 'onViewClicked'");
        target.shopStar3 = Utils.castView(view, R.id.shop_star_3, "field 'shopStar3'", ImageView.class);
        viewShopStar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shop_star_4, "field 'shopStar4' and method 'onViewClicked'");
        target.shopStar4 = Utils.castView(view, R.id.shop_star_4, "field 'shopStar4'", ImageView.class);
        viewShopStar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shop_star_5, "field 'shopStar5' and method 'onViewClicked'");
        target.shopStar5 = Utils.castView(view, R.id.shop_star_5, "field 'shopStar5'", ImageView.class);
        viewShopStar5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.shopStarText = Utils.findRequiredViewAsType(source, R.id.shop_star_text, "field 'shopStarText'", TextView.class);

        target.itemLandscapeLine2 = Utils.findRequiredViewAsType(source, R.id.item_landscape_line_2, "field 'itemLandscapeLine2'",
                AutoLinearLayout.class);

        target.shopCommentContext = Utils.findRequiredViewAsType(source, R.id.shop_comment_context, "field 'shopCommentContext'",
                EditText.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // Guards against a second unbind, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.title = null;
        target.shopIcon = null;
        target.shopStar1 = null;
        target.shopStar2 = null;
        target.shopStar3 = null;
        target.shopStar4 = null;
        target.shopStar5 = null;
        target.shopStarText = null;
        target.itemLandscapeLine2 = null;
        target.shopCommentContext = null;

        // Removing the listeners stops the star views from holding the forwarding listeners, which
        // reference the activity.
        viewShopStar1.setOnClickListener(null);
        viewShopStar1 = null;
        viewShopStar2.setOnClickListener(null);
        viewShopStar2 = null;
        viewShopStar3.setOnClickListener(null);
        viewShopStar3 = null;
        viewShopStar4.setOnClickListener(null);
        viewShopStar4 = null;
        viewShopStar5.setOnClickListener(null);
        viewShopStar5 = null;
    }
}
