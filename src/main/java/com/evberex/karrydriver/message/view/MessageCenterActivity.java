package com.evberex.karrydriver.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心: the chat conversations with their last message. A row opens that conversation. The list
 * is read again on every resume, so a message just sent shows up on return.
 */
public class MessageCenterActivity extends BaseActivity {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private final List<String> conversationIds = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_list);
        ListView listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new SimpleAdapter(this, rows, R.layout.item_home_list,
                new String[]{"title", "subtitle"}, new int[]{R.id.tv_title, R.id.tv_subtitle});
        listView.setAdapter(adapter);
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
        rows.clear();
        conversationIds.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            Map<String, String> row = new HashMap<>();
            row.put("title", conversation.conversationId());
            row.put("subtitle", last == null ? "" : ((EMTextMessageBody) last.getBody()).getMessage());
            rows.add(row);
            conversationIds.add(conversation.conversationId());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getCustomTitle() {
        return "消息中心";
    }
}
