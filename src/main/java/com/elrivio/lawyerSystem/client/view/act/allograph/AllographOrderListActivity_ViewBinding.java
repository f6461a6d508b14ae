/*
 * Connects AllographOrderListActivity to its layout. The constructor looks up the title, tab strip
 * and pager views into the activity's fields and wires the back button to onBack, and unbind
 * undoes all of it.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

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

public class AllographOrderListActivity_ViewBinding implements Unbinder {
  private AllographOrderListActivity target;

  private View ivBackView;

  @UiThread
  public AllographOrderListActivity_ViewBinding(AllographOrderListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllographOrderListActivity_ViewBinding(final AllographOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPagerView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPagerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive right after another, so a quick double tap
    // does not call onBack twice.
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
    AllographOrderListActivity target = this.target;
    // target doubles as the bound flag; the first unbind clears it, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.tlTabLayout = null;
    target.vpViewPagerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
