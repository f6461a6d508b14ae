/*
 * Butter Knife binding for LawyerWorksListActivity. The constructor assigns the seven views the
 * activity declares and connects the back button to onBack. unbind() undoes both, after which the
 * activity's view fields are null.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawyerWorksListActivity_ViewBinding implements Unbinder {
  private LawyerWorksListActivity target;

  private View ivBackView;

  @UiThread
  public LawyerWorksListActivity_ViewBinding(LawyerWorksListActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be
    // attached when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerWorksListActivity_ViewBinding(final LawyerWorksListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type, and
    // the quoted field name appears in that message.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshView'", SmartRefreshLayout.class);
    target.tvUsernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsernameView'", TextView.class);
    target.tvDescView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDescView'", TextView.class);
    target.civAvatarView = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatarView'", CircleImageView.class);
    target.tvCountView = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCountView'", TextView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    // Rapid repeat taps are debounced, so a double tap calls onBack once.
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
    LawyerWorksListActivity target = this.target;
    // Calling unbind() twice fails, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshView = null;
    target.tvUsernameView = null;
    target.tvDescView = null;
    target.civAvatarView = null;
    target.tvCountView = null;
    target.msvStatusView = null;

    // Removing the click listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
