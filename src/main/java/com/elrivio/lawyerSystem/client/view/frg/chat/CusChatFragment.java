/*
 * Customizes the EaseIM chat screen in four ways. It gives the message list a light grey
 * background and rebuilds the extend menu with picture, take-picture and file items. It adds one
 * extra emoji group. It turns activity results into a sent video message or an inserted @-mention.
 * resetChatExtendMenu runs after super.initData, so it replaces whatever menu the superclass set
 * up. The avatar and bubble callbacks do nothing, and the bubble callbacks return false.
 */
package com.elrivio.lawyerSystem.client.view.frg.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.util.EMFileHelper;
import com.hyphenate.util.EMLog;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.utils.easeim.EmojiconExampleGroupData;

public class CusChatFragment extends EaseChatFragment {
    /**
     * Tag for the EMLog debug line written when a picked video comes back.
     */
    private static final String TAG = "CusChatFragment";

    /**
     * Result code for the @-mention picker, matched in onActivityResult. Picked videos use the
     * literal code 11 instead.
     */
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    @Override
    public void initView() {
        super.initView();
        chatLayout.getChatMessageListLayout().setBackground(new ColorDrawable(Color.parseColor("#F8F8F8")));
    }

    /**
     * clear removes the library's default items first, so the menu holds exactly the three items
     * registered below, in this order.
     */
    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, R.id.extend_item_file);

        // The example emoji group is added to the emoji menu next to the groups it already has.
        chatLayout.getChatInputMenu().getEmojiconMenu().addEmojiconGroup(EmojiconExampleGroupData.getData());
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Must come after super.initData; run earlier, the superclass setup could put its own
        // items back.
        resetChatExtendMenu();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!chatLayout.getChatMessageListLayout().isGroupChat()) {


        }
    }

    @Override
    protected void selectVideoFromLocal() {
        super.selectVideoFromLocal();
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        super.onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public void onUserAvatarClick(String username) {

    }

    @Override
    public void onUserAvatarLongClick(String username) {

    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and unknown request codes fall through the
        // switch without effect.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11: // it is a notification that selected a video
                    if (data != null) {
                        // A result with no "dur" extra sends the video with duration 0.
                        int duration = data.getIntExtra("dur", 0);
                        String path = data.getStringExtra("path");
                        String uriString = data.getStringExtra("uri");
                        EMLog.d(TAG, "path = " + path + " uriString = " + uriString);
                        // A non-empty file path is parsed directly. Otherwise the "uri" extra is
                        // treated as a content URI and converted through EMFileHelper before
                        // sending.
                        if(!TextUtils.isEmpty(path)){
                            Uri uri = Uri.parse(path);
                            chatLayout.sendVideoMessage(uri, duration);
                        }else {
                            //from content uri
                            Uri uri = EMFileHelper.getInstance().formatInUri(uriString);
                            chatLayout.sendVideoMessage(uri, duration);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_AT_USER:
                    // A null intent is skipped, so nothing is inserted into the input box.
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        chatLayout.inputAtUsername(username, false);
                    }
                    break;
            }
        }
    }
}
