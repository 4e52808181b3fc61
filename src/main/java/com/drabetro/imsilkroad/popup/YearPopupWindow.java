/*
 * Builds its options in create, which has to run before the popup is shown through PopupWindow's
 * own show methods, and reports the picked position to the listener.
 */
package com.drabetro.imsilkroad.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drabetro.imsilkroad.ui.consult.bean.GBReportBean;

import java.util.List;

// Edition choice of a country report: one "<year>版" per report.
public class YearPopupWindow extends PopupWindow {
    private final Context context;
    private final List<GBReportBean> reports;
    private final OnYearSelectListener listener;

    public YearPopupWindow(Context context, List<GBReportBean> reports, OnYearSelectListener listener) {
        super(context);
        this.context = context;
        this.reports = reports;
        this.listener = listener;
    }

    public void create() {
        String[] years = new String[reports.size()];
        // One label per report in list order, so the reported position indexes reports; an empty
        // list gives an empty popup, and a null year shows as "null版".
        for (int i = 0; i < years.length; i++) {
            years[i] = reports.get(i).getYear() + "版";
        }
        setContentView(ChartTypePopup.optionList(context, years, this, listener));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Also serves ChartTypePopup.optionList as its generic index callback.
     */
    public interface OnYearSelectListener {
        void onYearSelect(int position);
    }
}
