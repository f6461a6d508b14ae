/*
 * Shows the list of chat conversations and keeps it current. The list is refreshed on every resume
 * and whenever the SDK reports received messages. It is also refreshed when a contact_change event
 * arrives on the LiveDataBus, which first reinstalls a user-profile provider backed by DemoHelper.
 * The message listener is registered in initView and removed in onDestroy, so the two calls form a
 * pair. Tapping a conversation row opens ConversationActivity with that conversation's id, its
 * chat type, and the id again as the title.
 */
package com.elrivio.lawyerSystem.client.view.frg.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.elrivio.lawyerSystem.client.utils.easeim.DemoHelper;
import com.elrivio.lawyerSystem.client.utils.easeim.LiveDataBus;

import java.util.List;

/**
 * 会话列表
 */
public class ConversationListFragment extends EaseConversationListFragment {
    EaseUser user = null;
    /**
     * new message listener
     */
    private EMMessageListener msgListener;
    String channel_id = "myChannelId";
    String channel_name = "myChannelName";
    String description = "this is myChannel's description";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        conversationListLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Observing with the fragment as lifecycle owner ties delivery of contact_change events to
        // the fragment's lifecycle.
        LiveDataBus.get().with("contact_change", EaseEvent.class)
                .observe(this,
                        (it) -> {
                            // Null events are ignored, so neither the provider nor the list
                            // changes for them.
                            if (it != null) {
                                // The provider is set before refreshList, so the refreshed rows
                                // can resolve usernames through DemoHelper.getUserInfo.
                                EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
                                    @Override
                                    public EaseUser getUser(String username) {
                                        return DemoHelper.getInstance().getUserInfo(username);
                                    }
                                });
                                conversationListLayout.refreshList();
                            }
                        }
                );
        // Only onMessageReceived acts. Command, read, delivered, recalled and changed callbacks
        // leave the list as it is.
        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages){
                conversationListLayout.refreshList();
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }
            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }
            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }
            @Override
            public void onMessageRecalled(List<EMMessage> message) {

            }
            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here matches the addMessageListener call in initView. Without it the SDK
        // would keep calling into a destroyed fragment's list layout.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // A row's info is not necessarily a conversation, so only EMConversation items open the
        // chat screen.
        Object item = conversationListLayout.getItem(position).getInfo();
        if(item instanceof EMConversation) {
            Context context = getContext();
            // The conversation id is passed twice: once as the id and once as the screen title.
            ConversationActivity.toThisActivity(context, ((EMConversation) item).conversationId(), EaseCommonUtils.getChatType((EMConversation) item),((EMConversation) item).conversationId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes the list reflect messages sent or read while the chat
        // screen was on top.
        conversationListLayout.refreshList();
    }
}
