/*
 * Attaches EntrustServiceListActivity's title, recycler and status view fields to their layout
 * views and sends back-icon taps to onBack. Binding and unbinding are paired: unbind nulls exactly
 * the three fields set here, removes the single listener, and is valid only once.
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

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class EntrustServiceListActivity_ViewBinding implements Unbinder {
  private EntrustServiceListActivity target;

  private View ivBackView;

  @UiThread
  public EntrustServiceListActivity_ViewBinding(EntrustServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustServiceListActivity_ViewBinding(final EntrustServiceListActivity target,
      View source) {
    this.target = target;

    View view;
    // If any of these ids is missing or holds another view type, construction throws and no later
    // field is assigned.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so a tap still reaches
        // the activity after this.target is nulled until the listener is removed.
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustServiceListActivity target = this.target;
    // A second unbind throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
