/*
 * Connects AllographOrderListFragment's three @BindView fields to views inside a given root and
 * later detaches them. The constructor looks up each id in source and casts the view to the
 * field's type. It fails with an exception naming the field if a view is missing or has another
 * type.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class AllographOrderListFragment_ViewBinding implements Unbinder {
  private AllographOrderListFragment target;

  @UiThread
  public AllographOrderListFragment_ViewBinding(AllographOrderListFragment target, View source) {
    this.target = target;

    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllographOrderListFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to these views after unbinding.
    target.msvStatusView = null;
    target.srlRefreshView = null;
    target.rvRecyclerView = null;
  }
}
