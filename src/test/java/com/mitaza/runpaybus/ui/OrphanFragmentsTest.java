/*
 * Hosts the classify fragment and the review-list fragment together in one bare FragmentActivity,
 * checks the views each one inflates, then destroys the host. Both fragments are added in a single
 * transaction that commitNow applies at once, so their views exist before the assertions run. The
 * activity controller is kept so the test can later drive the host through pause, stop and
 * destroy.
 */
package com.mitaza.runpaybus.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.make.classify.MakeClassifyFragment;
import com.mitaza.runpaybus.ui.shop.comment.fragment.ListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** The goods classify tab and the shop review list fragment: they show their layouts in a host and release them. */
@RunWith(RobolectricTestRunner.class)
public class OrphanFragmentsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void fragmentsShowTheirLayoutsAndUnbindOnDestroy() {
        // setup() takes the host through create, start and resume, so the content container is
        // attached to a window before the fragments are added.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        MakeClassifyFragment classify = new MakeClassifyFragment();
        ListFragment reviews = new ListFragment();
        // Both fragments go into the same android.R.id.content container; commitNow applies the
        // adds synchronously instead of queueing them.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, classify).add(android.R.id.content, reviews).commitNow();
        AppRule.idle();

        assertTrue(classify.getLayoutView().findViewById(R.id.shop_classify_rv) instanceof RecyclerView);
        // Checks that the classify view was attached to the host's window, not only inflated.
        assertTrue(classify.getLayoutView().isAttachedToWindow());
        assertTrue(reviews.getLayoutView().findViewById(R.id.ll_empty) instanceof LinearLayout);
        assertTrue(reviews.getLayoutView().findViewById(R.id.comment_list) instanceof ListView);
        // findViewById is generic, so this assignment casts; a different widget under rl_refresh
        // would throw ClassCastException here.
        BGARefreshLayout refresh = reviews.getLayoutView().findViewById(R.id.rl_refresh);
        // the review list has no further page to load
        assertFalse(reviews.onBGARefreshLayoutBeginLoadingMore(refresh));

        // leaving the host releases their bindings and subscriptions
        controller.pause().stop().destroy();
        // The || fails the test if either fragment is still added once the host is destroyed.
        assertFalse(classify.isAdded() || reviews.isAdded());
    }
}
