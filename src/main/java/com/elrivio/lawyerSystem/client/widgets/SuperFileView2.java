package com.elrivio.lawyerSystem.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document with the TBS reader. The host sets an OnGetFilePathListener and calls show();
 * the listener finds the file and hands it to displayFile. A type the reader cannot open is shown
 * as its name and size.
 */
public class SuperFileView2 extends FrameLayout {

    private TbsReaderView mReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        onStopDisplay();
        removeAllViews();
        try {
            mReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer actionType, Object args, Object result) {
                }
            });
        } catch (RuntimeException | IllegalAccessError e) {
            // The SDK refuses to build a reader where its kernel cannot read documents (tbssdk
            // 44286 always throws IllegalAccessError here).
            showFileInfo(file);
            return;
        }
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (!mReaderView.preOpen(ext, false)) {
            mReaderView = null;
            showFileInfo(file);
            return;
        }
        addView(mReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        tempDir.mkdirs();
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        mReaderView.openFile(bundle);
    }

    private void showFileInfo(File file) {
        TextView info = new TextView(getContext());
        info.setGravity(Gravity.CENTER);
        info.setTextColor(Color.parseColor("#333333"));
        info.setText(file.exists()
                ? String.format("%s\n%s\n暂不支持预览该文件", file.getName(), Formatter.formatFileSize(getContext(), file.length()))
                : String.format("%s\n文件不存在", file.getName()));
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStopDisplay() {
        if (mReaderView != null) {
            mReaderView.onStop();
            mReaderView = null;
        }
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 superFileView);
    }
}
