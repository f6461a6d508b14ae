/*
 * Connects CostCalculationActivity's title, tab and pager fields to their layout views, and wires
 * the back icon to onBack with a debounced listener. Use is one construction followed by at most
 * one unbind, which undoes every assignment made here.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;

public class CostCalculationActivity_ViewBinding implements Unbinder {
  private CostCalculationActivity target;

  private View ivBackView;

  @UiThread
  public CostCalculationActivity_ViewBinding(CostCalculationActivity target) {
    // Using the decor view lets lookups reach any view in the activity's content, so those views
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostCalculationActivity_ViewBinding(final CostCalculationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tbTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tbTabView'", TabLayout.class);
    target.vpViewPageView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPageView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // p0 is ignored. Any accepted tap on the back icon calls onBack, and rapid repeats within one
    // main-loop pass are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CostCalculationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    // Once these fields are nulled, activity code that touches them after unbind fails with a
    // NullPointerException instead of using detached views.
    target.tbTabView = null;
    target.vpViewPageView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
