/*
 * Connects SubmitLegalCounselActivity to its layout: the constructor finds each bound view by id
 * under the source view, assigns it into the activity's fields, and attaches click listeners that
 * forward to onBack and onSubmit. unbind undoes this once, nulling the fourteen view fields and
 * detaching both listeners.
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

public class SubmitLegalCounselActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the bindings are already cleared.
   */
  private SubmitLegalCounselActivity target;

  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View btnSubmitView;

  @UiThread
  public SubmitLegalCounselActivity_ViewBinding(SubmitLegalCounselActivity target) {
    // Searches from the window's decor view, which covers the whole activity content, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitLegalCounselActivity_ViewBinding(final SubmitLegalCounselActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw with the quoted field name;
    // views in a GONE block stay in the hierarchy and are still found.
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.rgIdentityView = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'rgIdentityView'", RadioGroup.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.llPersonalLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_layout, "field 'llPersonalLayout'", LinearLayout.class);
    target.rbPersonalView = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonalView'", RadioButton.class);
    target.rbCompanyView = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompanyView'", RadioButton.class);
    target.etPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneView'", EditText.class);
    target.etUsernameView = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsernameView'", EditText.class);
    target.etIdCardView = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCardView'", EditText.class);
    target.etCompanyNameView = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyNameView'", EditText.class);
    target.etCompanyAgentView = Utils.findRequiredViewAsType(source, R.id.et_company_agent, "field 'etCompanyAgentView'", EditText.class);
    target.etCompanyAddressView = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddressView'", EditText.class);
    target.etCompanyPhoneView = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhoneView'", EditText.class);
    target.etCompanyFaxView = Utils.findRequiredViewAsType(source, R.id.et_company_fax, "field 'etCompanyFaxView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitLegalCounselActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.rgIdentityView = null;
    target.llCompanyLayout = null;
    target.llPersonalLayout = null;
    target.rbPersonalView = null;
    target.rbCompanyView = null;
    target.etPhoneView = null;
    target.etUsernameView = null;
    target.etIdCardView = null;
    target.etCompanyNameView = null;
    target.etCompanyAgentView = null;
    target.etCompanyAddressView = null;
    target.etCompanyPhoneView = null;
    target.etCompanyFaxView = null;

    // Detaching the listeners drops the activity reference held by the anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
