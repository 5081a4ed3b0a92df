/*
 * Binds UserEditActivity's annotated fields and click methods to views found under a root view.
 * The constructor looks up each required view by id, casts it and assigns it to the activity's
 * field. The four clickable views get DebouncingOnClickListener wrappers that call the matching
 * handler, and their references are kept. unbind later clears the fields and detaches those
 * listeners.
 */
package com.evberex.karrydriver.user.center.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class UserEditActivity_ViewBinding implements Unbinder {
  private UserEditActivity target;

  private View imgProfileView;
  private View imgLogoutView;
  private View tvRightView;
  private View viewGenderView;

  public UserEditActivity_ViewBinding(UserEditActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onImgProfileClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "field 'imgLogout' and method 'onImgLogoutClicked'");
    target.imgLogout = Utils.castView(view, R.id.img_logout, "field 'imgLogout'", ImageView.class);
    imgLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgLogoutClicked();
      }
    });
    // Views without click handlers are looked up and cast in one step and need no stored
    // reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gender, "field 'viewGender' and method 'onViewGenderClicked'");
    target.viewGender = Utils.castView(view, R.id.view_gender, "field 'viewGender'", LinearLayout.class);
    viewGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGenderClicked();
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
  }

  @Override
  public void unbind() {
    UserEditActivity target = this.target;
    // Bindings are single-use: a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.imgLogout = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.tvMobile = null;
    target.tvRight = null;
    target.viewGender = null;
    target.tvGender = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers after unbind.
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    imgLogoutView.setOnClickListener(null);
    imgLogoutView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    viewGenderView.setOnClickListener(null);
    viewGenderView = null;
  }
}
