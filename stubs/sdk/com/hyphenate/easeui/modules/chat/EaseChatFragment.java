// Stand-in for the UI kit's chat screen: the chat layout of the conversation named by the arguments
// "conversationId" and "chatType", with the hooks subclasses override. The extend menu picks pictures,
// photos, videos and files with the system's apps and sends them as messages.
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrivio.lawyerSystem.client.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds the chat screen in code and sends picked pictures, camera photos, videos and files as
 * messages once the system app returns; unlike the kit, the camera photo is the small thumbnail
 * the camera app returns rather than a full-size file the camera writes.
 */
public class EaseChatFragment extends Fragment {
    private static final int REQUEST_CODE_PICTURE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_VIDEO = 3;
    private static final int REQUEST_CODE_FILE = 4;

    protected EaseChatLayout chatLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EMMessage.ChatType chatType = args.getInt("chatType", EaseCommonUtils.CHATTYPE_SINGLE) == EaseCommonUtils.CHATTYPE_GROUP
                ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat;
        chatLayout = new EaseChatLayout(requireContext(), this, args.getString("conversationId"), chatType);
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    /** Registers the default extend menu and shows the stored messages. */
    public void initData() {
        IChatExtendMenu extendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        extendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        extendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        extendMenu.registerMenuItem(R.string.attach_video, R.drawable.ease_chat_video_selector, R.id.extend_item_video);
        chatLayout.getChatMessageListLayout().refreshMessages();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected void selectVideoFromLocal() {
        pick("video/*", REQUEST_CODE_VIDEO);
    }

    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (itemId == R.id.extend_item_picture) {
            pick("image/*", REQUEST_CODE_PICTURE);
        } else if (itemId == R.id.extend_item_take_picture) {
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
        } else if (itemId == R.id.extend_item_video) {
            selectVideoFromLocal();
        } else if (itemId == R.id.extend_item_file) {
            pick("*/*", REQUEST_CODE_FILE);
        }
    }

    public void onUserAvatarClick(String username) {
    }

    public void onUserAvatarLongClick(String username) {
    }

    /** True when the tap is handled. */
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Without an output file the camera app returns a small bitmap in "data".
            Bitmap photo = data.getParcelableExtra("data");
            if (photo != null) {
                sendPhoto(photo);
            }
        } else if (data.getData() != null) {
            if (requestCode == REQUEST_CODE_PICTURE) {
                chatLayout.sendUriMessage(EMMessage.Type.IMAGE, data.getData());
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                // Always sends a duration of 0, where the kit reads the picked video's real length
                // before sending.
                chatLayout.sendVideoMessage(data.getData(), 0);
            } else if (requestCode == REQUEST_CODE_FILE) {
                chatLayout.sendUriMessage(EMMessage.Type.FILE, data.getData());
            }
        }
    }

    private void sendPhoto(Bitmap photo) {
        File file = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(getContext(), "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        chatLayout.sendUriMessage(EMMessage.Type.IMAGE, Uri.fromFile(file));
    }

    private void pick(String mimeType, int requestCode) {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
