/*
 * Connects the tv_services view to ModelAgreementActivity.onService through a debouncing click
 * listener and undoes that link in unbind. The one-argument constructor looks the view up under
 * the window's decor view. unbind can succeed only once; a second call finds target already null
 * and throws IllegalStateException.
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class ModelAgreementActivity_ViewBinding implements Unbinder {
  private ModelAgreementActivity target;

  private View tvServicesView;

  @UiThread
  public ModelAgreementActivity_ViewBinding(ModelAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelAgreementActivity_ViewBinding(final ModelAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the bound method in that failure.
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
    ModelAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any later unbind call throw.
    this.target = null;

    // Removing the listener and the view reference stops a later click from reaching an activity
    // whose bindings are released.
    tvServicesView.setOnClickListener(null);
    tvServicesView = null;
  }
}
