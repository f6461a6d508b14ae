/*
 * Wires SignatureEditionActivity's signature view, title and two clickable controls through
 * ButterKnife. The constructors look up all four ids and route debounced clicks, tv_close to
 * onClose and iv_back to onBack. unbind nulls the fields and detaches both listeners, and it
 * throws if it is called a second time.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.widgets.SignatureView;

public class SignatureEditionActivity_ViewBinding implements Unbinder {
  private SignatureEditionActivity target;

  private View closeView;

  private View backView;

  @UiThread
  public SignatureEditionActivity_ViewBinding(SignatureEditionActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureEditionActivity_ViewBinding(final SignatureEditionActivity target, View source) {
    this.target = target;

    // The required lookups fail at bind time if the layout lacks any of these ids, not later on
    // first use.
    target.svSignatureView = Utils.findRequiredViewAsType(source, R.id.sv_signature, "field 'svSignatureView'", SignatureView.class);
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClose'");
    closeView = view;
    // Each control gets its own debouncing listener, so fast repeat taps on it fire its method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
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
    SignatureEditionActivity target = this.target;
    // The target is nulled first, so a repeated unbind hits the throw above instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSignatureView = null;
    target.tvTitleView = null;

    // Detaching both listeners drops the closures that reference the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
