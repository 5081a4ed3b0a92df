/*
 * Shows one community moment passed in through the intent: the author, title, text, image grid and
 * counts, follow and like buttons, and a bottom sheet of extra actions. onCreate reads the moment
 * and the signed-in user and renders once through initView. initData then fetches the follow list
 * and renders again. followUser, unFollowUser, like and unLike each send a request and, on
 * success, update the shared state (the follow list, or the moment's counts and like status) and
 * call initView, which redraws every view from that state. On failure each request only shows a
 * toast with the throwable's message.
 */
package com.evberex.karrydriver.social.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CheckAndAddLikeRequest;
import com.evberex.karrydriver.base.network.request.FollowUserRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.CheckAndAddLikeResponse;
import com.evberex.karrydriver.base.network.response.QueryFollowListResponse;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.utils.GlideUtils;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.CommentsView;
import com.evberex.karrydriver.common.view.ExpandTextView;
import com.evberex.karrydriver.common.view.NineGridView;
import com.evberex.karrydriver.common.view.PraiseListView;
import com.evberex.karrydriver.social.adapter.NineImageAdapter;
import com.evberex.karrydriver.social.bean.ECommunityMoments;
import com.evberex.karrydriver.social.bean.UserFollowInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class SocialDetailActivity extends BaseActivity {
    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow_user)
    TextView tvFollowUser;
    @BindView(R.id.tv_content)
    ExpandTextView tvContent;
    @BindView(R.id.layout_nine)
    NineGridView layoutNine;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rv_like)
    PraiseListView rvLike;
    @BindView(R.id.view_like)
    View viewLike;
    @BindView(R.id.rv_comment)
    CommentsView rvComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    /**
     * The moment being shown; like and unLike change it in place and initView reads from it, so it
     * holds the rendered counts and like state.
     */
    ECommunityMoments item;

    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    @BindView(R.id.tv_moments_title)
    TextView tvMomentsTitle;
    /**
     * Follow list from the server; it is null until the first reply, and while null isFollowed
     * reports false for every author. Each follow-related reply replaces it wholesale.
     */
    private List<UserFollowInfo> userFollowInfoList;
    /**
     * Signed-in user, read once in onCreate; when null, the follow button stays visible for every
     * author.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is absent, and initView then fails on
        // its first access to item, so callers must put the moment under this key.
        item = (ECommunityMoments) getIntent().getSerializableExtra("ECommunityMoments");
        mUserInfo = MyApplication.getInstance().getUserInfo();
        // This first render has no follow list yet, so the follow button starts in its unfollowed
        // look until initData's reply triggers a redraw.
        initView();
        initData();
    }

    /**
     * Redraws the whole screen from item, userFollowInfoList and mUserInfo, and runs again after
     * every successful request, so each step must be safe to repeat: it replaces the grid adapter
     * and click listeners instead of adding to them. An empty name or time leaves the previous
     * text in place rather than clearing it.
     */
    private void initView() {
        if (item.getUserName() != null && !item.getUserName().equals("")) {
            tvName.setText(item.getUserName());
        }
        if (item.getCreateTimestamp() != null && !item.getCreateTimestamp().equals("")) {
            tvTime.setText(item.getCreateTimestamp());
        }
        layoutNine.setSingleImageSize(80, 120);
        // Image URLs arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two grid
        // cells; a moment without images (null or "") gives none.
        List<String> lists = item.getImageUriList();

        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

        // A new adapter is built on every call, so a redraw after liking or following rebuilds the
        // grid from the same list.
        layoutNine.setAdapter(new NineImageAdapter(SocialDetailActivity.this, mRequestOptions, mDrawableTransitionOptions, lists));

        // The viewer receives the same getImageUriList(), so a grid position points at the same
        // image.
        layoutNine.setOnImageClickListener((position, url) -> {
            Intent intent = new Intent(SocialDetailActivity.this, ImageWatchActivity.class);
            intent.putExtra("urilist", (Serializable) item.getImageUriList());
            intent.putExtra("position", position);
            startActivity(intent);
        });
        // A missing avatar URL falls back to the default profile image resource.
        if (!TextUtils.isEmpty(item.getUserHeadimg()))
            GlideUtils.loadRoundImg(SocialDetailActivity.this, item.getUserHeadimg(), ivPhoto, R.mipmap.notification_img_profile_default);
        else {
            ivPhoto.setImageResource(R.mipmap.notification_img_profile_default);
        }

        // With no title, the page heading falls back to a fixed article-details label and the
        // in-page title is hidden; otherwise the title fills both.
        if (TextUtils.isEmpty(item.getMomentsTitle())) {
            tvMomentsTitle.setVisibility(View.GONE);
            setTitle("文章详情");
        } else {
            setTitle(item.getMomentsTitle());
            tvMomentsTitle.setVisibility(View.VISIBLE);
            tvMomentsTitle.setText(item.getMomentsTitle());
        }
        if (TextUtils.isEmpty(item.getMomentsWords())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getMomentsWords());
        }

        // Reset on each render so an earlier hide does not stick; with mUserInfo null nothing
        // below changes it.
        tvFollowUser.setVisibility(View.VISIBLE);

        // Hide the follow button on the user's own moments
        if (mUserInfo != null) {
            if (item.getAuthorId() == mUserInfo.getUserId()) {
                tvFollowUser.setVisibility(View.GONE);
            } else {
                tvFollowUser.setVisibility(View.VISIBLE);
            }
        }

        // Label, background and opaque ARGB text color switch together on the followed state,
        // which comes only from the cached follow list.
        if (isFollowed(item.getAuthorId())) {
            tvFollowUser.setText("已关注");
            tvFollowUser.setBackgroundResource(R.drawable.bg_btn_followed);
            tvFollowUser.setTextColor(0xFF999999);
        } else {
            tvFollowUser.setText("关注");
            tvFollowUser.setBackgroundResource(R.drawable.bg_btn_followuser);
            tvFollowUser.setTextColor(0xFF28C76F);
        }

        // The state is checked again at click time, so a click after the list has updated sends
        // the matching follow or unfollow request.
        tvFollowUser.setOnClickListener(v -> {
            if (isFollowed(item.getAuthorId())) {
                unFollowUser(item);
            } else {
                followUser(item);
            }
        });

        tvViewCount.setText(String.valueOf(item.getMomentsViewNumber()));
        tvLikeCount.setText(String.valueOf(item.getMomentsLikeNumber()));

        if (item.isLiked()) {
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.social_icon_likes_active);
            // / 这一步必须要做,否则不会显示.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            tvLikeCount.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.social_icon_likes);
            // / 这一步必须要做,否则不会显示.
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            tvLikeCount.setCompoundDrawables(leftDrawable, null, null, null);
        }

        // The toggle reads item.isLiked(); the reply handlers write status 1 after a like and 2
        // after an unlike before redrawing.
        tvLikeCount.setOnClickListener(v -> {
            if (item.isLiked()) {
                unLike(item);
            } else {
                like(item);
            }
        });
    }

    /**
     * On success the follow list is cached and the screen redrawn so the follow button matches it;
     * on failure the button keeps its unfollowed look.
     */
    private void initData() {

        ApiClient.queryFollowList(new BaseObserver<BaseResponse<QueryFollowListResponse>>(SocialDetailActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(SocialDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBaseNext(BaseResponse<QueryFollowListResponse> response) {
                userFollowInfoList = response.getResult().user_follows;
                initView();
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


    /**
     * Sends a follow request for the moment's author; the reply carries a follow list that
     * replaces the cache before the redraw flips the button.
     */
    public void followUser(ECommunityMoments data) {
        FollowUserRequest followUserRequest = new FollowUserRequest();
        // The Long id goes through a string into an int, e.g. 42L becomes "42" and then 42; an id
        // outside the int range makes parseInt throw NumberFormatException before any request is
        // sent.
        followUserRequest.setFollower_id(Integer.parseInt(data.getAuthorId() + ""));
        followUserRequest.setFollower_type(data.getAuthorType());
        ApiClient.followUser(followUserRequest, new BaseObserver<BaseResponse<QueryFollowListResponse>>(SocialDetailActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(SocialDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onBaseNext(BaseResponse<QueryFollowListResponse> response) {

                userFollowInfoList = response.getResult().user_follows;
                initView();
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

    /**
     * Mirrors followUser against the unfollow endpoint, with the same request body and the same
     * handling of the returned follow list.
     */
    public void unFollowUser(ECommunityMoments data) {
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.setFollower_id(Integer.parseInt(data.getAuthorId() + ""));
        followUserRequest.setFollower_type(data.getAuthorType());
        ApiClient.unFollowUser(followUserRequest, new BaseObserver<BaseResponse<QueryFollowListResponse>>(SocialDetailActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(SocialDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onBaseNext(BaseResponse<QueryFollowListResponse> response) {
                userFollowInfoList = response.getResult().user_follows;
                initView();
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

    /**
     * Overwrites the moment's like and view counts with the server's numbers rather than adding
     * one locally, then sets like status 1 and redraws.
     */
    public void like(ECommunityMoments moments) {

        CheckAndAddLikeRequest checkAndAddLikeRequest = new CheckAndAddLikeRequest();
        checkAndAddLikeRequest.moments_id = moments.getMomentsId();
        ApiClient.checkAndAddLike(checkAndAddLikeRequest, new BaseObserver<BaseResponse<CheckAndAddLikeResponse>>(SocialDetailActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(SocialDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onBaseNext(BaseResponse<CheckAndAddLikeResponse> response) {
                moments.setMomentsLikeNumber(response.getResult().viewAndLikeCount.getLikeCount());
                moments.setMomentsViewNumber(response.getResult().viewAndLikeCount.getViewCount());
                moments.setLikeStatus(1);
                initView();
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

    /**
     * Same as like but against the cancel endpoint, reusing the like request type, and sets like
     * status 2.
     */
    public void unLike(ECommunityMoments moments) {

        CheckAndAddLikeRequest checkAndAddLikeRequest = new CheckAndAddLikeRequest();
        checkAndAddLikeRequest.moments_id = moments.getMomentsId();
        ApiClient.checkAndCancelLike(checkAndAddLikeRequest, new BaseObserver<BaseResponse<CheckAndAddLikeResponse>>(SocialDetailActivity.this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                Toast.makeText(SocialDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onBaseNext(BaseResponse<CheckAndAddLikeResponse> response) {
                moments.setMomentsLikeNumber(response.getResult().viewAndLikeCount.getLikeCount());
                moments.setMomentsViewNumber(response.getResult().viewAndLikeCount.getViewCount());
                moments.setLikeStatus(2);
                initView();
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
        return "";
    }

    /**
     * Linear scan comparing each follower id with the author id as long values; for example, a
     * list with ids 3 and 7 and author 7 returns true. An empty or absent list gives false.
     */
    private boolean isFollowed(Long authorId) {
        if (userFollowInfoList == null) return false;

        for (UserFollowInfo item : userFollowInfoList) {
            if (item.getFollowerId() == authorId.longValue()) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.img_right)
    public void onViewRightClicked() {
        showMoreDialog();
    }

    /**
     * Bottom-anchored dialog of extra actions; the blacklist and report choices show a toast and
     * close it, and cancel just closes it.
     */
    private void showMoreDialog() {
        Dialog dialog = new Dialog(SocialDetailActivity.this, R.style.DialogTheme);
        View inflate = LayoutInflater.from(SocialDetailActivity.this).inflate(R.layout.dialog_social_detail_more, null);
        WindowManager m = dialog.getWindow().getWindowManager();
        View viewCancel = inflate.findViewById(R.id.view_cancel);
        View viewBlacklist = inflate.findViewById(R.id.view_blacklist);
        View viewReport = inflate.findViewById(R.id.view_report);


        viewBlacklist.setOnClickListener(v -> {
            showToast("已加入黑名单");
            dialog.dismiss();
        });
        viewReport.setOnClickListener(v -> {
            showToast("已举报");
            dialog.dismiss();
        });
        viewCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.show();
        // Width is applied after show from the default display, scaled by 1.0, so a
        // 1080-pixel-wide display gives a 1080-pixel dialog.
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 1.0);
        dialog.getWindow().setAttributes(p);
    }


}
