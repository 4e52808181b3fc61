// Stand-in for FlycoTabLayout (com.flyco.tablayout): OnTabSelectListener under its obfuscated name.
package com.flyco.tablayout.a;

public interface b_2 extends com.flyco.tablayout.listener.OnTabSelectListener {
}
