package com.evberex.karrydriver.base.network.request;

/**
 * Sent empty: the screen shows only the first page of moments, which the server gives by default.
 */
public class QueryEssaysRequest {
}
