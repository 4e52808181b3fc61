/*
 * Searches only the "data" model type, in any classify; the public constructor lets Android
 * recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchDataFragment extends SearchAllFragment {
    public SearchDataFragment() {
        super("data", "0");
    }

    public static SearchDataFragment newInstance() {
        return new SearchDataFragment();
    }
}
