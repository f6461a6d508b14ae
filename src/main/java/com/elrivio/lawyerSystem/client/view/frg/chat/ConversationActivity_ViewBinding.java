/*
 * Wires ConversationActivity's views. The constructor finds the title TextView and the back icon
 * under a root view and sends back-icon clicks through a debouncing listener to onBack. unbind
 * releases those references again, and it may run only once per binding.
 */
package com.elrivio.lawyerSystem.client.view.frg.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;

/**
 * 会话
 */
public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View ivBackView;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // With no root given, views are looked up under the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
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
        ConversationActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleView = null;

        // Removing the listener first drops the click path to the activity before the view
        // reference itself is cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
