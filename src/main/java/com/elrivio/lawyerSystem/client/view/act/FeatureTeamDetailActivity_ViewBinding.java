/*
 * Connects the detail activity's status view, title, list and back button to views found under a
 * root view, and undoes this in unbind. The back button's click reaches onBack through a listener
 * that drops rapid repeat clicks. unbind may run only once; a second call throws.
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

public class FeatureTeamDetailActivity_ViewBinding implements Unbinder {
  private FeatureTeamDetailActivity target;

  private View ivBackView;

  @UiThread
  public FeatureTeamDetailActivity_ViewBinding(FeatureTeamDetailActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureTeamDetailActivity_ViewBinding(final FeatureTeamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so a layout without
    // these views fails here rather than later with a null field.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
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
    FeatureTeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatusView = null;
    target.tvTitleView = null;
    target.rvRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
