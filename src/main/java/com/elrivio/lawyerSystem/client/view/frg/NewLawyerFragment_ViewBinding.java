/*
 * Attaches a NewLawyerFragment's views and its search click handler, and detaches both in unbind,
 * which may run only once.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;

public class NewLawyerFragment_ViewBinding implements Unbinder {
  private NewLawyerFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View llSearchView;

  @UiThread
  public NewLawyerFragment_ViewBinding(final NewLawyerFragment target, View source) {
    this.target = target;

    target.rvCategoryView = Utils.findRequiredViewAsType(source, R.id.rv_category_recycler_view, "field 'rvCategoryView'", RecyclerView.class);
    target.rvLawyerView = Utils.findRequiredViewAsType(source, R.id.rv_lawyer_recycler_view, "field 'rvLawyerView'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    // Looked up without a type because only its click is bound; the text names openSearch in the
    // missing-view error.
    llSearchView = Utils.findRequiredView(source, R.id.ll_search, "method 'openSearch'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not start the
    // search screen twice.
    llSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLawyerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryView = null;
    target.rvLawyerView = null;
    target.srlRefreshView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
