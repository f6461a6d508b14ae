/*
 * Connects LawyerDescActivity's view fields and click handlers to the inflated layout, and undoes
 * this on unbind. The constructor looks up each view by id under the given root and stores it in
 * the activity's field. It also attaches debouncing click listeners that call onFollow and onBack,
 * and keeps those two views so unbind can detach their listeners. unbind clears every field and
 * listener, and a second call throws IllegalStateException.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class LawyerDescActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LawyerDescActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View llFollowContainerView;

  private View ivBackView;

  @UiThread
  public LawyerDescActivity_ViewBinding(LawyerDescActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerDescActivity_ViewBinding(final LawyerDescActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvLineView = Utils.findRequiredViewAsType(source, R.id.rv_line_recycler_view, "field 'rvLineView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.ivBgPicView = Utils.findRequiredViewAsType(source, R.id.iv_bg_pic, "field 'ivBgPicView'", ImageView.class);
    target.ivLicenseView = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicenseView'", ImageView.class);
    target.lcCaseChartView = Utils.findRequiredViewAsType(source, R.id.bc_chart_case, "field 'lcCaseChartView'", BarChart.class);
    target.pcCaseChartView = Utils.findRequiredViewAsType(source, R.id.pc_chart_case, "field 'pcCaseChartView'", PieChart.class);
    target.tvFollowTextView = Utils.findRequiredViewAsType(source, R.id.tv_follow_text, "field 'tvFollowTextView'", TextView.class);
    target.ivFollowBgView = Utils.findRequiredViewAsType(source, R.id.iv_follow_bg, "field 'ivFollowBgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_container, "method 'onFollow'");
    llFollowContainerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onFollow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollow();
      }
    });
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
    // Read into a local before clearing, so the fields below can still be reached.
    LawyerDescActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.rvLineView = null;
    target.msvStatusView = null;
    target.ivBgPicView = null;
    target.ivLicenseView = null;
    target.lcCaseChartView = null;
    target.pcCaseChartView = null;
    target.tvFollowTextView = null;
    target.ivFollowBgView = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    llFollowContainerView.setOnClickListener(null);
    llFollowContainerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
