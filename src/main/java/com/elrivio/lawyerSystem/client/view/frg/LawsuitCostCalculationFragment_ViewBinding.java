/*
 * Connects LawsuitCostCalculationFragment's three @BindView fields and its calculate button to the
 * views under a given root, and unbind undoes this. The constructor must run after the layout
 * exists, since each lookup is required and throws when its id is missing or has the wrong type.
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

/**
 * Binds three fields and the calculate button's click handler.
 */
public class LawsuitCostCalculationFragment_ViewBinding implements Unbinder {
  private LawsuitCostCalculationFragment target;

  private View btnCalculationView;

  @UiThread
  public LawsuitCostCalculationFragment_ViewBinding(final LawsuitCostCalculationFragment target,
                                                    View source) {
    this.target = target;

    View view;
    target.etMoneyView = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoneyView'", EditText.class);
    target.tvCostView = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCostView'", TextView.class);
    target.tvUpperCaseView = Utils.findRequiredViewAsType(source, R.id.tv_upper_case, "field 'tvUpperCaseView'", TextView.class);
    // Kept so unbind can detach the listener, which holds a reference to target.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "method 'calculation'");
    btnCalculationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap runs calculation once.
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
    LawsuitCostCalculationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.etMoneyView = null;
    target.tvCostView = null;
    target.tvUpperCaseView = null;

    btnCalculationView.setOnClickListener(null);
    btnCalculationView = null;
  }
}
