/*
 * Shows a text chat with one other user through the Hyphenate client and sends new text messages
 * to that user. After creation and after every send, the history is rebuilt from the local
 * conversation as one "sender：text" line per message in a plain ArrayAdapter. The avatar at the
 * top is loaded with Glide and cropped to a circle, but only when a URL was passed.
 */
package com.evberex.karrydriver.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user whose chat id comes in "userId". "userName" and "userHeaderImg"
 * are the signed-in user's own name and avatar, shown for the messages this side sends.
 */
public class ChatActivity extends BaseActivity {
    private String userId;
    private String userName;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        String userHeaderImg = getIntent().getStringExtra("userHeaderImg");

        ImageView imgHeader = findViewById(R.id.img_header);
        if (!TextUtils.isEmpty(userHeaderImg)) {
            Glide.with(this)
                    .load(userHeaderImg)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.notification_img_profile_default)
                    .into(imgHeader);
        }
        ListView listView = findViewById(R.id.list_messages);
        // The adapter wraps lines directly, so showMessages refills that list in place and then
        // notifies the adapter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        etMessage = findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendText());
        showMessages();
    }

    private void sendText() {
        // The text is not trimmed, so only a completely empty box is skipped and a message of
        // spaces is still sent.
        String text = etMessage.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The message is addressed to userId. The box is cleared and the list rebuilt right after
        // the call, without waiting for any delivery callback.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
        etMessage.setText("");
        showMessages();
    }

    private void showMessages() {
        lines.clear();
        // A null conversation leaves the list empty and only triggers the notify.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Messages to the other user are this side's; anything else came from them.
                String sender = TextUtils.equals(message.getTo(), userId) ? userName : userId;
                // The cast requires every message in the conversation to carry a text body. A
                // message this side sent shows as userName, then "：", then its text.
                lines.add(sender + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getCustomTitle() {
        return "聊天";
    }
}
