/*
 * Binds ArticleFragment's three views. The constructor looks up the recycler view, the status view
 * and the refresh layout under the given root and assigns them to the fragment's fields. unbind
 * sets those fields to null again. The fragment may use the fields only between these two calls,
 * and unbind works only once.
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

/**
 * 文章
 */
public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment's fields later.
        this.target = target;

        // Each lookup fails immediately if the id is missing or the view has a different type.
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        // A second unbind throws instead of clearing an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecyclerView = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;
    }
}
