/*
 * Fills MakeCommentActivity's eight view fields and sends clicks on the five filter tabs to
 * onViewClicked; unbind undoes both. Each tab is found with findRequiredView, cast to TextView and
 * also kept in a field of this class, so unbind can remove its listener later. The listeners are
 * ButterKnife DebouncingOnClickListener instances, which ignore rapid repeated clicks. unbind
 * works once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.mitaza.runpaybus.ui.make.order.comment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakeCommentActivity_ViewBinding implements Unbinder {
    private MakeCommentActivity target;
    /**
     * The five tab views are kept only so unbind can remove their click listeners and then release
     * them.
     */
    private View allTvView;
    private View newTvView;
    private View goodTvView;
    private View pertinentTvView;
    private View negativeTvView;

    /**
     * Fields are set one by one; a missing or wrongly typed id throws at that point, and the
     * fields after it are not set.
     */
    public MakeCommentActivity_ViewBinding(final MakeCommentActivity target, View source) {
        this.target = target;

        // Reused for each tab: it holds the found view while it is cast, stored and given a
        // listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.make_comment_list_title, "field 'title'", TitleView.class);
        target.makeCommentListList = Utils.findRequiredViewAsType(source, R.id.make_comment_list_list, "field 'makeCommentListList'", ListView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        // The description names both the field and the method, so the error for a missing view
        // reports both bindings that needed it.
        view = Utils.findRequiredView(source, R.id.make_comment_fl_all_tv, "field 'makeCommentFlAllTv' and method 'onViewClicked'");
        target.makeCommentFlAllTv = Utils.castView(view, R.id.make_comment_fl_all_tv, "field 'makeCommentFlAllTv'", TextView.class);
        allTvView = view;
        // All five listeners call the same onViewClicked, which tells the tabs apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_comment_fl_new_tv, "field 'makeCommentFlNewTv' and method 'onViewClicked'");
        target.makeCommentFlNewTv = Utils.castView(view, R.id.make_comment_fl_new_tv, "field 'makeCommentFlNewTv'", TextView.class);
        newTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_comment_fl_good_tv, "field 'makeCommentFlGoodTv' and method 'onViewClicked'");
        target.makeCommentFlGoodTv = Utils.castView(view, R.id.make_comment_fl_good_tv, "field 'makeCommentFlGoodTv'", TextView.class);
        goodTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_comment_fl_pertinent_tv, "field 'makeCommentFlPertinentTv' and method 'onViewClicked'");
        target.makeCommentFlPertinentTv = Utils.castView(view, R.id.make_comment_fl_pertinent_tv, "field 'makeCommentFlPertinentTv'", TextView.class);
        pertinentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_comment_fl_negative_tv, "field 'makeCommentFlNegativeTv' and method 'onViewClicked'");
        target.makeCommentFlNegativeTv = Utils.castView(view, R.id.make_comment_fl_negative_tv, "field 'makeCommentFlNegativeTv'", TextView.class);
        negativeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MakeCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.makeCommentListList = null;
        target.rlRefresh = null;
        target.makeCommentFlAllTv = null;
        target.makeCommentFlNewTv = null;
        target.makeCommentFlGoodTv = null;
        target.makeCommentFlPertinentTv = null;
        target.makeCommentFlNegativeTv = null;

        // Removing each listener means a tab click after unbind no longer reaches the activity,
        // whose fields are now null.
        allTvView.setOnClickListener(null);
        allTvView = null;
        newTvView.setOnClickListener(null);
        newTvView = null;
        goodTvView.setOnClickListener(null);
        goodTvView = null;
        pertinentTvView.setOnClickListener(null);
        pertinentTvView = null;
        negativeTvView.setOnClickListener(null);
        negativeTvView = null;
    }
}
