// Stand-in for SimpleHUD (info.wangchen.simplehud): SimpleHUD under its obfuscated name.
package info.wangchen.simplehud;

import android.content.Context;

public class a_2 {
    public static void i(Context context, String message, boolean cancelable) {
        SimpleHUD.showLoadingMessage(context, message, cancelable);
    }

    public static void d() {
        SimpleHUD.dismiss();
    }
}
