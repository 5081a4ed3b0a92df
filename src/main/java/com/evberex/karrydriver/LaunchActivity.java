/*
 * Splash screen that chooses the first real screen from the stored access token. With a non-empty
 * token it starts a token refresh and, after a fixed delay, opens MainActivity; without one it
 * opens LoginActivity. The refresh and the delayed navigation run independently, so the screen
 * chosen rests on the token read at startup, not on whether the refresh succeeds. The splash
 * finishes itself after starting the next screen, so Back does not return to it.
 */
package com.evberex.karrydriver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.evberex.karrydriver.base.network.ApiClient;
import com.evberex.karrydriver.base.network.BaseObserver;
import com.evberex.karrydriver.base.network.request.RefreshTokenRequest;
import com.evberex.karrydriver.base.network.response.BaseResponse;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.user.login.view.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ImmersionBar
                .with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(false)
                .init();

        TokenInfo token = MyApplication.getInstance().getAccessToken();
        if (token != null && !token.token.isEmpty()) {
            refreshToken(token);
        }
        // The 2500 ms delay keeps the splash visible. The runnable uses the token captured above,
        // so a refresh that completes in the meantime does not change which screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (token != null && !token.token.isEmpty()) {
                    intent = new Intent(LaunchActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(LaunchActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, 2500);
    }

    private void refreshToken(TokenInfo tokenInfo) {
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setToken(tokenInfo.token);
        request.setRefreshExpire(tokenInfo.refreshExpire);
        request.setRefreshToken(tokenInfo.refreshToken);
        // A successful refresh replaces the stored token. Failures are swallowed and no progress
        // dialog is shown, so the splash looks the same either way.
        ApiClient.refreshToken(request, new BaseObserver<BaseResponse<TokenInfo>>(this) {
            @Override
            protected void onBaseNext(BaseResponse<TokenInfo> response) {
                MyApplication.getInstance().saveAccessToken(response.getResult());
            }

            @Override
            protected String getTitleMsg() {
                return null;
            }

            @Override
            protected void onBaseError(Throwable e) {

            }

            @Override
            protected boolean isNeedProgressDialog() {
                return false;
            }
        });
    }
}
