/*
 * Fills the activity's annotated view fields from a root view and wires iv_back to onBack; unbind
 * clears them again. A missing view or one of the wrong type makes the constructor throw, and the
 * back view is kept so its listener can be removed on unbind.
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

public class BusinessTaxationlActivity_ViewBinding implements Unbinder {
  private BusinessTaxationlActivity target;

  private View ivBackView;

  @UiThread
  public BusinessTaxationlActivity_ViewBinding(BusinessTaxationlActivity target) {
    // With only the activity given, the window's decor view is used as the root that views are
    // looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTaxationlActivity_ViewBinding(final BusinessTaxationlActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field, so a failed lookup reports which binding went wrong.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops taps that come too quickly after another one before calling
    // onBack.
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
    BusinessTaxationlActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatusView = null;
    target.tvTitleView = null;
    target.rvRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
