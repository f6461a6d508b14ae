// Stand-in for the UI kit's message list: the stored messages of the conversation, the user's own on
// the right; the sender's name stands for the avatar, the message text for the bubble.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain ListView rebuilt from the whole conversation on every refresh, unlike the kit's
 * RecyclerView-based list, which loads older messages in pages.
 */
public class EaseChatMessageListLayout extends ListView {
    private final EaseChatLayout chatLayout;
    private final List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                int pad = dp(8);
                row.setPadding(pad, pad, pad, pad);
                TextView avatar = new TextView(getContext());
                avatar.setPadding(0, 0, pad, 0);
                TextView bubble = new TextView(getContext());
                bubble.setTextColor(Color.BLACK);
                bubble.setBackgroundColor(Color.WHITE);
                bubble.setPadding(pad, pad, pad, pad);
                row.addView(avatar);
                row.addView(bubble);
            }
            final EMMessage message = messages.get(position);
            boolean own = TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
            row.setGravity(own ? Gravity.END : Gravity.START);
            TextView avatar = (TextView) row.getChildAt(0);
            avatar.setText(own ? "我" : EaseCommonUtils.getNickname(message.getFrom()));
            avatar.setOnClickListener(v -> chatLayout.fragment.onUserAvatarClick(message.getFrom()));
            avatar.setOnLongClickListener(v -> {
                chatLayout.fragment.onUserAvatarLongClick(message.getFrom());
                return true;
            });
            TextView bubble = (TextView) row.getChildAt(1);
            bubble.setText(EaseCommonUtils.getMessageDigest(message));
            bubble.setOnClickListener(v -> chatLayout.fragment.onBubbleClick(message));
            bubble.setOnLongClickListener(v -> chatLayout.fragment.onBubbleLongClick(v, message));
            return row;
        }
    };

    EaseChatMessageListLayout(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setDivider(null);
        setAdapter(adapter);
    }

    public boolean isGroupChat() {
        return chatLayout.chatType == EMMessage.ChatType.GroupChat;
    }

    /** Reloads the conversation's messages, marks them read and scrolls to the newest. */
    void refreshMessages() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatLayout.conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        setSelection(messages.size() - 1);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
