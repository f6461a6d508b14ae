/*
 * Connects CommentReplyListActivity to its layout by storing the tv_title view into tvTitleView
 * and routing iv_back clicks to onBack through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the lookup root. unbind clears the field and the click listener
 * so the views no longer refer back to the activity.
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

public class CommentReplyListActivity_ViewBinding implements Unbinder {
    private CommentReplyListActivity target;

    private View ivBackView;

    @UiThread
    public CommentReplyListActivity_ViewBinding(CommentReplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentReplyListActivity_ViewBinding(final CommentReplyListActivity target, View source) {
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
        CommentReplyListActivity target = this.target;
        // A second unbind fails here because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
