/*
 * Searches any model type within one report classify; the public no-argument constructor lets
 * Android recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchReportFragment extends SearchAllFragment {
    public SearchReportFragment() {
        super("0", "国家投资风险报告");
    }

    public static SearchReportFragment newInstance() {
        return new SearchReportFragment();
    }
}
