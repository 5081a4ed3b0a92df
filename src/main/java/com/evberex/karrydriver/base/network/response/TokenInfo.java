/*
 * Holds an access token, a refresh token and refreshExpire, the refresh token's expiry.
 */
package com.evberex.karrydriver.base.network.response;

public class TokenInfo {
    public String token;
    public String refreshToken;
    public long refreshExpire;
}
