/*
 * Binds the MainActivity's navigation bar to its nbNavigationView field, and unbind clears it
 * again. The one-argument constructor looks the view up under the activity window's decor view.
 * Unbinding works once only: a second call finds target null and throws.
 */
package com.elrivio.lawyerSystem.client;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.widgets.navigationbar.NavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The lookup fails instead of returning null when the nb_navigation view is missing or is
        // not a NavigationBar.
        target.nbNavigationView = Utils.findRequiredViewAsType(source, R.id.nb_navigation, "field 'nbNavigationView'", NavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nbNavigationView = null;
    }
}
