// Stand-in for the UI kit's EaseEmojicon: one emoji, typed into the message as its text.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private final String emojiText;

    public EaseEmojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
