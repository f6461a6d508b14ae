/*
 * Connects PreviewImageListActivity to its layout. The title view goes into tvTitleView and the
 * back button is wired to onBack through a debouncing listener; the activity finds its other views
 * itself. unbind clears the field and the listener and may run only once.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

public class PreviewImageListActivity_ViewBinding implements Unbinder {
  private PreviewImageListActivity target;

  private View ivBackView;

  @UiThread
  public PreviewImageListActivity_ViewBinding(PreviewImageListActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageListActivity_ViewBinding(final PreviewImageListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleView'", TextView.class);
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
    PreviewImageListActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
