// Stand-in for the IM SDK's group manager. The in-process chat service has no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
