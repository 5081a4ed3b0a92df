package com.evberex.karrydriver.base.network.response;

/**
 * Nothing in the app reads it: no screen shows ads.
 */
public class QueryAdResponse {
}
