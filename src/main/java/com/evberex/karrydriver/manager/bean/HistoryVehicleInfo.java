/*
 * A serializable pairing of a count with a list of journeys.
 */
package com.evberex.karrydriver.manager.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryVehicleInfo implements Serializable {
    public int count;
    public List<JourneyInfo> journeys;
}
