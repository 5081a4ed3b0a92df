/*
 * Robolectric tests for the user centre and profile editing screens, run with the demo account.
 * Before each test the account logs in and the server's profile is saved into MyApplication, the
 * same state the home screen leaves. The tests then edit fields, pick a gender and an album
 * avatar, save, and compare the server's stored profile; they also check that an empty name is
 * refused and that logout works.
 */
package com.evberex.karrydriver.user.center.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.evberex.karrydriver.AppTestBase;
import com.evberex.karrydriver.MyApplication;
import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.evberex.karrydriver.user.login.view.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest extends AppTestBase {
    /**
     * Set in login() and used by profile() to read the server's copy of the profile.
     */
    private String token;

    /** Logged in, with the profile stored as the home screen stores it. */
    @Before
    public void login() throws Exception {
        token = loginDemo().token;
        // Gson maps the driverUserInfo part of the profile reply onto UserInfo.
        MyApplication.getInstance().saveUserInfo(new Gson().fromJson(
                profile().get("driverUserInfo"), UserInfo.class));
    }

    private JsonObject profile() throws Exception {
        return post("user/getDriverUserInfo", new JsonObject(), token).getAsJsonObject("result");
    }

    @Test
    public void userCenterShowsProfileAndOpensEdit() {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The name shown comes from the saved profile.
        assertEquals("张伟", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        click(center.findViewById(R.id.view_edit));
        assertEquals(UserEditActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedProfileWithAlbumAvatarIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The album pick below runs with storage permission already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.tv_user_name)).setText("王强");
        ((TextView) edit.findViewById(R.id.tv_nick_name)).setText("强哥");
        click(edit.findViewById(R.id.view_gender));
        // view_0 picks 女 and stores gender 0, as the server check below confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_0));
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_gender)).getText().toString());

        click(edit.findViewById(R.id.img_profile));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_album));
        // The avatar is set asynchronously; the wait ends once the request holds a non-empty head
        // image value.
        answerAlbumPick(edit, "album");
        waitFor(() -> edit.request.getUserHeadimg() != null && !edit.request.getUserHeadimg().isEmpty());

        click(edit.findViewById(R.id.tv_right));
        // The server is read only after the success toast has appeared.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = profile().getAsJsonObject("driverUserInfo");
        assertEquals("王强", saved.get("userName").getAsString());
        assertEquals("强哥", saved.get("userNickname").getAsString());
        assertEquals(0, saved.get("userGender").getAsInt());
        assertEquals(edit.request.getUserHeadimg(), saved.get("userHeadimg").getAsString());
        // The local copy in MyApplication must carry the new name as well.
        assertEquals("王强", MyApplication.getInstance().getUserInfo().getUserName());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.tv_user_name)).setText("");
        // An empty name stops at a toast, and the server still holds the old name.
        click(edit.findViewById(R.id.tv_right));
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertEquals("张伟", profile().getAsJsonObject("driverUserInfo").get("userName").getAsString());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        click(edit.findViewById(R.id.img_logout));
        // Logout finishes the screen, starts LoginActivity and clears the stored access token.
        waitFor(edit::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().getAccessToken());
    }
}
