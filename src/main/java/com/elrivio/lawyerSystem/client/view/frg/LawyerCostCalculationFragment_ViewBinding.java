/*
 * Connects the calculator fragment's views and click handlers to the inflated layout. The type
 * field serves both as a bound field and as a click target that opens the picker. The calculate
 * button is kept only so its listener can be removed. Both clicks go through ButterKnife's
 * debouncing listener. unbind nulls the fields and detaches both listeners. It can run only once.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class LawyerCostCalculationFragment_ViewBinding implements Unbinder {
  private LawyerCostCalculationFragment target;

  /**
   * These are kept so unbind can detach the click listeners it set.
   */
  private View tvTypeClickableView;
  private View btnCalculationView;

  @UiThread
  public LawyerCostCalculationFragment_ViewBinding(final LawyerCostCalculationFragment target,
                                                   View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler for the type text.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvTypeView' and method 'showDialog'");
    target.tvTypeView = Utils.castView(view, R.id.tv_type, "field 'tvTypeView'", TextView.class);
    tvTypeClickableView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive before it re-enables,
    // so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.etMoneyView = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoneyView'", EditText.class);
    target.tvCostView = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCostView'", TextView.class);
    target.tvUpperCaseView = Utils.findRequiredViewAsType(source, R.id.tv_upper_case, "field 'tvUpperCaseView'", TextView.class);
    // The button has no field of its own; only its click is bound, to calculation.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "method 'calculation'");
    btnCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerCostCalculationFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeView = null;
    target.etMoneyView = null;
    target.tvCostView = null;
    target.tvUpperCaseView = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvTypeClickableView.setOnClickListener(null);
    tvTypeClickableView = null;
    btnCalculationView.setOnClickListener(null);
    btnCalculationView = null;
  }
}
