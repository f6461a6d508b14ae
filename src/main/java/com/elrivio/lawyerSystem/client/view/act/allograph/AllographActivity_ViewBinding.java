/*
 * Connects AllographActivity.onService to the tv_services view and detaches it again on unbind.
 * The one-argument constructor uses the window's decor view as the root to search.
 * findRequiredView fails with the given description if the id is missing.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class AllographActivity_ViewBinding implements Unbinder {
    private AllographActivity target;

    private View tvServicesView;

    @UiThread
    public AllographActivity_ViewBinding(AllographActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllographActivity_ViewBinding(final AllographActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_services, "method 'onService'");
        tvServicesView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled.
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
        // A binding can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvServicesView.setOnClickListener(null);
        tvServicesView = null;
    }
}
