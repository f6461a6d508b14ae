/*
 * Connects a NewHomeFragment to the views of its inflated layout and later detaches them. The
 * constructor looks up each view by id in the given root and stores it in the fragment's
 * package-visible fields. unbind clears those same fields, so it must run once, after the
 * constructor and before the views are discarded.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private NewHomeFragment target;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted text names the field in that error. A layout change therefore fails at
    // bind time instead of leaving a null field.
    target.bBannerView = Utils.findRequiredViewAsType(source, R.id.b_banner_, "field 'bBannerView'", Banner.class);
    target.cvBannerView = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBannerView'", CardView.class);
    target.cvFeaturesTeamView = Utils.findRequiredViewAsType(source, R.id.cv_features_team, "field 'cvFeaturesTeamView'", CardView.class);
    target.cvEliteLawyerView = Utils.findRequiredViewAsType(source, R.id.cv_elite_lawyer, "field 'cvEliteLawyerView'", CardView.class);
    target.cvExpertsView = Utils.findRequiredViewAsType(source, R.id.cv_experts, "field 'cvExpertsView'", CardView.class);
    target.rvCategoryView = Utils.findRequiredViewAsType(source, R.id.rv_category_recycler_view, "field 'rvCategoryView'", RecyclerView.class);
    target.rvFeatureTeamView = Utils.findRequiredViewAsType(source, R.id.rv_feature_team_recycler_view, "field 'rvFeatureTeamView'", RecyclerView.class);
    target.rvEliteLawyerView = Utils.findRequiredViewAsType(source, R.id.rv_elite_recycler_view, "field 'rvEliteLawyerView'", RecyclerView.class);
    target.rvExpertsLawyerView = Utils.findRequiredViewAsType(source, R.id.rv_experts_recycler_view, "field 'rvExpertsLawyerView'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.pbEliteProgressView = Utils.findRequiredViewAsType(source, R.id.pb_elite_progress, "field 'pbEliteProgressView'", ProgressBar.class);
    target.pbExpertsProgressView = Utils.findRequiredViewAsType(source, R.id.pb_experts_progress, "field 'pbExpertsProgressView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment outlive its view hierarchy without holding
    // references to the old views.
    target.bBannerView = null;
    target.cvBannerView = null;
    target.cvFeaturesTeamView = null;
    target.cvEliteLawyerView = null;
    target.cvExpertsView = null;
    target.rvCategoryView = null;
    target.rvFeatureTeamView = null;
    target.rvEliteLawyerView = null;
    target.rvExpertsLawyerView = null;
    target.srlRefreshView = null;
    target.pbEliteProgressView = null;
    target.pbExpertsProgressView = null;
  }
}
