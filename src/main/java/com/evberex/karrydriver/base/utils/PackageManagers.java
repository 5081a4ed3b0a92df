/*
 * Reads the app's own version name, or an empty string when its package info is not found, plus
 * the device model and Android release string.
 */
package com.evberex.karrydriver.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageManagers {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModelNumber() {
        return Build.MODEL;
    }

    public static String getVersionNumber() {
        return Build.VERSION.RELEASE;
    }
}
