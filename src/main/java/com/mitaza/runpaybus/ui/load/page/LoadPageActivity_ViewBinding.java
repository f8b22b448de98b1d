/*
 * Binds LoadPageActivity's ViewPager and open button from the source view and forwards page
 * selections to LoadPageActivity.onPageSelected. The listener is kept in pageListener so unbind
 * can remove it from the same ViewPager before clearing the references.
 */
package com.mitaza.runpaybus.ui.load.page;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class LoadPageActivity_ViewBinding implements Unbinder {
  private LoadPageActivity target;

  private View vpView;

  public LoadPageActivity_ViewBinding(final LoadPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_pageActivity_vp, "field 'vp' and method 'onPageSelected'");
    target.vp = Utils.castView(view, R.id.id_pageActivity_vp, "field 'vp'", ViewPager.class);
    vpView = view;
    // Only onPageSelected is forwarded; the scroll-progress and scroll-state callbacks are
    // ignored.
    pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageListener);
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.id_pageActivity_open_btn, "field 'openBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LoadPageActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.openBtn = null;

    ((ViewPager) vpView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    vpView = null;
  }

  private ViewPager.OnPageChangeListener pageListener;
}
