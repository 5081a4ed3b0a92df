/*
 * Formats epoch milliseconds with a given pattern and the Chinese locale, building a new formatter
 * on each call.
 */
package com.evberex.karrydriver.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    public static String stampToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
