// Stand-in for the document-viewer kernel's reader view: it shows the opened file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    public static final String KEY_FILE_PATH = "filePath";
    public static final String KEY_TEMP_PATH = "tempPath";

    private static final List<String> FORMATS =
            Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView mInfo;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mInfo = new TextView(context);
        mInfo.setGravity(Gravity.CENTER);
        mInfo.setTextColor(Color.parseColor("#333333"));
        addView(mInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader opens files of this extension: office and text formats only. */
    public boolean preOpen(String fileExt, boolean useDefault) {
        return FORMATS.contains(fileExt);
    }

    /**
     * This stub shows only the file's name and size and ignores KEY_TEMP_PATH, unlike
     * TbsReaderView, which renders the document itself.
     */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString(KEY_FILE_PATH));
        mInfo.setText(file.exists()
                ? file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length())
                : file.getName() + "\n文件不存在");
    }

    public void onStop() {
    }
}
