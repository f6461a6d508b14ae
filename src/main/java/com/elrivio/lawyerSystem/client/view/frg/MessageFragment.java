package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationListFragment;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

/**
 * 消息: the chat conversations, in a ConversationListFragment.
 */
public class MessageFragment extends BaseFragment {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A recreated fragment gets its list back from the child fragment manager.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation, new ConversationListFragment())
                    .commit();
        }
    }
}
