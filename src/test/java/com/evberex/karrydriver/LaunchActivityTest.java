/*
 * Checks where the splash screen leads: to login when no token is stored, and with a stored token,
 * to the main screen once that token has been refreshed. Each test lets 2.5 seconds of main-looper
 * time pass and then reads the next activity the splash started.
 */
package com.evberex.karrydriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.user.login.view.LoginActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends AppTestBase {

    private Intent nextAfterSplash(LaunchActivity activity) {
        // idleFor advances the paused main looper's clock by 2500 ms, so posts due within that
        // time run; the splash's navigation is expected to fall inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutTokenOpensLogin() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextAfterSplash(activity).getComponent().getClassName());
    }

    @Test
    public void withTokenRefreshesItAndOpensMain() throws Exception {
        TokenInfo old = loginDemo();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Polls until the stored access token differs from the one the login saved, which shows
        // that the refresh answer has arrived and been stored.
        waitFor(() -> !old.token.equals(MyApplication.getInstance().getAccessToken().token));
        assertNotEquals(old.refreshToken, MyApplication.getInstance().getAccessToken().refreshToken);
        assertEquals(MainActivity.class.getName(), nextAfterSplash(activity).getComponent().getClassName());

        // The network log names the calls but holds neither the old token nor the new one.
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("RetrofitLog");
        // An empty log would make the loop below pass without checking anything, so at least one
        // network line is required.
        assertFalse(log.isEmpty());
        for (ShadowLog.LogItem item : log) {
            // Each line is checked against both the old token and the refreshed one, and the line
            // itself is the failure message.
            assertFalse(item.msg, item.msg.contains(old.token) || item.msg.contains(MyApplication.getInstance().getAccessToken().token));
        }
    }
}
