/*
 * Butter Knife binding for LawyerLibSearchActivity. The constructor assigns the four views the
 * activity uses and wires the back button to onBack, and unbind() clears them again.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class LawyerLibSearchActivity_ViewBinding implements Unbinder {
  private LawyerLibSearchActivity target;

  private View ivBackView;

  @UiThread
  public LawyerLibSearchActivity_ViewBinding(LawyerLibSearchActivity target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerLibSearchActivity_ViewBinding(final LawyerLibSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearchView'", EditText.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls finish() once.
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
    LawyerLibSearchActivity target = this.target;
    // A second unbind() fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.srlRefreshView = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
