/*
 * Shows the name, nickname, mobile and round avatar of the user record held by MyApplication, and
 * opens the edit screen. onCreate finds the views once, and onResume fills them, so onCreate has
 * to have run first, as the activity lifecycle ensures.
 */
package com.evberex.karrydriver.user.center.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.BaseActivity;

/**
 * 个人中心: shows the stored profile and opens UserEditActivity. It is shown again on every resume,
 * so a saved edit appears on return.
 */
public class UserCenterActivity extends BaseActivity {
    private ImageView imgHeader;
    private TextView tvUserName;
    private TextView tvNickName;
    private TextView tvMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        imgHeader = findViewById(R.id.img_header);
        tvUserName = findViewById(R.id.tv_user_name);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvMobile = findViewById(R.id.tv_mobile);
        // No result is awaited from the edit screen, because onResume reads the stored profile
        // again on return.
        findViewById(R.id.view_edit).setOnClickListener(v -> startActivity(new Intent(this, UserEditActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // With no stored user, the views keep whatever they showed before: the layout defaults or
        // the last profile.
        if (userInfo == null) {
            return;
        }
        tvUserName.setText(userInfo.getUserName());
        tvNickName.setText(userInfo.getUserNickname());
        tvMobile.setText(userInfo.getUserMobile());
        // A null or empty head-image address loads the default avatar resource instead. The
        // placeholder covers the time a remote avatar takes to load, and CircleCrop makes the
        // loaded image round.
        Glide.with(this)
                .load(TextUtils.isEmpty(userInfo.getUserHeadimg()) ? R.mipmap.notification_img_profile_default : userInfo.getUserHeadimg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.notification_img_profile_default)
                .into(imgHeader);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "个人中心";
    }
}
