/*
 * Butter Knife binding for HotspotFragment. The constructor finds the refresh layout, recycler
 * view and status view in the given root view and stores them in the fragment's fields. unbind
 * clears those fields again.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

public class HotspotFragment_ViewBinding implements Unbinder {
    private HotspotFragment target;

    @UiThread
    public HotspotFragment_ViewBinding(HotspotFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the expected
        // class. The quoted field name is used in that error message.
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotspotFragment target = this.target;
        // A second unbind fails at once with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefreshLayout = null;
        target.rvRecyclerView = null;
        target.msvStatusView = null;
    }
}
