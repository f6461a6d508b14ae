// Stand-in for the document-viewer kernel's install/download listener.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int stateCode);

    void onInstallFinish(int stateCode);

    void onDownloadProgress(int progress);
}
