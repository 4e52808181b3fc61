// Stand-in for support-fragment 28 FragmentManager under its obfuscated name h_2 (what getSupportFragmentManager hands out).
package android.support.v4.app;

public class h_2 extends FragmentManager {
    h_2(FragmentActivity activity, Fragment parent) {
        super(activity, parent);
    }
}
