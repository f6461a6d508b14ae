/*
 * Sets OtherFileFragment's three view fields from the views with matching ids under a root view,
 * and unbind clears them again.
 */
package com.elrivio.lawyerSystem.client.view.frg.othersignfile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class OtherFileFragment_ViewBinding implements Unbinder {
  private OtherFileFragment target;

  @UiThread
  public OtherFileFragment_ViewBinding(OtherFileFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; ButterKnife raises an
    // error naming the field if a view is missing.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFileFragment target = this.target;
    // Unbinding twice fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the fragment.
    this.target = null;

    target.msvStatusView = null;
    target.srlRefreshView = null;
    target.rvRecyclerView = null;
  }
}
