/*
 * Fills ExpertsLawyerDescActivity's title, timeline list and background image fields from the
 * layout and connects the back icon to onBack. The binding keeps the activity and the back view
 * only so unbind can later clear the fields and detach the listener. After unbind the binding
 * cannot be used again.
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

import com.elrivio.lawyerSystem.client.R;

public class ExpertsLawyerDescActivity_ViewBinding implements Unbinder {
  private ExpertsLawyerDescActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public ExpertsLawyerDescActivity_ViewBinding(ExpertsLawyerDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertsLawyerDescActivity_ViewBinding(final ExpertsLawyerDescActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is independent, so their order here does not need to match the field order in
    // the activity.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvLineView = Utils.findRequiredViewAsType(source, R.id.rv_line_recycler_view, "field 'rvLineView'", RecyclerView.class);
    target.ivBgPicView = Utils.findRequiredViewAsType(source, R.id.iv_bg_pic, "field 'ivBgPicView'", ImageView.class);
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
    ExpertsLawyerDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below means that clearing cannot run twice.
    this.target = null;

    target.tvTitleView = null;
    target.rvLineView = null;
    target.ivBgPicView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
