/*
 * Robolectric tests for the login screen. The screen holds three panels, SMS-code login, password
 * login and registration, and the tv_change_* links switch between them. open() builds a fresh
 * activity before each test. Small helpers click a view and idle the main looper, type text, or
 * click and check the resulting toast. Verification codes are requested through the real buttons
 * and read back from the test server's last SMS for that number, so registration and SMS login run
 * end to end.
 */
package com.evberex.karrydriver.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MainActivity;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    /**
     * Rebuilt before every test, so panel switches do not carry over between tests.
     */
    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs the work the click posted, so toasts and panel changes are visible to the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        // Only sets the text; nothing is clicked and the looper is not idled.
        view(id).setText(text);
    }

    private void toast(int id, String message) {
        click(id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the button that asks for a code and waits for the countdown. */
    private String requestCode(int button, String mobile) {
        click(button);
        // The button only shows the countdown once the send has succeeded, so this text marks the
        // reply.
        waitFor(() -> "等待59秒".equals(view(button).getText().toString()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Null if the server sent no code to that number.
        return server.lastSmsCode(mobile);
    }

    private void assertLoggedInToMain() {
        // A successful login finishes the activity, stores a non-null token and starts
        // MainActivity.
        waitFor(activity::isFinishing);
        assertNotNull(MyApplication.getInstance().getAccessToken().token);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private Dialog latestDialog(String message) {
        // The dialog can appear after the click returns. Requiring the confirm-message view picks
        // out the confirm dialog from any other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_confirm_message)).getText().toString());
        return dialog;
    }

    @Test
    public void register() {
        String mobile = "13911112222";
        click(R.id.tv_change_register);
        type(R.id.et_register_mobile, mobile);
        String code = requestCode(R.id.btn_register_verification, mobile);
        type(R.id.et_register_svcode, code);
        type(R.id.et_register_pwd, "secret1");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box must be ticked, otherwise registration is refused with a toast.
        click(R.id.btn_register);
        assertLoggedInToMain();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithSmsCode() {
        type(R.id.et_svcode_login_user_name, DEMO_MOBILE);
        type(R.id.et_svcode_login_svcode, requestCode(R.id.btn_svcode_login_verification, DEMO_MOBILE));
        click(R.id.btn_svcode_login_login);
        assertLoggedInToMain();
    }

    @Test
    public void logInWithPassword() {
        click(R.id.tv_change_pwd_login);
        type(R.id.et_pwd_login_user_name, DEMO_MOBILE);
        type(R.id.et_pwd_login_pwd, DEMO_PASSWORD);
        click(R.id.btn_pwd_login_login);
        assertLoggedInToMain();
    }

    @Test
    public void statusDialogsLeadToRegisterOrLogin() {
        // For an unregistered number, asking for a login code shows a confirm dialog. Its yes
        // button switches to the register panel and carries the number over.
        type(R.id.et_svcode_login_user_name, "13933334444");
        click(R.id.btn_svcode_login_verification);
        latestDialog("账号尚未注册！").findViewById(R.id.tv_confirm_yes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_register).getVisibility());
        assertEquals("13933334444", view(R.id.et_register_mobile).getText().toString());

        // The reverse case: the demo number on the register panel leads back to SMS login.
        type(R.id.et_register_mobile, DEMO_MOBILE);
        click(R.id.btn_register_verification);
        latestDialog("账号已注册！").findViewById(R.id.tv_confirm_yes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_svcode_login).getVisibility());
        assertEquals(DEMO_MOBILE, view(R.id.et_svcode_login_user_name).getText().toString());
        // Neither request sent a code, so the server holds none for the demo number.
        assertNull(server.lastSmsCode(DEMO_MOBILE));
    }

    @Test
    public void emptyFieldsAndUntickedAgreementAreRefused() {
        // Fields are checked in order: mobile first, then the code or password, and on the
        // register panel the agreement last. Each toast therefore appears only once the earlier
        // fields are filled.
        toast(R.id.btn_svcode_login_verification, "请输入手机号");
        toast(R.id.btn_svcode_login_login, "请输入手机号");
        type(R.id.et_svcode_login_user_name, DEMO_MOBILE);
        toast(R.id.btn_svcode_login_login, "请输入验证码");

        click(R.id.tv_change_pwd_login);
        toast(R.id.btn_pwd_login_login, "请输入手机号");
        type(R.id.et_pwd_login_user_name, DEMO_MOBILE);
        toast(R.id.btn_pwd_login_login, "请输入密码");

        click(R.id.tv_change_register1);
        toast(R.id.btn_register_verification, "请输入手机号");
        toast(R.id.btn_register, "请输入手机号");
        type(R.id.et_register_mobile, "13955556666");
        toast(R.id.btn_register, "请输入验证码");
        type(R.id.et_register_svcode, "123456");
        toast(R.id.btn_register, "请输入密码");
        type(R.id.et_register_pwd, "secret1");
        toast(R.id.btn_register, "请同意《隐私协议》和《用户协议》");
        // None of the refused clicks finishes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinkOpensLink1Activity() {
        click(R.id.tv_change_register);
        click(R.id.tv_link1);
        // The link opens Link1Activity with title and url extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Link1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私协议", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        assertTrue(url.endsWith("app_privacy_policy.html"));

        // Built from the same intent, the page shows the title, loads the url in its WebView, and
        // finishes when back is pressed.
        Link1Activity page = Robolectric.buildActivity(Link1Activity.class, intent).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.imgbtn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
