/*
 * Searches any model type within the "资讯" classify; the public no-argument constructor lets
 * Android recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchInformationFragment extends SearchAllFragment {
    public SearchInformationFragment() {
        super("0", "资讯");
    }

    public static SearchInformationFragment newInstance() {
        return new SearchInformationFragment();
    }
}
