// Stand-in for CustomAlertDialogue (stream.customalert, a CustomAlertViewDialogue fork): an alert or action sheet dialog built from the builder's texts, colours, items and listeners.
package stream.customalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds one dialog per Builder. a() lays out a white rounded box with an optional bold title,
 * message, item list and a row of buttons. It then sizes the window to widthRatio of the screen
 * width and places it at the bottom for ACTIONSHEET or in the centre otherwise. a0() builds only
 * if a() has not run yet, stores the dialog in the static field that getInstance and k0 return,
 * and shows it. A negative or positive button without a listener just dismisses the dialog, and
 * the cancel button always dismisses it. A colour of 0 falls back to dark grey; any other value is
 * resolved as a colour resource.
 */
public class CustomAlertDialogue extends Dialog {
    private static CustomAlertDialogue instance;

    private CustomAlertDialogue(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static CustomAlertDialogue getInstance() {
        return instance;
    }

    public static CustomAlertDialogue k0() {
        return getInstance();
    }

    public void t() {
        dismiss();
    }

    public enum Style { DIALOGUE, ACTIONSHEET }

    // Style under its obfuscated name.
    public static final class o {
        public static final Style DIALOGUE = Style.DIALOGUE;
    }

    // OnNegativeClicked
    public interface m {
        void a(View view, Dialog dialog);
    }

    // OnPositiveClicked
    public interface n {
        void a(View view, Dialog dialog);
    }

    public static class Builder {
        private final Context context;
        private Style style = Style.DIALOGUE;
        private String title, message, positiveText, negativeText, cancelText;
        private int messageColor, positiveColor, cancelColor;
        private float radius, negativeTextSize = 16, positiveTextSize = 16, widthRatio = 0.85f;
        private n onPositive;
        private m onNegative;
        private AdapterView.OnItemClickListener onItemClick;
        private ArrayList<String> others;
        private CustomAlertDialogue dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder Y(Style style) {
            return setStyle(style);
        }

        // setTitle
        public Builder Z(String title) {
            this.title = title;
            return this;
        }

        // setMessage
        public Builder M(String message) {
            this.message = message;
            return this;
        }

        // setMessageColor(colour resource)
        public Builder N(int colorRes) {
            messageColor = colorRes;
            return this;
        }

        // setPositiveText
        public Builder V(String text) {
            positiveText = text;
            return this;
        }

        // setPositiveColor(colour resource)
        public Builder U(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        // positive text size (sp)
        public Builder W(float size) {
            positiveTextSize = size;
            return this;
        }

        // setNegativeText
        public Builder O(String text) {
            negativeText = text;
            return this;
        }

        // negative text size (sp)
        public Builder P(float size) {
            negativeTextSize = size;
            return this;
        }

        // setCancelText
        public Builder J(String text) {
            cancelText = text;
            return this;
        }

        // setCancelColor(colour resource)
        public Builder I(int colorRes) {
            cancelColor = colorRes;
            return this;
        }

        // corner radius (dp)
        public Builder K(int radius) {
            this.radius = radius;
            return this;
        }

        // width as a share of the screen width
        public Builder X(float ratio) {
            widthRatio = ratio;
            return this;
        }

        // setOnPositiveClicked
        public Builder S(n listener) {
            onPositive = listener;
            return this;
        }

        // setOnNegativeClicked
        public Builder R(m listener) {
            onNegative = listener;
            return this;
        }

        // for the action sheet's items
        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            onItemClick = listener;
            return this;
        }

        public Builder Q(AdapterView.OnItemClickListener listener) {
            return setOnItemClickListener(listener);
        }

        // setOthers: the action sheet's items
        public Builder T(ArrayList<String> others) {
            this.others = others;
            return this;
        }

        // setDecorView: the blurred backdrop is not drawn here.
        public Builder L(View decorView) {
            return this;
        }

        // build
        public Builder a() {
            dialog = new CustomAlertDialogue(context);
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(radius * dp);
            box.setBackground(background);
            if (title != null) {
                text(box, title, 18, 0, null).setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (message != null) {
                text(box, message, 15, messageColor, null);
            }
            if (others != null) {
                ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, others));
                list.setOnItemClickListener(onItemClick);
                box.addView(list);
            }
            LinearLayout buttons = new LinearLayout(context);
            box.addView(buttons);
            if (negativeText != null) {
                text(buttons, negativeText, negativeTextSize, 0,
                        v -> { if (onNegative != null) onNegative.a(v, dialog); else dialog.dismiss(); });
            }
            if (positiveText != null) {
                text(buttons, positiveText, positiveTextSize, positiveColor,
                        v -> { if (onPositive != null) onPositive.a(v, dialog); else dialog.dismiss(); });
            }
            if (cancelText != null) {
                text(buttons, cancelText, 16, cancelColor, v -> dialog.dismiss());
            }
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(style == Style.ACTIONSHEET ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * widthRatio),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            return this;
        }

        // show
        public Dialog a0() {
            if (dialog == null) {
                a();
            }
            instance = dialog;
            dialog.show();
            return dialog;
        }

        private TextView text(LinearLayout parent, String text, float sp, int colorRes, View.OnClickListener click) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(sp);
            view.setGravity(Gravity.CENTER);
            int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(colorRes != 0 ? context.getColor(colorRes) : Color.DKGRAY);
            view.setOnClickListener(click);
            parent.addView(view, click != null ? new LinearLayout.LayoutParams(0, -2, 1) : new LinearLayout.LayoutParams(-1, -2));
            return view;
        }
    }
}
