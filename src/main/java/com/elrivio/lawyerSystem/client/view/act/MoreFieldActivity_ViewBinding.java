/*
 * Binds MoreFieldActivity's title, tab layout and pager fields to their layout views and routes
 * clicks on the back icon to onBack through a debouncing listener. Views are resolved once in the
 * constructor, and a missing view fails with the quoted description. unbind() clears the three
 * fields and the back listener and may run only once: a second call finds target already null and
 * throws.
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

public class MoreFieldActivity_ViewBinding implements Unbinder {
  private MoreFieldActivity target;

  private View viewBack;

  @UiThread
  public MoreFieldActivity_ViewBinding(MoreFieldActivity target) {
    // With no explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFieldActivity_ViewBinding(final MoreFieldActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tlTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTabView'", TabLayout.class);
    target.vpViewPagerView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPagerView'", ViewPager.class);
    // The back icon has no field in the activity, so it is held here only so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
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
    MoreFieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.tlTabView = null;
    target.vpViewPagerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
