/*
 * Fills the four view fields of AllographEntrustSubmitActivity and connects btn_submit to onSubmit
 * and iv_back to onBack, each through a debounced listener. unbind clears the target's fields,
 * removes both listeners and drops every reference held here.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class AllographEntrustSubmitActivity_ViewBinding implements Unbinder {
    private AllographEntrustSubmitActivity target;

    private View btnSubmitView;
    private View ivBackView;

    @UiThread
    public AllographEntrustSubmitActivity_ViewBinding(AllographEntrustSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllographEntrustSubmitActivity_ViewBinding(final AllographEntrustSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType writes straight into the target's fields. It fails if an id is
        // missing or the view is not of the given type.
        target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
        target.etUsernameView = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsernameView'", EditText.class);
        target.etIdCardView = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCardView'", EditText.class);
        target.etPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhoneView'", EditText.class);
        // The one local variable is reused for each clickable view, and each view is also kept in
        // a field so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        btnSubmitView = view;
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
        // The target is copied to a local first, so this.target can be cleared before the target's
        // own fields are set to null.
        AllographEntrustSubmitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleView = null;
        target.etUsernameView = null;
        target.etIdCardView = null;
        target.etPhoneView = null;

        // Removing the listeners stops the views from calling back into an activity that has been
        // unbound.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
