/*
 * For each id the constructor runs the same steps in a fixed order: find the view under the root,
 * cast it into the matching MainActivity field, and, when the view has a handler, keep it in a
 * view7f0800… field and attach a listener that calls the activity method. view_life and
 * view_contact skip the field step and are only stored. unbind() then works from the shared state,
 * which is target plus the stored views: it nulls every field the constructor set, then removes
 * each stored view's listener.
 */
package com.evberex.karrydriver;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's view fields, its drawer and top-bar click handlers and the tab buttons'
 * checked-change handler to views found under one root view. unbind() undoes both, and it may run
 * only once per binding.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and read back by unbind(); a null value is how unbind() knows
     * the binding was already cleared.
     */
    private MainActivity target;

    /**
     * Only views that get a listener are kept here, so unbind() can detach each listener. Views
     * without a listener are looked up and never stored.
     */
    private View view7f0800df;
    private View view7f0800de;
    private View view7f0800e0;
    private View view7f0800e1;
    private View view7f0800d9;
    private View view7f0800da;
    private View view7f0800e2;
    private View view7f0800e7;
    private View view7f0800eb;
    private View view7f0800ec;
    private View view7f0800ed;
    private View view7f0800f0;
    private View view7f0800f1;
    private View view7f0800e8;
    private View view7f0800f2;
    private View view7f0800ef;
    private View view7f0800ee;

    /**
     * Searches the window's decor view, so the layout must already be set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        // Delegates to the two-argument constructor, so both entry points bind the same ids in the
        // same order, with the activity owning the fields and receiving the handlers.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source or the view has the wrong
     * type. The tab buttons get a plain checked-change listener, not a debouncing one, so checking
     * a button in code (as onCreate does) reaches onTabChanged at once.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The listeners below capture the final parameter, not this field; the field exists for
        // unbind().
        this.target = target;

        // Reused for each lookup; a view that needs a listener is copied into its view7f0800…
        // field before the next lookup overwrites this.
        View view;
        // The description names both the field and the handler, so if radio_btn_mycar is missing
        // from the layout the thrown error says which member needed it.
        view = Utils.findRequiredView(source, R.id.radio_btn_mycar, "field 'radioBtnMycar' and method 'onTabChanged'");
        // Passing the id again lets castView name it in its message when the type does not match.
        target.radioBtnMycar = Utils.castView(view, R.id.radio_btn_mycar, "field 'radioBtnMycar'", RadioButton.class);
        // Kept so unbind() can remove the checked-change listener from exactly this button.
        view7f0800df = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The listener fires on unchecking as well as checking, so onTabChanged also gets
                // calls with p1 false for a button being turned off and must test p1 to tell the
                // two apart.
                target.onTabChanged(p0, p1);
            }
        });
        // The other three tab buttons repeat these steps with their own stored fields; all four
        // share onTabChanged, which can tell them apart only by p0.
        view = Utils.findRequiredView(source, R.id.radio_btn_manager, "field 'radioBtnManager' and method 'onTabChanged'");
        target.radioBtnManager = Utils.castView(view, R.id.radio_btn_manager, "field 'radioBtnManager'", RadioButton.class);
        view7f0800de = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_btn_order, "field 'radioBtnOrder' and method 'onTabChanged'");
        target.radioBtnOrder = Utils.castView(view, R.id.radio_btn_order, "field 'radioBtnOrder'", RadioButton.class);
        view7f0800e0 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_btn_social, "field 'radioBtnSocial' and method 'onTabChanged'");
        target.radioBtnSocial = Utils.castView(view, R.id.radio_btn_social, "field 'radioBtnSocial'", RadioButton.class);
        view7f0800e1 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onTabChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewImgUserClicked'");
        target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
        view7f0800d9 = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier tap on any debounced
        // view is still waiting for the main thread to re-enable clicks, so a fast double tap runs
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view p0 is discarded; the same
                // holds for every click handler in this binding.
                target.onViewImgUserClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onTvLocationClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view7f0800da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLocationClicked();
            }
        });
        // etSearch gets no listener, so it is not kept in a view field and unbind() only nulls the
        // activity's reference.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_user, "field 'viewUser' and method 'onViewLeftUserClicked'");
        // viewUser and, further down, viewChangeWorkState must stay a LinearLayout or subclass in
        // the layout, since their fields have that type.
        target.viewUser = Utils.castView(view, R.id.view_user, "field 'viewUser'", LinearLayout.class);
        view7f0800e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewLeftUserClicked();
            }
        });
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'onTvChangeRoleClicked'");
        target.tvChangeRole = Utils.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
        view7f0800e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvChangeRoleClicked();
            }
        });
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_wallet, "field 'viewWallet' and method 'onViewWalletClicked'");
        // viewWallet, viewShop, viewMessage, viewFunctions, viewRecruit and viewService are all
        // bound as TextView, so in the layout each must be a TextView or a subclass.
        target.viewWallet = Utils.castView(view, R.id.view_wallet, "field 'viewWallet'", TextView.class);
        view7f0800eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewWalletClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_shop, "field 'viewShop' and method 'onViewShopClicked'");
        target.viewShop = Utils.castView(view, R.id.view_shop, "field 'viewShop'", TextView.class);
        view7f0800ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_message, "field 'viewMessage' and method 'onViewMessageClicked'");
        target.viewMessage = Utils.castView(view, R.id.view_message, "field 'viewMessage'", TextView.class);
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMessageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_functions, "field 'viewFunctions' and method 'onViewFunctionsClicked'");
        target.viewFunctions = Utils.castView(view, R.id.view_functions, "field 'viewFunctions'", TextView.class);
        view7f0800f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewFunctionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_recruit, "field 'viewRecruit' and method 'onViewRecruitClicked'");
        target.viewRecruit = Utils.castView(view, R.id.view_recruit, "field 'viewRecruit'", TextView.class);
        view7f0800f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewRecruitClicked();
            }
        });
        // imgWorkState and tvWorkState have no listener; only view_change_work_state below reacts
        // to taps.
        target.imgWorkState = Utils.findRequiredViewAsType(source, R.id.img_work_state, "field 'imgWorkState'", ImageView.class);
        target.tvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'tvWorkState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_change_work_state, "field 'viewChangeWorkState' and method 'onViewChangeWorkClicked'");
        target.viewChangeWorkState = Utils.castView(view, R.id.view_change_work_state, "field 'viewChangeWorkState'", LinearLayout.class);
        view7f0800e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewChangeWorkClicked();
            }
        });
        // tvVersion and tvUserPhone are display-only: looked up once, never listened to, nulled in
        // unbind().
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_service, "field 'viewService' and method 'onViewServiceClicked'");
        target.viewService = Utils.castView(view, R.id.view_service, "field 'viewService'", TextView.class);
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewServiceClicked();
            }
        });
        // These three containers get no listener here; tab changes arrive through the four
        // buttons' own listeners, not through rgTab.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
        // The description names only the method, since there is no field to report; view7f0800ef
        // is the only reference kept, for unbind().
        view = Utils.findRequiredView(source, R.id.view_life, "method 'onViewLifeClicked'");
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewLifeClicked();
            }
        });
        // Same as view_life: view_contact exists here only as view7f0800ee.
        view = Utils.findRequiredView(source, R.id.view_contact, "method 'onContactViewClicked'");
        view7f0800ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactViewClicked();
            }
        });
    }

    /**
     * The listeners capture the constructor's final target parameter, not the target field, so
     * nulling the field alone would leave taps still calling into the activity; detaching each
     * listener below is what stops them.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws instead of silently doing nothing, since the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the local copy above keeps the activity reachable for the nulling that
        // follows.
        this.target = null;

        // Only the fields the constructor assigned are nulled; after this, activity code that
        // touches any of them gets null.
        target.radioBtnMycar = null;
        target.radioBtnManager = null;
        target.radioBtnOrder = null;
        target.radioBtnSocial = null;
        target.imgUser = null;
        target.tvLocation = null;
        target.etSearch = null;
        target.viewUser = null;
        target.imgUserPhoto = null;
        target.tvUserName = null;
        target.tvChangeRole = null;
        target.tvRoleName = null;
        target.viewWallet = null;
        target.viewShop = null;
        target.viewMessage = null;
        target.viewFunctions = null;
        target.viewRecruit = null;
        target.imgWorkState = null;
        target.tvWorkState = null;
        target.viewChangeWorkState = null;
        target.tvVersion = null;
        target.tvUserPhone = null;
        target.viewService = null;
        target.drawerLayout = null;
        target.rgTab = null;
        target.idContent = null;

        ((CompoundButton) view7f0800df).setOnCheckedChangeListener(null);
        view7f0800df = null;
        ((CompoundButton) view7f0800de).setOnCheckedChangeListener(null);
        view7f0800de = null;
        ((CompoundButton) view7f0800e0).setOnCheckedChangeListener(null);
        view7f0800e0 = null;
        ((CompoundButton) view7f0800e1).setOnCheckedChangeListener(null);
        view7f0800e1 = null;
        // Click listeners are set on plain View, so no cast is needed from here on; the four tab
        // views above needed the CompoundButton cast because checked-change listeners live there.
        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;
        view7f0800da.setOnClickListener(null);
        view7f0800da = null;
        view7f0800e2.setOnClickListener(null);
        view7f0800e2 = null;
        view7f0800e7.setOnClickListener(null);
        view7f0800e7 = null;
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
        view7f0800f1.setOnClickListener(null);
        view7f0800f1 = null;
        view7f0800e8.setOnClickListener(null);
        view7f0800e8 = null;
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
    }
}
