/*
 * Runs the driver sign-in screen: a two-tab bar flips between a login area and a registration
 * panel, and the login area switches between code login and password login, with
 * mLastSelectLoginView recording which to bring back. Login buttons validate their fields, then
 * ask the server whether the mobile is registered; any error from that check opens a dialog
 * offering registration. Requesting a code passes the same check, sends the code, then runs a
 * 60-second countdown on that button through mHandler messages 1 and 2. A successful login or
 * registration saves the returned token, opens MainActivity and finishes this activity.
 */
package com.evberex.karrydriver.user.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.CheckUserRegisterStatusRequest;
import com.evberex.karrydriver.base.network.request.DriverRegisterRequest;
import com.evberex.karrydriver.base.network.request.LoginRequest;
import com.evberex.karrydriver.base.network.request.SendOauthCodeRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.SendOauthCodeResponse;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.common.view.ConfirmDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.tv_link1)
    TextView tvLink1;
    @BindView(R.id.tv_link2)
    TextView tvLink2;
    @BindView(R.id.tv_change_login)
    TextView tvChangeLogin;
    @BindView(R.id.tv_change_register1)
    TextView tvChangeRegister1;
    @BindView(R.id.tv_change_register)
    TextView tvChangeRegister;
    @BindView(R.id.view_svcode_login)
    LinearLayout viewSvcodeLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.et_register_svcode)
    EditText etRegisterSvcode;
    @BindView(R.id.btn_register_verification)
    TextView btnRegisterVerification;
    @BindView(R.id.view_register)
    LinearLayout viewRegister;
    @BindView(R.id.btn_svcode_login_login)
    TextView btnSvcodeLoginLogin;
    @BindView(R.id.btn_svcode_login_verification)
    TextView btnSvcodeLoginVerification;
    @BindView(R.id.et_pwd_login_user_name)
    EditText etPwdLoginUserName;
    @BindView(R.id.et_pwd_login_pwd)
    EditText etPwdLoginPwd;
    @BindView(R.id.btn_pwd_login_login)
    TextView btnPwdLoginLogin;
    @BindView(R.id.tv_change_pwd_login)
    TextView tvChangePwdLogin;
    @BindView(R.id.tv_change_svcode_login)
    TextView tvChangeSvcodeLogin;
    @BindView(R.id.imgbtn_back_login)
    ImageButton imgbtnBackLogin;
    /**
     * The register links and the not-registered dialog make this bar visible. The login-panel
     * links, the back button and the already-registered dialog hide it. Its button returns to the
     * remembered login panel.
     */
    @BindView(R.id.view_back_login)
    ConstraintLayout viewBackLogin;
    @BindView(R.id.et_svcode_login_user_name)
    EditText etSvcodeLoginUserName;
    @BindView(R.id.et_svcode_login_svcode)
    EditText etSvcodeLoginSvcode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.view_pwd_login)
    LinearLayout viewPwdLogin;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Holds either viewSvcodeLogin or viewPwdLogin and nothing else. initView sets it to code
     * login, and after that only the login-switch links change it. Tab 0, the back button and the
     * already-registered dialog re-show whichever panel it holds.
     */
    private View mLastSelectLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // window; binding first would throw on the first required view.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Lays content under a transparent status bar with light status-bar and navigation icons.
        // status_bar_view is handed to the library to take up the status bar's space.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .statusBarView(R.id.status_bar_view)
                .init();

        // Runs last because it uses the bound tab bar and panels.
        initView();
    }

    private void initView() {
        // Tab 0 is login and tab 1 is registration; onTabSelect below depends on this order.
        String[] titles = new String[]{"登录", "注册"};
        ArrayList<CustomTabEntity> listTab = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // A per-iteration copy is needed because the anonymous class can only capture an
            // effectively final local, and i keeps changing. With the copy, each entry returns its
            // own title.
            int index = i;
            listTab.add(new CustomTabEntity() {

                @Override
                public String getTabTitle() {
                    return titles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.color.transparent;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.color.transparent;
                }
            });
        }
        tablayout.setTabData(listTab);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect: " + position);
                // Tab 0 hides all three panels and re-shows the remembered login panel. Any other
                // tab shows registration and leaves mLastSelectLoginView alone. Neither branch
                // changes the back bar.
                if (position == 0) {
                    viewSvcodeLogin.setVisibility(View.GONE);
                    viewPwdLogin.setVisibility(View.GONE);
                    viewRegister.setVisibility(View.GONE);
                    mLastSelectLoginView.setVisibility(View.VISIBLE);
                } else {
                    viewSvcodeLogin.setVisibility(View.GONE);
                    viewPwdLogin.setVisibility(View.GONE);
                    viewRegister.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // This is assigned after the listener is installed, which works because the listener reads
        // it only when a tab is selected. Code login is the starting choice.
        mLastSelectLoginView = viewSvcodeLogin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending countdown ticks stops the callback from updating buttons of a
        // destroyed activity; the handler is then cleared.
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
        }
        mHandler = null;
    }

    /**
     * Seconds left on the verification countdowns: time for what 1, svcodeTime for what 2. Each is
     * reset to 60 when it reaches 0.
     */
    private int time = 60;
    private int svcodeTime = 60;

    /**
     * Built without a Looper, so it runs on the thread that constructs the activity, the main
     * thread, and may touch views. what 1 drives the register code button with time, and what 2
     * drives the code-login button with svcodeTime, both by the same steps.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each tick above 0 counts down by one, shows the wait text greyed out and
                // disabled, and posts the next tick a second later. Starting from 60, the first
                // tick, sent at once, shows 59 and the 60th shows 0. The 61st, about 60 seconds
                // after sending, finds 0 and restores the button.
                if (time > 0) {
                    time--;
                    btnRegisterVerification.setText("等待" + time + "秒");
                    btnRegisterVerification.setTextColor(getResources().getColor(R.color.grayText));
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    btnRegisterVerification.setEnabled(false);
                } else {
                    time = 60;
                    // Puts back the fixed ARGB text colour and the get-code label, then re-enables
                    // the button for another request.
                    btnRegisterVerification.setTextColor(0xFF28C76F);
                    btnRegisterVerification.setText("获取验证码");
                    btnRegisterVerification.setEnabled(true);
                }
            } else if (msg.what == 2) {
                if (svcodeTime > 0) {
                    svcodeTime--;
                    btnSvcodeLoginVerification.setText("等待" + svcodeTime + "秒");
                    btnSvcodeLoginVerification.setTextColor(getResources().getColor(R.color.grayText));
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                    btnSvcodeLoginVerification.setEnabled(false);
                } else {
                    svcodeTime = 60;
                    btnSvcodeLoginVerification.setTextColor(0xFF28C76F);
                    btnSvcodeLoginVerification.setText("获取验证码");
                    btnSvcodeLoginVerification.setEnabled(true);
                }
            }

            // Returning false lets Handler go on to its own handleMessage, which the base Handler
            // leaves empty.
            return false;
        }
    });

    /**
     * Both links start Link1Activity; only the title and url extras differ, naming the privacy
     * policy or the user agreement page.
     */
    @OnClick({R.id.tv_link1, R.id.tv_link2})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, Link1Activity.class);

        switch (view.getId()) {
            case R.id.tv_link1:
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://docs.example/document/file/app_privacy_policy.html");
                break;
            case R.id.tv_link2:
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://docs.example/document/file/user_agreement.html");
                break;
        }

        startActivity(intent);
    }

    /**
     * Shows code login, remembers it, hides the back bar and selects tab 0 so the tab bar matches
     * the panel.
     */
    @OnClick(R.id.tv_change_login)
    public void onTvChangeLoginClicked() {
        viewRegister.setVisibility(View.GONE);
        viewPwdLogin.setVisibility(View.GONE);
        viewSvcodeLogin.setVisibility(View.VISIBLE);
        mLastSelectLoginView = viewSvcodeLogin;
        viewBackLogin.setVisibility(View.GONE);
        tablayout.setCurrentTab(0);
    }

    /**
     * Registration code request: it needs a mobile, then type 1 makes sendOauthCodeBefore send the
     * code only if the number is not yet registered.
     */
    @OnClick(R.id.btn_register_verification)
    public void onBtnRegisterVerificationClicked() {
        String mobile = etRegisterMobile.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号");
            return;
        }

        sendOauthCodeBefore(mobile,1);
    }

    /**
     * Checks the mobile, code, password and agreement checkbox in that order. The first missing
     * one gets a toast and stops the request.
     */
    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
        String mobile = etRegisterMobile.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号");
            return;
        }
        String svcode = etRegisterSvcode.getText().toString();
        if(TextUtils.isEmpty(svcode)){
            showToast("请输入验证码");
            return;
        }

        String pwd = etRegisterPwd.getText().toString();
        if(TextUtils.isEmpty(pwd)){
            showToast("请输入密码");
            return;
        }

        if(!checkbox.isChecked()){
            showToast("请同意《隐私协议》和《用户协议》");
            return;
        }

        DriverRegisterRequest request = new DriverRegisterRequest();
        request.setUser_mobile(mobile);
        request.setSv_code(svcode);
        request.setPassword(pwd);

        // Registers with a progress dialog. A failure shows its message as a toast; success shows
        // a success toast, saves the token from getResult and moves on to MainActivity.
        ApiClient.dirverRegister(request, new BaseObserver<BaseResponse<TokenInfo>>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<TokenInfo> tokenInfoBaseResponse) {
                Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                MyApplication.getInstance().saveAccessToken(tokenInfoBaseResponse.getResult());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * Code login. Both fields are read once, at click time; the callbacks use these captured
     * values, so edits made while the check runs have no effect.
     */
    @OnClick(R.id.btn_svcode_login_login)
    public void onBtnSvcodeLoginLoginClicked() {
        String mobile = etSvcodeLoginUserName.getText().toString();
        String svcode = etSvcodeLoginSvcode.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(svcode)){
            showToast("请输入验证码");
            return;
        }

        CheckUserRegisterStatusRequest request = new CheckUserRegisterStatusRequest();
        request.setUser_mobile(mobile);
        ApiClient.checkUserRegisterStatus(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showNotRegisterDialog(mobile);
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                loginBySvcode(mobile, svcode);
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            // This registration check shows no progress dialog, unlike the password-login check;
            // the loginBySvcode call that follows does show one.
            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });
    }

    /**
     * Login code request: type 2 makes sendOauthCodeBefore send the code only when the number is
     * registered, and otherwise offer registration.
     */
    @OnClick(R.id.btn_svcode_login_verification)
    public void onBtnSvcodeLoginVerificationClicked() {
        String mobile = etSvcodeLoginUserName.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号");
            return;
        }

        sendOauthCodeBefore(mobile,2);
    }

    /**
     * Password login mirrors code login: it validates both fields, confirms the number is
     * registered, then calls loginByPassword with the values captured here.
     */
    @OnClick(R.id.btn_pwd_login_login)
    public void onBtnPwdLoginLoginClicked() {
        String mobile = etPwdLoginUserName.getText().toString();
        String pwd = etPwdLoginPwd.getText().toString();
        if(TextUtils.isEmpty(mobile)){
            showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(pwd)){
            showToast("请输入密码");
            return;
        }

        CheckUserRegisterStatusRequest request = new CheckUserRegisterStatusRequest();
        request.setUser_mobile(mobile);
        ApiClient.checkUserRegisterStatus(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showNotRegisterDialog(mobile);
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                loginByPassword(mobile, pwd);
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * Does the same as onTvChangeRegister1Clicked: shows registration with the back bar but leaves
     * the tab bar selection and mLastSelectLoginView unchanged.
     */
    @OnClick(R.id.tv_change_register)
    public void onTvChangeRegisterClicked() {
        viewRegister.setVisibility(View.VISIBLE);
        viewPwdLogin.setVisibility(View.GONE);
        viewSvcodeLogin.setVisibility(View.GONE);
        viewBackLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike onTvChangeLoginClicked, this does not call setCurrentTab.
     */
    @OnClick(R.id.tv_change_pwd_login)
    public void onTvChangePwdLoginClicked() {
        viewRegister.setVisibility(View.GONE);
        viewPwdLogin.setVisibility(View.VISIBLE);
        viewSvcodeLogin.setVisibility(View.GONE);
        mLastSelectLoginView = viewPwdLogin;
        viewBackLogin.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_change_register1)
    public void onTvChangeRegister1Clicked() {
        viewRegister.setVisibility(View.VISIBLE);
        viewPwdLogin.setVisibility(View.GONE);
        viewSvcodeLogin.setVisibility(View.GONE);
        viewBackLogin.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_change_svcode_login})
    public void onTvChangeSvcodeLoginClicked() {
        viewRegister.setVisibility(View.GONE);
        viewPwdLogin.setVisibility(View.GONE);
        viewSvcodeLogin.setVisibility(View.VISIBLE);
        mLastSelectLoginView = viewSvcodeLogin;
        viewBackLogin.setVisibility(View.GONE);
    }

    /**
     * Leaves registration for whichever login panel mLastSelectLoginView holds; the tab bar
     * selection is not changed.
     */
    @OnClick(R.id.imgbtn_back_login)
    public void onViewImgBtnBackLoginClicked() {
        viewRegister.setVisibility(View.GONE);

        if (mLastSelectLoginView == viewPwdLogin) {
            viewPwdLogin.setVisibility(View.VISIBLE);
        } else {
            viewSvcodeLogin.setVisibility(View.VISIBLE);
        }

        viewBackLogin.setVisibility(View.GONE);
    }

    /**
     * Reached only from a successful registration check; it sends the mobile and code and no
     * password.
     */
    private void loginBySvcode(String mobile, String svcode) {
        LoginRequest request = new LoginRequest();
        request.setUser_mobile(mobile);
        request.setSv_code(svcode);
        ApiClient.dirverLoginByVerification(request, new BaseObserver<BaseResponse<TokenInfo>>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<TokenInfo> tokenInfoBaseResponse) {
                // The token is stored before MainActivity starts, and this screen is then
                // finished.
                MyApplication.getInstance().saveAccessToken(tokenInfoBaseResponse.getResult());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * Follows the same flow as loginBySvcode, but sends a password instead of a code to the
     * password-login endpoint.
     */
    private void loginByPassword(String mobile, String pwd) {
        LoginRequest request = new LoginRequest();
        request.setUser_mobile(mobile);
        request.setPassword(pwd);
        ApiClient.dirverLoginByPassword(request, new BaseObserver<BaseResponse<TokenInfo>>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<TokenInfo> tokenInfoBaseResponse) {
                MyApplication.getInstance().saveAccessToken(tokenInfoBaseResponse.getResult());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type   1注册 2 登录
     */
    private void sendOauthCodeBefore(String mobile, int type) {
        CheckUserRegisterStatusRequest request = new CheckUserRegisterStatusRequest();
        request.setUser_mobile(mobile);
        // There are four outcomes. Registered with type 1 gives the already-registered dialog and
        // sends no code; registered with type 2 sends the code. Any error with type 2 gives the
        // not-registered dialog, and any error with another type, here 1, sends the code. So an
        // error from the check counts as not registered.
        ApiClient.checkUserRegisterStatus(request, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                if(type == 2){
                    showNotRegisterDialog(mobile);
                }else{
                    sendOauthCode(mobile,type);
                }
            }

            @Override
            protected void onBaseNext(BaseResponse baseResponse) {
                if(type == 1){
                    showLoginDialog(mobile);
                }else{
                    sendOauthCode(mobile,type);
                }
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * type is not sent to the server; the request carries only the mobile, and type only picks
     * which countdown starts once the code is sent.
     */
    private void sendOauthCode(String mobile, int type) {
        SendOauthCodeRequest request = new SendOauthCodeRequest();
        request.setUser_mobile(mobile);
        ApiClient.sendOauthCode(request, new BaseObserver<BaseResponse<SendOauthCodeResponse>>(this) {
            @Override
            protected void onBaseError(Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            protected void onBaseNext(BaseResponse<SendOauthCodeResponse> sendOauthCodeResponseBaseResponse) {
                showToast("验证码已发送");
                // type doubles as the Handler message what. Only 1 or 2 starts a countdown; any
                // other value reaches the callback and is ignored. A pending tick of the same
                // countdown is dropped first, so two replies never run two tick chains.
                mHandler.removeMessages(type);
                mHandler.sendEmptyMessage(type);
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected boolean isNeedProgressDialog() {
                return true;
            }
        });
    }

    /**
     * The dialog says the account is not yet registered. Yes fills in the registration mobile and
     * opens that panel with the back bar; no does nothing here. The tab bar selection is left as
     * it is.
     */
    private void showNotRegisterDialog(String mobile) {
        ConfirmDialog dialog = new ConfirmDialog(this, "", "账号尚未注册！", new ConfirmDialog.Listener() {
            @Override
            public void onYes() {
                viewRegister.setVisibility(View.VISIBLE);
                viewPwdLogin.setVisibility(View.GONE);
                viewSvcodeLogin.setVisibility(View.GONE);
                viewBackLogin.setVisibility(View.VISIBLE);
                etRegisterMobile.setText(mobile);
            }

            @Override
            public void onNo() {

            }
        });
        dialog.setYesText("去注册");
        dialog.setNoText("取消");
        dialog.show();
    }

    /**
     * Shown when a registration code is requested for a number that is already registered. Yes
     * returns to the remembered login panel, fills its mobile field, hides the back bar and
     * selects tab 0; no does nothing here.
     */
    private void showLoginDialog(String mobile) {
        ConfirmDialog dialog = new ConfirmDialog(this, "", "账号已注册！", new ConfirmDialog.Listener() {
            @Override
            public void onYes() {
                viewRegister.setVisibility(View.GONE);

                if (mLastSelectLoginView == viewPwdLogin) {
                    viewPwdLogin.setVisibility(View.VISIBLE);
                    etPwdLoginUserName.setText(mobile);
                } else {
                    viewSvcodeLogin.setVisibility(View.VISIBLE);
                    etSvcodeLoginUserName.setText(mobile);
                }
                viewBackLogin.setVisibility(View.GONE);
                tablayout.setCurrentTab(0);

            }

            @Override
            public void onNo() {

            }
        });
        dialog.setYesText("去登录");
        dialog.setNoText("取消");
        dialog.show();
    }

    // Consumes clicks on the back bar so they don't fall through to views below
    @OnClick(R.id.view_back_login)
    public void onViewBackLoginClicked() {
    }
}
