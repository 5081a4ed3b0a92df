package com.evberex.karrydriver.common.bean;

import java.io.Serializable;

/**
 * A vehicle's base record. Nothing in the app reads its content.
 */
public class VehicleBaseDTO implements Serializable {
}
