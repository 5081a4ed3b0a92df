/*
 * Composes and posts a new moment. A picture pick goes through CameraProxy: the album result
 * reaching onActivityResult is handed to the proxy, which calls onSuccess with a file path.
 * onSuccess compresses and uploads the file, appends the returned name to images, and rebuilds the
 * grid from that list. publish checks the text, joins the collected names into one comma-separated
 * string and calls createEssay, keeping the button disabled until a failure re-enables it or
 * success closes the screen.
 */
package com.evberex.karrydriver.social.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CreateEssayRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.UploadImgResponse;
import com.evberex.karrydriver.base.utils.camera.CameraCore;
import com.evberex.karrydriver.base.utils.camera.CameraProxy;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.NineGridView;
import com.evberex.karrydriver.social.adapter.NineImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态: pictures picked from the album are compressed and uploaded at once, and shown in the
 * grid; 发布 sends the title, the words and the uploaded names to createEssay. On success it posts
 * tag 23, so the social list reloads, and closes.
 */
public class SocialPublishActivity extends BaseActivity implements CameraCore.CameraResult {
    private EditText etTitle;
    private EditText etWords;
    private Button btnPublish;
    private NineGridView layoutNine;
    private CameraProxy cameraProxy;
    /** The uploaded pictures' new names, in the order they were picked. */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_publish);
        etTitle = findViewById(R.id.et_title);
        etWords = findViewById(R.id.et_words);
        btnPublish = findViewById(R.id.btn_publish);
        layoutNine = findViewById(R.id.layout_nine);
        // This activity is both the context and the CameraResult target, so pick results come back
        // to onSuccess and onFail here.
        cameraProxy = new CameraProxy(this, this);
        findViewById(R.id.tv_add_image).setOnClickListener(v -> cameraProxy.getPhoto2Album());
        btnPublish.setOnClickListener(v -> publish());
    }

    private void publish() {
        // The title is trimmed and may be empty; only the words are checked.
        String title = etTitle.getText().toString().trim();
        String words = etWords.getText().toString().trim();
        // A moment needs words; pictures are optional.
        if (TextUtils.isEmpty(words)) {
            showToast("请输入内容");
            return;
        }
        CreateEssayRequest request = new CreateEssayRequest();
        request.setMoments_title(title);
        request.setMoments_words(words);
        // With no pictures, neither image field is set on the request.
        if (!images.isEmpty()) {
            // Names are joined in list order. For example, ["a.jpg", "b.jpg"] becomes
            // "a.jpg,b.jpg", the comma form that ECommunityMoments.getImageUriList splits apart
            // again. The same string fills the small-image field.
            String joined = TextUtils.join(",", images);
            request.setMoments_img(joined);
            request.setMoments_small_img(joined);
        }
        // Disabled before sending so that a second tap cannot post the same moment again while the
        // request is running.
        btnPublish.setEnabled(false);
        ApiClient.createEssay(request, new BaseObserver<BaseResponse>(SocialPublishActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                // Only a failure re-enables the button; on success the activity finishes instead.
                btnPublish.setEnabled(true);
                showToast("发布失败：" + throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                showToast("发布成功");
                // Posted before finish, so SocialFragment, while its view is registered, reloads
                // its list.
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
    public void onSuccess(String path) {
        // Each compressed copy is named by the current millisecond in the app's "compressimg"
        // external files folder, so successive picks do not overwrite each other's file.
        File compressImgFile = new File(getExternalFilesDir("compressimg").getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // The upload that follows sends this compressed copy, not the picked original.
        NativeUtil.compressBitmap(path, compressImgFile.getPath());
        ApiClient.uploadImg(compressImgFile, new BaseObserver<BaseResponse<UploadImgResponse>>(this) {
            @Override
            protected boolean isNeedProgressDialog() {
                // true here, unlike the publish request, which shows no progress dialog.
                return true;
            }

            @Override
            protected void onBaseNext(BaseResponse<UploadImgResponse> uploadImgResponseBaseResponse) {
                // One file goes up per call, so only the first entry of the answer's images is
                // read, and its new name is appended.
                images.add(uploadImgResponseBaseResponse.getResult().images.get(0).getNewName());
                // A new adapter over the same images list is set after each upload, so the grid
                // redraws with every picture uploaded so far.
                layoutNine.setAdapter(new NineImageAdapter(SocialPublishActivity.this,
                        new RequestOptions().centerCrop(), DrawableTransitionOptions.withCrossFade(), images));
            }

            @Override
            protected void onBaseError(Throwable e) {
                // A failed upload adds nothing to images, so publish sends only the pictures whose
                // uploads succeeded.
                showToast(e.getMessage());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }
        });
    }

    @Override
    public void onFail(String message) {
        // A cancelled or unreadable pick adds no picture.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album results go to the proxy; other request codes are handled only by the base
        // class call above.
        if (requestCode == CameraCore.REQUEST_CODE_ALBUM) {
            cameraProxy.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public CharSequence getCustomTitle() {
        return "发布动态";
    }
}
