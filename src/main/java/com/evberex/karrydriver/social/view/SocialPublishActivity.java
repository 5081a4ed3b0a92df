package com.evberex.karrydriver.social.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CreateEssayRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态: sends the title and words to createEssay. On success it posts tag 23, so the social
 * list reloads, and closes.
 */
public class SocialPublishActivity extends BaseActivity {
    private EditText etTitle;
    private EditText etWords;
    private Button btnPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_publish);
        etTitle = findViewById(R.id.et_title);
        etWords = findViewById(R.id.et_words);
        btnPublish = findViewById(R.id.btn_publish);
        btnPublish.setOnClickListener(v -> publish());
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String words = etWords.getText().toString().trim();
        // The server takes no moment without words (this screen sends no images).
        if (TextUtils.isEmpty(words)) {
            showToast("请输入内容");
            return;
        }
        CreateEssayRequest request = new CreateEssayRequest();
        request.setMoments_title(title);
        request.setMoments_words(words);
        btnPublish.setEnabled(false);
        ApiClient.createEssay(request, new BaseObserver<BaseResponse>(SocialPublishActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                btnPublish.setEnabled(true);
                showToast("发布失败：" + throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                showToast("发布成功");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_SOCIAL_PUBLISH_SUCCESS));
                finish();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });
    }

    @Override
    public CharSequence getCustomTitle() {
        return "发布动态";
    }
}
