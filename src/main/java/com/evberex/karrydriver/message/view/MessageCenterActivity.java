package com.evberex.karrydriver.message.view;

import android.content.Intent;
import android.os.Bundle;

import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.SimpleListActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the chat conversations with their last message. A row opens that conversation. The list
 * is read again on every resume, so a message just sent shows up on return.
 */
public class MessageCenterActivity extends SimpleListActivity {
    private final List<String> conversationIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As from an order's contact button, the name and avatar passed are the signed-in user's.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", conversationIds.get(position));
            intent.putExtra("userName", userInfo == null ? null : userInfo.getUserName());
            intent.putExtra("userHeaderImg", userInfo == null ? null : userInfo.getUserHeadimg());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearRows();
        conversationIds.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            addRow(conversation.conversationId(), last == null ? "" : ((EMTextMessageBody) last.getBody()).getMessage());
            conversationIds.add(conversation.conversationId());
        }
    }

    @Override
    public CharSequence getCustomTitle() {
        return "消息中心";
    }
}
