// Stand-in for FlycoTabLayout (com.flyco.tablayout): a tab's data (CustomTabEntity under its obfuscated name).
package com.flyco.tablayout.a;

public interface a_2 {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
