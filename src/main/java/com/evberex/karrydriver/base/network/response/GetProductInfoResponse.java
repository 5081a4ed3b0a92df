package com.evberex.karrydriver.base.network.response;

/**
 * Nothing in the app reads it: no screen opens a product's details.
 */
public class GetProductInfoResponse {
}
