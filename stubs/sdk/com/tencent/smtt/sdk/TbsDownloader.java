// Stand-in for the document-viewer kernel's downloader: the built-in reader needs no download.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    public static void startDownload(Context context) {
    }
}
