/*
 * Searches any model type within the "智讯" classify; the public no-argument constructor lets
 * Android recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchZhiXunFragment extends SearchAllFragment {
    public SearchZhiXunFragment() {
        super("0", "智讯");
    }

    public static SearchZhiXunFragment newInstance() {
        return new SearchZhiXunFragment();
    }
}
