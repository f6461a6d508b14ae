/*
 * Builds a new emoji group on each getData() call from a fixed array of sixteen emoji strings.
 * Each string is wrapped as an EaseEmojicon, in array order.
 */
package com.elrivio.lawyerSystem.client.utils.easeim;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji group the chat screen adds to its emoji menu.
 */
public class EmojiconExampleGroupData {
    /**
     * Adding or removing an emoji means editing only this array; getData() needs no change.
     */
    private static final String[] EMOJIS = {
            "😀", "😂", "😊", "😍", "😘", "😎", "😭", "😡",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "❤️", "🎉"
    };

    public static EaseEmojiconGroupEntity getData() {
        List<EaseEmojicon> emojicons = new ArrayList<>();
        for (String emoji : EMOJIS) {
            emojicons.add(new EaseEmojicon(emoji));
        }
        return new EaseEmojiconGroupEntity(emojicons);
    }
}
