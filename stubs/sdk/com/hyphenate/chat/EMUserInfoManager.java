// Stand-in for the IM SDK's user-info manager: user infos kept in memory by user id.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<String, EMUserInfo> infos = new HashMap<>();

    /** Stores the logged-in user's info and answers with its user id. */
    public synchronized void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callBack) {
        infos.put(info.getUserId(), info);
        callBack.onSuccess(info.getUserId());
    }

    public synchronized EMUserInfo getUserInfo(String userId) {
        return infos.get(userId);
    }
}
