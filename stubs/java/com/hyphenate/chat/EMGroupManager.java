// Stand-in for the Hyphenate chat SDK's EMGroupManager (io.hyphenate:hyphenate-chat is not
// served). The app uses no groups, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
