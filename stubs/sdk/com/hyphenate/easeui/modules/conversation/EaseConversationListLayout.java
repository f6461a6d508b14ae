// Stand-in for the UI kit's conversation list view: the chat store's conversations, newest first,
// each row with the user's name, the last message and the unread count.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ListView without avatar or time columns, unlike the kit's RecyclerView-based conversation
 * list.
 */
public class EaseConversationListLayout extends ListView {
    private final List<EaseConversationInfo> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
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
                int pad = dp(12);
                row.setPadding(pad, pad, pad, pad);
                LinearLayout texts = new LinearLayout(getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                TextView name = new TextView(getContext());
                name.setTextSize(16);
                name.setTextColor(Color.BLACK);
                TextView last = new TextView(getContext());
                last.setSingleLine(true);
                last.setEllipsize(TextUtils.TruncateAt.END);
                texts.addView(name);
                texts.addView(last);
                row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(getContext());
                unread.setTextColor(Color.RED);
                row.addView(unread);
            }
            EMConversation conversation = (EMConversation) items.get(position).getInfo();
            LinearLayout texts = (LinearLayout) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(EaseCommonUtils.getNickname(conversation.conversationId()));
            ((TextView) texts.getChildAt(1)).setText(EaseCommonUtils.getMessageDigest(conversation.getLastMessage()));
            int unread = conversation.getUnreadMsgCount();
            TextView unreadView = (TextView) row.getChildAt(1);
            unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
            unreadView.setVisibility(unread > 0 ? VISIBLE : GONE);
            return row;
        }
    };

    public EaseConversationListLayout(Context context) {
        super(context);
        setAdapter(adapter);
    }

    /** Reloads the conversations from the chat store. */
    public void refreshList() {
        items.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            items.add(new EaseConversationInfo(conversation));
        }
        Collections.sort(items, (a, b) -> Long.compare(b.lastMessageTime(), a.lastMessageTime()));
        adapter.notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return items.get(position);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
