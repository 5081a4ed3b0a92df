package com.evberex.karrydriver.base.network.response;

/**
 * Nothing is read from it: the code itself goes to the phone by SMS, never back to the app.
 */
public class SendOauthCodeResponse {
}
