/*
 * Binds CommunityFragment's views. The constructor finds the ViewPager and TabLayout under the
 * given root and assigns them to the fragment. It also routes clicks on the search box through a
 * debouncing listener to gotoSearch. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;

/**
 *
 * 社区-首页
 */
public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    private View llSearchBoxView;
    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;
        View view;
        target.vpViewPageView = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPageView'", ViewPager.class);
        target.tbTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tbTabView'", TabLayout.class);
        // The search box is kept only to set and later remove its click listener; the fragment
        // holds no field for it.
        view = Utils.findRequiredView(source, R.id.ll_search_box, "method 'gotoSearch'");
        llSearchBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws instead of clearing an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpViewPageView = null;
        target.tbTabView = null;

        // Removing the listener first drops the search box's click path to the fragment before the
        // view reference is cleared.
        llSearchBoxView.setOnClickListener(null);
        llSearchBoxView = null;
    }
}
