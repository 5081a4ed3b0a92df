package com.evberex.karrydriver.amap.util;

/**
 * Small helpers for the AMap screens.
 */
public class AMapUtil {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean IsEmptyOrNullString(String s) {
        return (s == null) || (s.trim().length() == 0);
    }
}
