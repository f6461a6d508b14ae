/*
 * Embeds a TbsReaderView that renders one local file inside this FrameLayout. show() only asks the
 * listener for the file, and nothing happens until a listener is set. displayFile stops and
 * removes any earlier reader before opening the new one. onStopDisplay releases the current
 * reader.
 */
package com.elrivio.lawyerSystem.client.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document with the TBS reader. The host sets an OnGetFilePathListener and calls show();
 * the listener finds the file and hands it to displayFile.
 */
public class SuperFileView2 extends FrameLayout {

    /**
     * Null when nothing is shown or when preOpen refused the last file's type.
     */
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
        // The old reader is stopped before its view is removed, so only one reader is live.
        onStopDisplay();
        removeAllViews();
        mReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer actionType, Object args, Object result) {
            }
        });
        String name = file.getName();
        // The type is the text after the last dot, lower-cased: "Brief.PDF" gives "pdf". A name
        // with no dot yields the whole name, because lastIndexOf returns -1 and the substring then
        // starts at 0.
        if (!mReaderView.preOpen(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), false)) {
            mReaderView = null;
            return;
        }
        addView(mReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The reader needs a writable temp folder under the app cache; mkdirs leaves an existing
        // folder as it is.
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        tempDir.mkdirs();
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        mReaderView.openFile(bundle);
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
