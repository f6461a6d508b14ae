/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, failing with the quoted description if a required view is
 * missing. It then assigns the four view fields and installs a debouncing click listener on six
 * views, each forwarding to the matching activity method. unbind() reverses this once by clearing
 * the fields and listeners and dropping the activity reference.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewGetCode;

  private View viewPrivacy;

  private View viewAgreement;

  private View viewForgetPwd;

  private View viewRegister;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneView'", EditText.class);
    target.etPwdView = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwdView'", EditText.class);
    target.rbCheckedView = Utils.findRequiredViewAsType(source, R.id.rb_checked, "field 'rbCheckedView'", RadioButton.class);
    // tv_get_code is both a field and a click target, so it is looked up once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCodeView' and method 'onGetCode'");
    target.tvGetCodeView = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCodeView'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops clicks that arrive while one is already being dispatched, so
    // a rapid double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'gotoPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'gotoAgreement'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'goForgetPwd'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goForgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'goRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneView = null;
    target.etPwdView = null;
    target.rbCheckedView = null;
    target.tvGetCodeView = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
