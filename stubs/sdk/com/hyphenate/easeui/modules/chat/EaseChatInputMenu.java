// Stand-in for the UI kit's chat input menu: an emoji button, the text input, a "+" button for the
// extend menu and a send button, with the emoji and extend menus below, shown one at a time.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

/**
 * Builds the input bar in code with no voice-record button, unlike the kit's primary menu, and
 * shows every added emoji group in one grid instead of in pages per group.
 */
public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatLayout chatLayout;
    private final EditText editText;
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseChatExtendMenu extendMenu;

    EaseChatInputMenu(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView emojiButton = button("☺");
        editText = new EditText(context);
        TextView extendButton = button("+");
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        bar.addView(emojiButton);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(extendButton);
        bar.addView(sendButton);
        addView(bar);
        emojiconMenu = new EaseEmojiconMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
        addView(emojiconMenu);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiButton.setOnClickListener(v -> toggle(emojiconMenu, extendMenu));
        extendButton.setOnClickListener(v -> toggle(extendMenu, emojiconMenu));
        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content.trim())) {
                chatLayout.sendTextMessage(content);
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chatLayout.fragment.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    void insertText(String text) {
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(22);
        view.setPadding(16, 0, 16, 0);
        return view;
    }

    private void toggle(View shown, View other) {
        other.setVisibility(GONE);
        shown.setVisibility(shown.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** The emoji of the added groups, eight to a row; a tap types the emoji into the input. */
    public class EaseEmojiconMenu extends GridLayout {
        EaseEmojiconMenu(Context context) {
            super(context);
            setColumnCount(8);
        }

        public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
            for (EaseEmojicon emojicon : group.getEmojiconList()) {
                TextView item = button(emojicon.getEmojiText());
                item.setOnClickListener(v -> insertText(emojicon.getEmojiText()));
                addView(item);
            }
        }
    }

    /** The extend menu items in a row; a tap goes to the chat fragment with the item's id. */
    class EaseChatExtendMenu extends LinearLayout implements IChatExtendMenu {
        EaseChatExtendMenu(Context context) {
            super(context);
        }

        @Override
        public void clear() {
            removeAllViews();
        }

        @Override
        public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
            TextView item = new TextView(getContext());
            item.setText(nameRes);
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                setVisibility(GONE);
                chatLayout.fragment.onChatExtendMenuItemClick(v, itemId);
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
