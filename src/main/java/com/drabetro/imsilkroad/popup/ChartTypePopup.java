/*
 * Dropdown popup listing three chart types; setUp, or its alias createPopup, has to run before
 * showAt or showAtAnchor, which both end in showAsDropDown. The option column comes from
 * optionList, which YearPopupWindow reuses, and a pick reaches the ChartTypeListener as an index
 * into TYPES.
 */
package com.drabetro.imsilkroad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

// Chart type choice: 0 line, 1 bar, 2 pie.
public class ChartTypePopup extends PopupWindow {
    private static final String[] TYPES = {"折线图", "柱状图", "饼状图"};
    private final Context context;
    private final ChartTypeListener listener;

    public ChartTypePopup(Context context, ChartTypeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public void setUp() {
        // The method reference adapts ChartTypeListener to OnYearSelectListener, so a picked index
        // from 0 to 2 arrives at onChartTypeSelected.
        setContentView(optionList(context, TYPES, this, listener::onChartTypeSelected));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets back or a touch outside dismiss the popup; older
        // platform versions need a background drawable before outside touches will dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void createPopup() {
        setUp();
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }

    public void showAtAnchor(View anchor) {
        showAt(anchor);
    }

    // A column of options; a click dismisses the popup and reports the option's index.
    static LinearLayout optionList(Context context, String[] items, PopupWindow popup, YearPopupWindow.OnYearSelectListener onPick) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels; e.g. density 2.0 gives 24, so each option gets 24px top and bottom and
        // 48px left and right padding.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            // Copied to a final local so each click listener reports its own option.
            final int index = i;
            item.setOnClickListener(v -> {
                popup.dismiss();
                onPick.onYearSelect(index);
            });
            list.addView(item);
        }
        return list;
    }

    // Implementations override one of the two names.
    public interface ChartTypeListener {
        /**
         * Default chain: an implementation overriding only onTypeSelected is reached through this
         * method, one overriding neither gets a no-op, and overriding this one bypasses
         * onTypeSelected.
         */
        default void onChartTypeSelected(int chartType) {
            onTypeSelected(chartType);
        }

        default void onTypeSelected(int type) {
        }
    }
}
