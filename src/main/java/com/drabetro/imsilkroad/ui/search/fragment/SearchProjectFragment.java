/*
 * Searches only the "project" model type, in any classify; the public constructor lets Android
 * recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchProjectFragment extends SearchAllFragment {
    public SearchProjectFragment() {
        super("project", "0");
    }

    public static SearchProjectFragment newInstance() {
        return new SearchProjectFragment();
    }
}
