/*
 * Connects ConsultantPackageActivity to its layout. The constructor finds the title, carousel,
 * refresh layout, list and status views by id, stores them in the activity's fields, then wires
 * the back button to onBack. unbind nulls those fields, removes the back listener, and works once
 * per binding.
 */
package com.elrivio.lawyerSystem.client.view.act.consultantpackage;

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
import com.youth.banner.Banner;

public class ConsultantPackageActivity_ViewBinding implements Unbinder {
  private ConsultantPackageActivity target;

  private View ivBackView;

  @UiThread
  public ConsultantPackageActivity_ViewBinding(ConsultantPackageActivity target) {
    // Resolves views from the window's decor view, so the activity's content view has to be in
    // place before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantPackageActivity_ViewBinding(final ConsultantPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout edit that drops one fails when the screen is created
    // rather than later.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.bBannerView = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBannerView'", Banner.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // Debounced, so rapid repeated taps on back do not call onBack several times in quick
    // succession.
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
    ConsultantPackageActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.bBannerView = null;
    target.srlRefreshView = null;
    target.rvRecyclerView = null;
    target.msvStatusView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
