/*
 * Tells whether a package is installed by looking up its package info, with NameNotFoundException
 * meaning not installed.
 */
package com.evberex.karrydriver.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {

    public static boolean appIsInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
