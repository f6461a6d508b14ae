/*
 * Binds the three list views found in the inflated layout to the fragment's fields, and clears
 * them again. The constructor fills the fields and unbind nulls them. unbind can run only once per
 * binding.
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

public class LawsuitOrderListFragment_ViewBinding implements Unbinder {
  private LawsuitOrderListFragment target;

  @UiThread
  public LawsuitOrderListFragment_ViewBinding(LawsuitOrderListFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has another
    // type, naming the field in the message.
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawsuitOrderListFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.srlRefreshView = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;
  }
}
