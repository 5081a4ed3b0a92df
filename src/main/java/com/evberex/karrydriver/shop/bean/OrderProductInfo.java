package com.evberex.karrydriver.shop.bean;

/**
 * An order of shop products. Nothing in the app reads its content: no screen creates or lists
 * shop orders.
 */
public class OrderProductInfo {
}
