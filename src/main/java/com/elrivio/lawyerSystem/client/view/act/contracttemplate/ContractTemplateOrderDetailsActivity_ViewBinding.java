/*
 * Connects the detail activity's annotated fields to views in its layout and wires the phone row's
 * click to onCallPhone, then undoes both in unbind. The constructor looks up each id in the source
 * view and assigns the result straight into the target's package-private fields; the required-view
 * lookups fail if a view is absent or has the wrong type. unbind clears those fields and the click
 * listener. It works only once, because the first call drops the target reference.
 */
package com.elrivio.lawyerSystem.client.view.act.contracttemplate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class ContractTemplateOrderDetailsActivity_ViewBinding implements Unbinder {
  private ContractTemplateOrderDetailsActivity target;

  /**
   * Held so unbind can remove the click listener installed on it.
   */
  private View llCallPhoneView;

  @UiThread
  public ContractTemplateOrderDetailsActivity_ViewBinding(
      ContractTemplateOrderDetailsActivity target) {
    // The activity's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTemplateOrderDetailsActivity_ViewBinding(
      final ContractTemplateOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvCrateTimeView = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCrateTimeView'", TextView.class);
    target.tvOrderNumView = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNumView'", TextView.class);
    target.tvPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceView'", TextView.class);
    target.tvPrice1View = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1View'", TextView.class);
    target.tvPrice2View = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2View'", TextView.class);
    target.tvLawyerNameView = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerNameView'", TextView.class);
    target.tvLawyerPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_phone, "field 'tvLawyerPhoneView'", TextView.class);
    target.tvNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameView'", TextView.class);
    target.btnPayView = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPayView'", Button.class);
    target.btnViewContractView = Utils.findRequiredViewAsType(source, R.id.btn_view_contract, "field 'btnViewContractView'", Button.class);
    target.btnCloseOrderView = Utils.findRequiredViewAsType(source, R.id.btn_close_order, "field 'btnCloseOrderView'", Button.class);
    target.btnDeleteOrderView = Utils.findRequiredViewAsType(source, R.id.btn_delete_order, "field 'btnDeleteOrderView'", Button.class);
    // The phone row is fetched without a type because only its click is needed;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onCallPhone.
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onCallPhone'");
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractTemplateOrderDetailsActivity target = this.target;
    // A second call finds target null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.msvStatusView = null;
    target.tvCrateTimeView = null;
    target.tvOrderNumView = null;
    target.tvPriceView = null;
    target.tvPrice1View = null;
    target.tvPrice2View = null;
    target.tvLawyerNameView = null;
    target.tvLawyerPhoneView = null;
    target.tvNameView = null;
    target.btnPayView = null;
    target.btnViewContractView = null;
    target.btnCloseOrderView = null;
    target.btnDeleteOrderView = null;

    // The listener captures target, so removing it drops that reference from the view.
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
  }
}
