// Stand-in for the Hyphenate chat SDK's EMChatManager (io.hyphenate:hyphenate-chat is not served):
// conversations are kept in memory, keyed by the other party's user id, in order of creation.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    /**
     * Conversations are already held in memory, so there is nothing to read in.
     */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * The conversation with that user, or null when none has been started.
     */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /**
     * Appends the message to the conversation with its receiver, starting that conversation if
     * needed.
     */
    public void sendMessage(EMMessage message) {
        conversations.computeIfAbsent(message.getTo(), EMConversation::new).appendMessage(message);
    }
}
