/*
 * Connects tv_services in ModelAgreementCategoryActivity to its onService method through a
 * debouncing click listener and removes the link in unbind. The one-argument constructor searches
 * the window's decor view. A second unbind throws IllegalStateException, because the first call
 * has already cleared target.
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class ModelAgreementCategoryActivity_ViewBinding implements Unbinder {
  private ModelAgreementCategoryActivity target;

  private View tvServicesView;

  @UiThread
  public ModelAgreementCategoryActivity_ViewBinding(ModelAgreementCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelAgreementCategoryActivity_ViewBinding(final ModelAgreementCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when tv_services is not in the layout, and the description string
    // names onService in that failure.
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
    ModelAgreementCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any repeat of unbind reaches the throw above.
    this.target = null;

    // Dropping the listener stops a later click from calling onService on a released activity.
    tvServicesView.setOnClickListener(null);
    tvServicesView = null;
  }
}
