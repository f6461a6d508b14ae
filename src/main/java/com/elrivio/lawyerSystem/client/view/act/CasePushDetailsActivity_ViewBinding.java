/*
 * Connects CasePushDetailsActivity's annotated fields and click handlers to the views of its
 * layout. The constructor looks up six views by id, assigns them to the activity's fields, and
 * attaches debouncing click listeners that call onLook and onBack. unbind reverses this by nulling
 * those fields and detaching both listeners. Each lookup goes through findRequiredView, so a
 * missing id fails at bind time with the quoted field or method name in its message.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class CasePushDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  private CasePushDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View tvLookView;

  private View ivBackView;

  @UiThread
  public CasePushDetailsActivity_ViewBinding(CasePushDetailsActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CasePushDetailsActivity_ViewBinding(final CasePushDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
    target.tvContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContentView'", TextView.class);
    target.tvDateView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDateView'", TextView.class);
    target.rvImageListView = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageListView'", RecyclerView.class);
    target.tvFileNameView = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileNameView'", TextView.class);
    target.llFileView = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFileView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onLook'");
    tvLookView = view;
    // The debouncing listener ignores clicks that repeat in quick succession, so a fast double tap
    // does not open the file preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLook();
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
    CasePushDetailsActivity target = this.target;
    // A second unbind call throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.tvContentView = null;
    target.tvDateView = null;
    target.rvImageListView = null;
    target.tvFileNameView = null;
    target.llFileView = null;

    tvLookView.setOnClickListener(null);
    tvLookView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
