// Stand-in for XSelector (com.android.xselector, XSelector under its obfuscated name): hands out the shadow background helper.
package com.android.xselector;

public class a_2 {
    // shadowHelper
    public static com.android.xselector.b.a_2 b() {
        return new com.android.xselector.b.a_2();
    }
}
