// Stand-in for SimpleHUD (info.wangchen.simplehud): one small dialog with a message, a spinner while loading.
package info.wangchen.simplehud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Keeps one HUD dialog in a static field: every show first dismisses the previous one, gives up on
 * a null or finishing Activity context, then builds a rounded box with an optional spinner above
 * the white message. h() closes its dialog after 1000 ms unless a newer dialog has replaced it.
 */
public class SimpleHUD {
    private static Dialog dialog;

    public static void showLoadingMessage(Context context, String message, boolean cancelable) {
        show(context, message, cancelable, true);
    }

    // showErrorMessage: shown for a second.
    public static void h(Context context, String message) {
        if (show(context, message, true, false)) {
            final Dialog shown = dialog;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog == shown) {
                    dismiss();
                }
            }, 1000);
        }
    }

    // The app also dismisses from its network threads: each side works on its own reference.
    public static void dismiss() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    public static void d() {
        dismiss();
    }

    private static boolean show(Context context, String message, boolean cancelable, boolean loading) {
        dismiss();
        if (context == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        if (loading) {
            box.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        box.addView(text);
        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(box);
        shown.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        shown.setCancelable(cancelable);
        shown.show();
        dialog = shown;
        return true;
    }
}
