/*
 * Binds HomeCivilFragment's recycler view and status view from the inflated layout and clears them
 * again under ButterKnife's Unbinder contract. The constructor must run on the inflated root
 * before the fragment touches those two fields.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class HomeCivilFragment_ViewBinding implements Unbinder {
  private HomeCivilFragment target;

  @UiThread
  public HomeCivilFragment_ViewBinding(HomeCivilFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCivilFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.msvStatusView = null;
  }
}
