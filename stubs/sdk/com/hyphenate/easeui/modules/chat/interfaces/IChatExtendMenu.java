// Stand-in for the UI kit's extend menu interface: the items under the "+" button of the chat input.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    /** An item with a string resource name and a drawable resource icon; a tap reports itemId. */
    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
