/*
 * Binds the lawsuit order list activity's title, tab strip and pager from a root view and sends
 * back-button taps to onBack; unbind reverses every assignment. The activity's fields stay null
 * until this runs, so they must be bound before its initView uses them.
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

public class LawsuitOrderListActivity_ViewBinding implements Unbinder {
  private LawsuitOrderListActivity target;

  private View ivBackView;

  @UiThread
  public LawsuitOrderListActivity_ViewBinding(LawsuitOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawsuitOrderListActivity_ViewBinding(final LawsuitOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTabLayout'", TabLayout.class);
    // A missing id or a view of another class throws at this point, and the message names the
    // field.
    target.vpViewPagerView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPagerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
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
    LawsuitOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws on the check above instead of clearing
    // twice.
    this.target = null;

    target.tvTitleView = null;
    target.tlTabLayout = null;
    target.vpViewPagerView = null;

    // Afterwards the back button has no listener, so it no longer holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
