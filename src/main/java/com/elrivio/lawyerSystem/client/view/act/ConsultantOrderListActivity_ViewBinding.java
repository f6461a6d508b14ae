/*
 * Binds ConsultantOrderListActivity's title, tab layout and view pager fields to layout views and
 * makes the back icon call onBack. It holds the activity in target from construction until unbind.
 * unbind clears the activity's fields and the click listener, then refuses any further call.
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

public class ConsultantOrderListActivity_ViewBinding implements Unbinder {
  private ConsultantOrderListActivity target;

  private View ivBackView;

  @UiThread
  public ConsultantOrderListActivity_ViewBinding(ConsultantOrderListActivity target) {
    // Delegates with the decor view as the lookup root. Each required lookup below throws if its
    // id is absent or holds another view type, and the message names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantOrderListActivity_ViewBinding(final ConsultantOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tlTabLayout'", TabLayout.class);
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
    ConsultantOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the IllegalStateException above
    // rather than repeating the work.
    this.target = null;

    target.tvTitleView = null;
    target.tlTabLayout = null;
    target.vpViewPagerView = null;

    // ivBackView is kept only for this step. After it, the back icon no longer calls into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
