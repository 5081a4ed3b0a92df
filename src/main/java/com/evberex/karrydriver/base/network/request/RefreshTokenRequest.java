/*
 * Default Gson omits token or refreshToken when null, while refreshExpire, a primitive long, is
 * always written and reads 0 until set, so the whole triple should be copied from the saved token.
 */
package com.evberex.karrydriver.base.network.request;

/**
 * The stored token triple, sent back to get a fresh one.
 */
public class RefreshTokenRequest {

    private String token;
    private long refreshExpire;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getRefreshExpire() {
        return refreshExpire;
    }

    public void setRefreshExpire(long refreshExpire) {
        this.refreshExpire = refreshExpire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
