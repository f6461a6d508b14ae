/*
 * Connects ConsultantPackageDetailActivity's contact button to onService. The activity finds its
 * other views itself, so this binding sets no fields and unbind only removes that one listener.
 */
package com.elrivio.lawyerSystem.client.view.act.consultantpackage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class ConsultantPackageDetailActivity_ViewBinding implements Unbinder {
  private ConsultantPackageDetailActivity target;

  private View tvServicesView;

  @UiThread
  public ConsultantPackageDetailActivity_ViewBinding(ConsultantPackageDetailActivity target) {
    // Looks the button up under the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultantPackageDetailActivity_ViewBinding(final ConsultantPackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_services view, naming onService in the message.
    view = Utils.findRequiredView(source, R.id.tv_services, "method 'onService'");
    tvServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultantPackageDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvServicesView.setOnClickListener(null);
    tvServicesView = null;
  }
}
