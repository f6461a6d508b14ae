// Stand-in for the IM SDK's EMFileHelper: turns a uri string (content:// or file path) into a Uri.
package com.hyphenate.util;

import android.net.Uri;

public class EMFileHelper {
    private static final EMFileHelper INSTANCE = new EMFileHelper();

    public static EMFileHelper getInstance() {
        return INSTANCE;
    }

    public Uri formatInUri(String uriString) {
        return uriString == null ? null : Uri.parse(uriString);
    }
}
