/*
 * Binds a LoginActivity's views to its fields and sends their clicks to its handler methods,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under a root
 * view, casts it to the field's widget type and stores it on the activity. For each clickable view
 * it also keeps its own reference and attaches a DebouncingOnClickListener that calls the matching
 * activity method. unbind must run once: it clears every bound activity field and detaches the
 * listeners, and a second call throws.
 */
package com.evberex.karrydriver.user.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.flyco.tablayout.CommonTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is the marker that the
     * bindings are already cleared.
     */
    private LoginActivity target;
    /**
     * This and the thirteen fields below it hold the fourteen clickable views, so unbind can
     * remove their listeners without reading the activity's fields. They are non-null from the end
     * of the constructor until unbind.
     */
    private View view7f080089;
    private View view7f0802db;
    private View view7f0802da;
    private View view7f080088;
    private View view7f0802dc;
    private View view7f0802de;
    private View view7f080082;
    private View view7f080084;
    private View view7f0802d9;
    private View view7f080083;
    private View view7f080309;
    private View view7f08030a;
    private View view7f080160;
    private View view7f080361;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set. Otherwise the first required lookup finds nothing and throws IllegalStateException.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it and calls back into it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, its cast and its
        // listener setup.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not an
        // EditText. The quoted text only names the field in that error message.
        target.etSvcodeLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_svcode_login_user_name, "field 'etSvcodeLoginUserName'", EditText.class);
        target.etSvcodeLoginSvcode = Utils.findRequiredViewAsType(source, R.id.et_svcode_login_svcode, "field 'etSvcodeLoginSvcode'", EditText.class);
        // For clickable views, lookup and cast are separate steps so the untyped View is at hand
        // for storing and for setOnClickListener. The description names both the field and the
        // handler for the error message.
        view = Utils.findRequiredView(source, R.id.btn_svcode_login_verification, "field 'btnSvcodeLoginVerification' and method 'onBtnSvcodeLoginVerificationClicked'");
        target.btnSvcodeLoginVerification = Utils.castView(view, R.id.btn_svcode_login_verification, "field 'btnSvcodeLoginVerification'", TextView.class);
        // Kept so unbind can detach this listener, because nothing else in this class references
        // the view after the constructor.
        this.view7f080089 = view;
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set and
        // re-enables it on a later main-thread post. A rapid second click on any view bound this
        // way can therefore be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSvcodeLoginVerificationClicked();
            }
        });
        // Same pattern as the block above: required lookup, cast to TextView, store for unbind,
        // then route the click to a no-argument activity method.
        view = Utils.findRequiredView(source, R.id.tv_change_register, "field 'tvChangeRegister' and method 'onTvChangeRegisterClicked'");
        target.tvChangeRegister = Utils.castView(view, R.id.tv_change_register, "field 'tvChangeRegister'", TextView.class);
        this.view7f0802db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeRegisterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_pwd_login, "field 'tvChangePwdLogin' and method 'onTvChangePwdLoginClicked'");
        target.tvChangePwdLogin = Utils.castView(view, R.id.tv_change_pwd_login, "field 'tvChangePwdLogin'", TextView.class);
        this.view7f0802da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangePwdLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_svcode_login_login, "field 'btnSvcodeLoginLogin' and method 'onBtnSvcodeLoginLoginClicked'");
        target.btnSvcodeLoginLogin = Utils.castView(view, R.id.btn_svcode_login_login, "field 'btnSvcodeLoginLogin'", TextView.class);
        this.view7f080088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSvcodeLoginLoginClicked();
            }
        });
        // The three LinearLayout containers (here, and for the password and register forms) are
        // bound without listeners. They only get a field on the activity.
        target.viewSvcodeLogin = Utils.findRequiredViewAsType(source, R.id.view_svcode_login, "field 'viewSvcodeLogin'", LinearLayout.class);
        target.etPwdLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_pwd_login_user_name, "field 'etPwdLoginUserName'", EditText.class);
        target.etPwdLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_login_pwd, "field 'etPwdLoginPwd'", EditText.class);
        // Has its own handler, separate from the one for tv_change_register, so the activity can
        // react to the two differently.
        view = Utils.findRequiredView(source, R.id.tv_change_register1, "field 'tvChangeRegister1' and method 'onTvChangeRegister1Clicked'");
        target.tvChangeRegister1 = Utils.castView(view, R.id.tv_change_register1, "field 'tvChangeRegister1'", TextView.class);
        this.view7f0802dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeRegister1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_svcode_login, "field 'tvChangeSvcodeLogin' and method 'onTvChangeSvcodeLoginClicked'");
        target.tvChangeSvcodeLogin = Utils.castView(view, R.id.tv_change_svcode_login, "field 'tvChangeSvcodeLogin'", TextView.class);
        this.view7f0802de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeSvcodeLoginClicked();
            }
        });
        // The password login button is wired like the code login button, but to its own handler.
        view = Utils.findRequiredView(source, R.id.btn_pwd_login_login, "field 'btnPwdLoginLogin' and method 'onBtnPwdLoginLoginClicked'");
        target.btnPwdLoginLogin = Utils.castView(view, R.id.btn_pwd_login_login, "field 'btnPwdLoginLogin'", TextView.class);
        this.view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnPwdLoginLoginClicked();
            }
        });
        target.viewPwdLogin = Utils.findRequiredViewAsType(source, R.id.view_pwd_login, "field 'viewPwdLogin'", LinearLayout.class);
        target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
        target.etRegisterSvcode = Utils.findRequiredViewAsType(source, R.id.et_register_svcode, "field 'etRegisterSvcode'", EditText.class);
        // The register form's verification button has a handler distinct from the code-login
        // verification button's.
        view = Utils.findRequiredView(source, R.id.btn_register_verification, "field 'btnRegisterVerification' and method 'onBtnRegisterVerificationClicked'");
        target.btnRegisterVerification = Utils.castView(view, R.id.btn_register_verification, "field 'btnRegisterVerification'", TextView.class);
        this.view7f080084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRegisterVerificationClicked();
            }
        });
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onTvChangeLoginClicked'");
        target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
        this.view7f0802d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvChangeLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onBtnRegisterClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        this.view7f080083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnRegisterClicked();
            }
        });
        target.viewRegister = Utils.findRequiredViewAsType(source, R.id.view_register, "field 'viewRegister'", LinearLayout.class);
        // The tab layout and the checkbox are bound without a click listener here. Binding fails
        // unless the layout's views are a CommonTabLayout and a CheckBox.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // tvLink1 and tvLink2 share onViewClicked and pass the clicked view in, so the handler
        // must tell them apart by v. All other handlers here take no argument.
        view = Utils.findRequiredView(source, R.id.tv_link1, "field 'tvLink1' and method 'onViewClicked'");
        target.tvLink1 = Utils.castView(view, R.id.tv_link1, "field 'tvLink1'", TextView.class);
        this.view7f080309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_link2, "field 'tvLink2' and method 'onViewClicked'");
        target.tvLink2 = Utils.castView(view, R.id.tv_link2, "field 'tvLink2'", TextView.class);
        this.view7f08030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back control is bound twice: an ImageButton and a ConstraintLayout, each with its
        // own handler. A tap on either one reaches the activity.
        view = Utils.findRequiredView(source, R.id.imgbtn_back_login, "field 'imgbtnBackLogin' and method 'onViewImgBtnBackLoginClicked'");
        target.imgbtnBackLogin = Utils.castView(view, R.id.imgbtn_back_login, "field 'imgbtnBackLogin'", ImageButton.class);
        this.view7f080160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewImgBtnBackLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back_login, "field 'viewBackLogin' and method 'onViewBackLoginClicked'");
        // castView throws if the view with this id is not a ConstraintLayout, so changing the
        // layout's root class for this id breaks binding.
        target.viewBackLogin = Utils.castView(view, R.id.view_back_login, "field 'viewBackLogin'", ConstraintLayout.class);
        this.view7f080361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewBackLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field before any other work. If the cleanup
        // below then throws, a later call still lands on the throw, not on a half-cleared state.
        LoginActivity target = this.target;
        // A null target means unbind already ran. For example, a first call clears everything, and
        // a second call skips to the throw at the end.
        if (target != null) {
            this.target = null;
            // Nulls every field the constructor assigned on the activity, so the activity no
            // longer holds its views. Any field added to the constructor needs a matching line
            // here.
            target.etSvcodeLoginUserName = null;
            target.etSvcodeLoginSvcode = null;
            target.btnSvcodeLoginVerification = null;
            target.tvChangeRegister = null;
            target.tvChangePwdLogin = null;
            target.btnSvcodeLoginLogin = null;
            target.viewSvcodeLogin = null;
            target.etPwdLoginUserName = null;
            target.etPwdLoginPwd = null;
            target.tvChangeRegister1 = null;
            target.tvChangeSvcodeLogin = null;
            target.btnPwdLoginLogin = null;
            target.viewPwdLogin = null;
            target.etRegisterMobile = null;
            target.etRegisterSvcode = null;
            target.btnRegisterVerification = null;
            target.etRegisterPwd = null;
            target.tvChangeLogin = null;
            target.btnRegister = null;
            target.viewRegister = null;
            target.tablayout = null;
            target.checkbox = null;
            target.tvLink1 = null;
            target.tvLink2 = null;
            target.imgbtnBackLogin = null;
            target.viewBackLogin = null;
            // Each listener is an anonymous class that captures target, so it is removed before
            // the reference is dropped. The views are dereferenced without a null check, which
            // holds because the constructor assigned all fourteen.
            this.view7f080089.setOnClickListener(null);
            this.view7f080089 = null;
            this.view7f0802db.setOnClickListener(null);
            this.view7f0802db = null;
            this.view7f0802da.setOnClickListener(null);
            this.view7f0802da = null;
            this.view7f080088.setOnClickListener(null);
            this.view7f080088 = null;
            this.view7f0802dc.setOnClickListener(null);
            this.view7f0802dc = null;
            this.view7f0802de.setOnClickListener(null);
            this.view7f0802de = null;
            this.view7f080082.setOnClickListener(null);
            this.view7f080082 = null;
            this.view7f080084.setOnClickListener(null);
            this.view7f080084 = null;
            this.view7f0802d9.setOnClickListener(null);
            this.view7f0802d9 = null;
            this.view7f080083.setOnClickListener(null);
            this.view7f080083 = null;
            this.view7f080309.setOnClickListener(null);
            this.view7f080309 = null;
            this.view7f08030a.setOnClickListener(null);
            this.view7f08030a = null;
            this.view7f080160.setOnClickListener(null);
            this.view7f080160 = null;
            this.view7f080361.setOnClickListener(null);
            this.view7f080361 = null;
            // Returns so the successful path never reaches the throw below.
            return;
        }
        // Reached only when target was already null, that is, on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
