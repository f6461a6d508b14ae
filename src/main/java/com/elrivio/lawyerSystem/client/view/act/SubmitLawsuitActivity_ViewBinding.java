/*
 * Connects SubmitLawsuitActivity to its layout: the constructor finds each bound view by id under
 * the source view, stores it into the activity's fields, and attaches click listeners that call
 * onSubmit and onBack. unbind reverses this once, nulling the eleven view fields and detaching
 * both listeners.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class SubmitLawsuitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here marks the bindings as already cleared.
   */
  private SubmitLawsuitActivity target;

  /**
   * Held only so unbind can detach the submit and back listeners.
   */
  private View btnSubmitView;

  private View ivBackView;

  @UiThread
  public SubmitLawsuitActivity_ViewBinding(SubmitLawsuitActivity target) {
    // Searches from the window's decor view, which covers the whole activity content, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLawsuitActivity_ViewBinding(final SubmitLawsuitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, naming the quoted
    // field, so a layout mismatch fails here instead of as a later null.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rgIdentityView = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rgIdentityView'", RadioGroup.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.llPersonalLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_layout, "field 'llPersonalLayout'", LinearLayout.class);
    target.rbPersonalView = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonalView'", RadioButton.class);
    target.rbCompanyView = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompanyView'", RadioButton.class);
    target.etUsernameView = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsernameView'", EditText.class);
    target.etIdCardView = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCardView'", EditText.class);
    target.etPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneView'", EditText.class);
    target.etCompanyNameView = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyNameView'", EditText.class);
    target.etCompanyPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone_company, "field 'etCompanyPhoneView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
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
    SubmitLawsuitActivity target = this.target;
    // Clearing target first makes a second unbind find null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.rgIdentityView = null;
    target.llCompanyLayout = null;
    target.llPersonalLayout = null;
    target.rbPersonalView = null;
    target.rbCompanyView = null;
    target.etUsernameView = null;
    target.etIdCardView = null;
    target.etPhoneView = null;
    target.etCompanyNameView = null;
    target.etCompanyPhoneView = null;

    // Detaching the listeners drops the activity reference held by the anonymous listener classes.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
