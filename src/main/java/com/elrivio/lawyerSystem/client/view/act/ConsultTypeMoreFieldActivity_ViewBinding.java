/*
 * Wires ConsultTypeMoreFieldActivity's title, list, refresh layout and status view fields to views
 * in its layout, and routes taps on the back icon to onBack. The constructor fills the fields and
 * installs the listener. unbind later reverses both, and it may run only once per binding, since a
 * second call throws.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class ConsultTypeMoreFieldActivity_ViewBinding implements Unbinder {
  private ConsultTypeMoreFieldActivity target;

  private View ivBackView;

  @UiThread
  public ConsultTypeMoreFieldActivity_ViewBinding(ConsultTypeMoreFieldActivity target) {
    // Looks views up under the window's decor view, so the content view must already be inflated
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultTypeMoreFieldActivity_ViewBinding(final ConsultTypeMoreFieldActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onBack once.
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
    ConsultTypeMoreFieldActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.rvRecyclerView = null;
    target.srlRefreshView = null;
    target.msvStatusView = null;

    // Removing the listener drops the anonymous instance that captures target, so the back view no
    // longer keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
