/*
 * Home screen for a signed-in driver. A bottom radio group switches among four tab fragments in
 * one container, and a start-side drawer holds the profile, work status, version and links to
 * other screens. On every resume it fetches the driver profile, fills the drawer, stores the
 * profile and logs into the EMClient chat service; a missing profile or a failed fetch logs the
 * user out and sends them to LoginActivity. The chosen city goes to the top bar and the manager
 * tab's map, and is saved as JSON for the next launch.
 */
package com.evberex.karrydriver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.UpdateUserWorkStatusRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.DeriverUserInfoResponse;
import com.evberex.karrydriver.base.permission.XPermissionUtils;
import com.evberex.karrydriver.base.utils.PackageManagers;
import com.evberex.karrydriver.base.utils.SharedPreferencesManager;
import com.evberex.karrydriver.common.MessageEvent;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.manager.bean.RegionInfo;
import com.evberex.karrydriver.manager.view.ChooseCityActivity;
import com.evberex.karrydriver.manager.view.ManagerCarFragment;
import com.evberex.karrydriver.message.view.MessageCenterActivity;
import com.evberex.karrydriver.mycar.MyCarFragment;
import com.evberex.karrydriver.order.view.OrderFragment;
import com.evberex.karrydriver.shop.view.ShopActivity;
import com.evberex.karrydriver.social.view.SocialFragment;
import com.evberex.karrydriver.user.center.view.AddressFavoriteActivity;
import com.evberex.karrydriver.user.center.view.UserCenterActivity;
import com.evberex.karrydriver.user.login.view.LoginActivity;
import com.evberex.karrydriver.user.view.AddressBookListActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.radio_btn_mycar)
    RadioButton radioBtnMycar;
    @BindView(R.id.radio_btn_manager)
    RadioButton radioBtnManager;
    @BindView(R.id.radio_btn_order)
    RadioButton radioBtnOrder;
    @BindView(R.id.radio_btn_social)
    RadioButton radioBtnSocial;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_user)
    LinearLayout viewUser;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_change_role)
    TextView tvChangeRole;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.view_wallet)
    TextView viewWallet;
    @BindView(R.id.view_shop)
    TextView viewShop;
    @BindView(R.id.view_message)
    TextView viewMessage;
    @BindView(R.id.view_functions)
    TextView viewFunctions;
    @BindView(R.id.view_recruit)
    TextView viewRecruit;
    @BindView(R.id.img_work_state)
    ImageView imgWorkState;
    @BindView(R.id.tv_work_state)
    TextView tvWorkState;
    @BindView(R.id.view_change_work_state)
    LinearLayout viewChangeWorkState;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.view_service)
    TextView viewService;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.id_content)
    FrameLayout idContent;

    /**
     * Last known work status, where 1 means working and any other value is shown as resting. It is
     * set from the profile fetch and after a successful status change.
     */
    private int mWorkStatus;
    //选择城市
    private static final int REQUEST_CODE_CHOOSECITY = 201;

    /**
     * One lazily created instance per tab, added to id_content with a tag on first selection and
     * afterwards only shown or hidden. hideFragment refills these from the fragment manager by tag
     * when they are null.
     */
    MyCarFragment myCarFragment;
    ManagerCarFragment managerCarFragment;
    OrderFragment orderFragment;
    SocialFragment socialFragment;

    @Override   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .statusBarView(R.id.status_bar_view)
                .init();

        // The toggle is used here only to sync with the drawer's current state; it is not
        // registered as a drawer listener.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, R.string.open, R.string.close);

        // While the drawer is open the status bar uses dark icons and text, and it switches back
        // to light ones once the drawer closes.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true).init();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        actionBarDrawerToggle.syncState();

        // Checking the manager tab fires onTabChanged through the ButterKnife binding, so this
        // call must come after bind. It is what adds the first fragment, which makes the manager
        // tab the default.
        radioBtnManager.setChecked(true);
        initView();
        // Request code 8 tags this batch of permissions. Any denial, even of only the storage or
        // phone-state permission, shows the same location-denied toast, and granting triggers
        // nothing extra.
        XPermissionUtils.requestPermissions(this, 8, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        Toast.makeText(getApplicationContext(), "拒绝了定位权限，无法获取当前位置", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initView() {
        tvVersion.setText("当前版本：" + PackageManagers.getAppVersionName(this));
        // KEY_CHOOSE_CITY holds the RegionInfo JSON that onActivityResult saves, so the last
        // chosen city name reappears on a fresh start. With no saved value, the label keeps its
        // layout text.
        String city = new SharedPreferencesManager(this).getString("KEY_CHOOSE_CITY");
        if (!TextUtils.isEmpty(city)) {
            Gson gson = new Gson();
            RegionInfo regionInfo = gson.fromJson(city, RegionInfo.class);
            tvLocation.setText(regionInfo.getRegionName());
        }
    }

    /**
     * The radio group calls this both for the button that lost the check and for the one that
     * gained it. Only the newly checked one goes on, so each switch builds a single transaction.
     */
    @OnCheckedChanged({R.id.radio_btn_mycar, R.id.radio_btn_manager, R.id.radio_btn_order, R.id.radio_btn_social})
    void onTabChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every known tab is hidden first, so only the selected one is visible after the commit.
        // For example, going from manager to order hides ManagerCarFragment and then adds or shows
        // OrderFragment.
        hideFragment(fragmentTransaction);
        switch (button.getId()) {
            case R.id.radio_btn_mycar:
                if (myCarFragment == null) {
                    myCarFragment = MyCarFragment.newInstance("", "");
                    // The tag strings here must match the ones hideFragment looks up, or a
                    // recreated screen would add a second copy of the tab.
                    fragmentTransaction.add(R.id.id_content, myCarFragment, "MyCarFragment");
                } else {
                    fragmentTransaction.show(myCarFragment);
                }
                break;
            case R.id.radio_btn_manager:
                if (managerCarFragment == null) {
                    managerCarFragment = ManagerCarFragment.newInstance("", "");
                    fragmentTransaction.add(R.id.id_content, managerCarFragment, "ManagerCarFragment");
                } else {
                    fragmentTransaction.show(managerCarFragment);
                }
                break;
            case R.id.radio_btn_order:
                if (orderFragment == null) {
                    orderFragment = OrderFragment.newInstance("", "");
                    fragmentTransaction.add(R.id.id_content, orderFragment, "OrderFragment");
                } else {
                    fragmentTransaction.show(orderFragment);
                }
                break;
            case R.id.radio_btn_social:
                if (socialFragment == null) {
                    socialFragment = SocialFragment.newInstance("", "");
                    fragmentTransaction.add(R.id.id_content, socialFragment, "SocialFragment");
                } else {
                    fragmentTransaction.show(socialFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * This runs from every onResume. The drawer and the stored profile therefore refresh each time
     * the user returns to this screen, and the chat login is attempted again each time.
     */
    private void initData() {
        ApiClient.getDriverUserInfo(new BaseObserver<BaseResponse<DeriverUserInfoResponse>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<DeriverUserInfoResponse> response) {
                // A response without a result or without driverUserInfo is treated like an ended
                // session: local login data is cleared, a logout event is posted for other
                // subscribers, and the user is sent to login.
                if (response.getResult() != null && response.getResult().driverUserInfo != null) {
                    updateUserView(response.getResult().driverUserInfo);
                    MyApplication.getInstance().saveUserInfo(response.getResult().driverUserInfo);
                    loginHX(response.getResult().driverUserInfo);
                } else {
                    MyApplication.getInstance().logout();
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_LOGOUT));
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            // A failed fetch takes the same logout path. The error message is still toasted after
            // finish, so the user sees it on the login screen.
            @Override
            protected void onBaseError(Throwable e) {
                MyApplication.getInstance().logout();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TAG_LOGOUT));
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
                showToast(e.getMessage());
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });
    }

    private void updateUserView(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        tvUserName.setText(userInfo.getUserName());
        tvUserPhone.setText(userInfo.getUserMobile());
        // Both branches apply the same circle crop, so an empty avatar URL still replaces the
        // previous picture with the round default image.
        if (!TextUtils.isEmpty(userInfo.getUserHeadimg())) {
            Glide.with(MainActivity.this)
                    .load(userInfo.getUserHeadimg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.notification_img_profile_default)
                    .into(imgUserPhoto);
        } else {
            Glide.with(MainActivity.this)
                    .load(R.mipmap.notification_img_profile_default)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.notification_img_profile_default)
                    .into(imgUserPhoto);
        }

        mWorkStatus = userInfo.getUserWorkStatus();
        // Only status 1 counts as working; for example, 2 and 0 both show the resting text and
        // icon. changeWorkState applies the same mapping.
        boolean currentWorkState = mWorkStatus == 1;
        tvWorkState.setText(currentWorkState ? "工作中" : "休息中");
        imgWorkState.setImageResource(currentWorkState ? R.mipmap.core_icon_working : R.mipmap.core_icon_rest);
    }

    /**
     * Logs into the EMClient chat service with the profile's user key and chat password. On
     * success it preloads groups and conversations; on failure it only logs, and the rest of the
     * screen is unaffected.
     */
    private void loginHX(UserInfo userInfo) {
        String userName = userInfo.getUserKey();
        String passWord = userInfo.getUserHxPwd();
        EMClient.getInstance().login(userName, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有群列表
                EMClient.getInstance().groupManager().loadAllGroups();
                // 预先加载会话列表
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！" + message);
            }
        });
    }

    /**
     * After the activity is recreated, the fragment manager restores the tab fragments but these
     * fields start null. Looking the fragments up by tag reattaches them, so onTabChanged shows
     * the existing instance instead of adding a duplicate.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (myCarFragment != null) {
            fragmentTransaction.hide(myCarFragment);
        } else if (getSupportFragmentManager().findFragmentByTag("MyCarFragment") != null) {
            myCarFragment = (MyCarFragment) getSupportFragmentManager().findFragmentByTag("MyCarFragment");
            fragmentTransaction.hide(myCarFragment);
        }
        if (managerCarFragment != null) {
            fragmentTransaction.hide(managerCarFragment);
        } else if (getSupportFragmentManager().findFragmentByTag("ManagerCarFragment") != null) {
            managerCarFragment = (ManagerCarFragment) getSupportFragmentManager().findFragmentByTag("ManagerCarFragment");
            fragmentTransaction.hide(managerCarFragment);
        }
        if (orderFragment != null) {
            fragmentTransaction.hide(orderFragment);
        } else if (getSupportFragmentManager().findFragmentByTag("OrderFragment") != null) {
            orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("OrderFragment");
            fragmentTransaction.hide(orderFragment);
        }
        if (socialFragment != null) {
            fragmentTransaction.hide(socialFragment);
        } else if (getSupportFragmentManager().findFragmentByTag("SocialFragment") != null) {
            socialFragment = (SocialFragment) getSupportFragmentManager().findFragmentByTag("SocialFragment");
            fragmentTransaction.hide(socialFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_change_role)
    public void onTvChangeRoleClicked() {
    }

    /**
     * The picked city comes back in onActivityResult under REQUEST_CODE_CHOOSECITY.
     */
    @OnClick(R.id.tv_location)
    public void onTvLocationClicked() {
        startActivityForResult(new Intent(this, ChooseCityActivity.class), REQUEST_CODE_CHOOSECITY);
    }

    /**
     * Drawer entries close the drawer around their action. Wallet, functions and recruit only show
     * a toast instead of opening a screen.
     */
    @OnClick(R.id.view_wallet)
    public void onViewWalletClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        showToast("敬请期待");
    }

    @OnClick(R.id.view_shop)
    public void onViewShopClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, ShopActivity.class));
    }

    @OnClick(R.id.view_message)
    public void onViewMessageClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, MessageCenterActivity.class));
    }

    @OnClick(R.id.view_functions)
    public void onViewFunctionsClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        showToast("敬请期待");
    }

    @OnClick(R.id.view_recruit)
    public void onViewRecruitClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        showToast("敬请期待");
    }

    @OnClick(R.id.view_service)
    public void onViewServiceClicked() {
        drawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.view_life)
    public void onViewLifeClicked() {
        startActivity(new Intent(this, AddressFavoriteActivity.class));
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.img_user)
    public void onViewImgUserClicked() {
        drawerLayout.openDrawer(Gravity.START);
    }

    @OnClick(R.id.view_user)
    public void onViewLeftUserClicked() {
        startActivity(new Intent(this, UserCenterActivity.class));
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city picker, meaning any result other than RESULT_OK, changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSECITY) {
            // The picker returns a serialized RegionInfo under city_info. Its name updates the
            // label, its lat/lon recenters the manager tab's map, and its JSON is saved under the
            // key that initView reads.
            RegionInfo regionInfo = (RegionInfo) data.getSerializableExtra("city_info");
            tvLocation.setText(regionInfo.getRegionName());
            LatLng latLng = new LatLng(regionInfo.getLat(), regionInfo.getLon());
            managerCarFragment.changeMapCenter(latLng);

            SharedPreferencesManager preferencesManager = new SharedPreferencesManager(this);
            Gson gson = new Gson();
            String cityInfoStr = gson.toJson(regionInfo);
            preferencesManager.saveString("KEY_CHOOSE_CITY", cityInfoStr);
        }
    }

    @OnClick(R.id.view_contact)
    public void onContactViewClicked() {
        startActivity(new Intent(this, AddressBookListActivity.class));
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void showChangeWorkingStateDialog() {
        // Builds a bottom-anchored dialog where working sends status 1, rest sends 2, and cancel
        // just dismisses. After a choice, the dialog stays open until the request succeeds.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_work_state, null);
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        View viewWorking = view.findViewById(R.id.view_working);
        View viewRest = view.findViewById(R.id.view_rest);
        View viewCancel = view.findViewById(R.id.view_cancel);
        viewWorking.setOnClickListener(v -> changeWorkState(dialog, 1));
        viewRest.setOnClickListener(v -> changeWorkState(dialog, 2));
        viewCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The width is changed after show() and reapplied with setAttributes, which stretches the
        // dialog across the display width.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = display.getWidth() * 1;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Sends the chosen status to the server behind a progress dialog. mWorkStatus and the drawer
     * change only on success; on failure the error is toasted and the dialog stays open for
     * another try.
     */
    private void changeWorkState(Dialog dialog, int workStatus) {
        UpdateUserWorkStatusRequest request = new UpdateUserWorkStatusRequest();
        request.user_work_status = workStatus;
        ApiClient.updateUserWorkStatus(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected void onBaseNext(BaseResponse response) {
                dialog.dismiss();

                // The new status is taken from the request that was sent; the response body is not
                // read.
                mWorkStatus = request.user_work_status;
                boolean currentWorkState = mWorkStatus == 1;
                tvWorkState.setText(currentWorkState ? "工作中" : "休息中");
                imgWorkState.setImageResource(currentWorkState ? R.mipmap.core_icon_working : R.mipmap.core_icon_rest);
            }

            @Override
            protected void onBaseError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    @OnClick(R.id.view_change_work_state)
    public void onViewChangeWorkClicked() {
        showChangeWorkingStateDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
