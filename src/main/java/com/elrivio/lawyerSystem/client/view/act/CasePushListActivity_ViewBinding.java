/*
 * Connects CasePushListActivity's four annotated view fields and its back handler to the layout.
 * The constructor looks up each id with findRequiredView, so a missing view fails at bind time
 * with the field's name, and wraps onBack in a debouncing click listener. unbind nulls the fields
 * and detaches that listener, and it throws if it is called a second time.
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

public class CasePushListActivity_ViewBinding implements Unbinder {
  private CasePushListActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View ivBackView;

  @UiThread
  public CasePushListActivity_ViewBinding(CasePushListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CasePushListActivity_ViewBinding(final CasePushListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // Debouncing ignores a tap that repeats right after the first one, so back is not handled
    // twice for one quick double tap.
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
    CasePushListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call hits the null check above and throws.
    this.target = null;

    target.tvTitleView = null;
    target.msvStatusView = null;
    target.rvRecyclerView = null;
    target.srlRefreshView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
