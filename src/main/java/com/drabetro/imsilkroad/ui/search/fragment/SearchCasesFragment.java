/*
 * Searches any model type within the "案例" classify; the public no-argument constructor lets
 * Android recreate it.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

public class SearchCasesFragment extends SearchAllFragment {
    public SearchCasesFragment() {
        super("0", "案例");
    }

    public static SearchCasesFragment newInstance() {
        return new SearchCasesFragment();
    }
}
