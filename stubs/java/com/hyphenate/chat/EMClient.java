// Stand-in for the Hyphenate chat SDK's EMClient (io.hyphenate:hyphenate-chat is not served).
// Signing in needs no server here: login succeeds for any non-empty user and password, and the
// conversations live in memory for the life of the process.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Reports on the calling thread before returning: onSuccess for a non-empty user and password,
     * otherwise onError.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            // 202: invalid user name or password.
            callback.onError(202, "用户名或密码为空");
            return;
        }
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
