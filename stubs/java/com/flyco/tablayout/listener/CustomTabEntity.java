// Stand-in for FlycoTabLayout's CustomTabEntity (not served): one tab's title and icon ids, as
// the app's anonymous tab entries supply them.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
