package com.evberex.karrydriver.base.network.request;

/**
 * Sent empty: the screen shows only the first page of products, which the server gives by default.
 */
public class QueryIndexProductsRequest {
}
