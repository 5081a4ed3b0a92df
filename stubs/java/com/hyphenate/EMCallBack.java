// Stand-in for the Hyphenate chat SDK's EMCallBack (io.hyphenate:hyphenate-chat is not served):
// the callback that EMClient.login reports to.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
