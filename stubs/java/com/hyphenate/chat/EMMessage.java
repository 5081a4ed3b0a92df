// Stand-in for the Hyphenate chat SDK's EMMessage (io.hyphenate:hyphenate-chat is not served):
// a text message from the signed-in user to another user.
package com.hyphenate.chat;

public class EMMessage {
    private final String to;
    private final EMMessageBody body;

    private EMMessage(String to, EMMessageBody body) {
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
