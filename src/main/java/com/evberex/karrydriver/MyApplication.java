/*
 * Every value lives in one private preferences file: the token and the user are written as Gson
 * JSON text, the session id as plain text, and the getters parse the JSON again on each call.
 */
package com.evberex.karrydriver;

import android.app.Application;
import android.content.SharedPreferences;

import com.evberex.karrydriver.base.network.RetrofitHelper;
import com.evberex.karrydriver.base.network.response.TokenInfo;
import com.evberex.karrydriver.common.bean.UserInfo;
import com.google.gson.Gson;

/**
 * Holds the signed-in user's token and profile, kept across restarts, and sets up the network.
 */
public class MyApplication extends Application {
    private static final String PREFS_NAME = "karry_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_SESSION = "session";

    /**
     * Null until onCreate runs, so getInstance() called earlier returns null.
     */
    private static MyApplication instance;
    private final Gson gson = new Gson();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitHelper.getInstance().init(this);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    public void saveAccessToken(TokenInfo tokenInfo) {
        prefs().edit().putString(KEY_TOKEN, gson.toJson(tokenInfo)).apply();
    }

    public TokenInfo getAccessToken() {
        // With nothing saved, getString gives null and Gson's fromJson returns null, so callers
        // must handle a missing token.
        return gson.fromJson(prefs().getString(KEY_TOKEN, null), TokenInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        prefs().edit().putString(KEY_USER, gson.toJson(userInfo)).apply();
    }

    public UserInfo getUserInfo() {
        return gson.fromJson(prefs().getString(KEY_USER, null), UserInfo.class);
    }

    public void saveSessionId(String sessionId) {
        prefs().edit().putString(KEY_SESSION, sessionId).apply();
    }

    public void logout() {
        // clear() drops all three keys, session included; apply() updates memory at once, so an
        // immediate read already sees nothing saved.
        prefs().edit().clear().apply();
    }
}
