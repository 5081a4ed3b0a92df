package com.evberex.karrydriver.base.network.response;

/**
 * Nothing in the app reads it: no screen lists shop orders.
 */
public class QueryProductOrdersResponse {
}
