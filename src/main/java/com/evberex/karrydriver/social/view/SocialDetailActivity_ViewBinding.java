/*
 * Binds SocialDetailActivity's annotated fields to the views of its layout and wires the
 * more-actions button to onViewRightClicked. ButterKnife.bind(this) in onCreate creates it with
 * the window's decor view as the root. unbind reverses every assignment and detaches the click
 * listener, and the target field doubles as the bound or unbound flag.
 */
package com.evberex.karrydriver.social.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.CommentsView;
import com.evberex.karrydriver.common.view.ExpandTextView;
import com.evberex.karrydriver.common.view.NineGridView;
import com.evberex.karrydriver.common.view.PraiseListView;

public class SocialDetailActivity_ViewBinding implements Unbinder {
    private SocialDetailActivity target;

    private View viewImgRight;

    /**
     * Uses the decor view as the search root, so setContentView must already have run, as it does
     * in onCreate.
     */
    public SocialDetailActivity_ViewBinding(SocialDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by id and stops with an error naming the field when the view is
     * missing or has a different type, so a layout that drops one of these ids fails at bind time
     * rather than later.
     */
    public SocialDetailActivity_ViewBinding(final SocialDetailActivity target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFollowUser = Utils.findRequiredViewAsType(source, R.id.tv_follow_user, "field 'tvFollowUser'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandTextView.class);
        target.layoutNine = Utils.findRequiredViewAsType(source, R.id.layout_nine, "field 'layoutNine'", NineGridView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", PraiseListView.class);
        // viewLike is declared as a plain View, so no type check is made.
        target.viewLike = Utils.findRequiredView(source, R.id.view_like, "field 'viewLike'");
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", CommentsView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMomentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_moments_title, "field 'tvMomentsTitle'", TextView.class);

        // The view is kept so unbind can remove its listener; the debouncing listener ignores
        // rapid repeat clicks.
        viewImgRight = Utils.findRequiredView(source, R.id.img_right, "method 'onViewRightClicked'");
        viewImgRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewRightClicked();
            }
        });
    }

    /**
     * Clears target first so a second call throws IllegalStateException, then nulls each view
     * field so the activity no longer holds them.
     */
    @Override
    public void unbind() {
        SocialDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvName = null;
        target.tvFollowUser = null;
        target.tvContent = null;
        target.layoutNine = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvViewCount = null;
        target.tvLikeCount = null;
        target.ll2 = null;
        target.tvDelete = null;
        target.ivEdit = null;
        target.rvLike = null;
        target.viewLike = null;
        target.rvComment = null;
        target.llLike = null;
        target.imgbtnBack = null;
        target.tvTitle = null;
        target.tvMomentsTitle = null;

        // Removing the listener drops its captured reference to the activity.
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
    }
}
