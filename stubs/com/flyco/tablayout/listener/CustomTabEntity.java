// Stand-in for FlycoTabLayout (com.flyco.tablayout): a tab's data.
package com.flyco.tablayout.listener;

public interface CustomTabEntity extends com.flyco.tablayout.a.a_2 {
}
