/*
 * Reuses the inherited article list for one category id, and replaces the inherited showLoading
 * with a posted EventBus message to its host.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import com.drabetro.imsilkroad.callback.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 案例分类下的文章（intellectualist 按 catid），MenuCasesActivity 的一页
 */
public class CasesArticleFragment extends PropertyArticleFragment {

    /**
     * Sets catId straight on the new instance, so the value is in place before the fragment is
     * attached or loads anything.
     */
    public static CasesArticleFragment newInstance(int catId) {
        CasesArticleFragment fragment = new CasesArticleFragment();
        fragment.catId = catId;
        return fragment;
    }

    /**
     * Public entry the host can call to run the inherited refresh; isRefresh is passed through
     * unchanged.
     */
    public void refreshData(boolean isRefresh) {
        refresh(isRefresh);
    }

    // MenuCasesActivity stops its refresh layout on 10003.
    @Override
    public void showLoading() {
        EventBus.getDefault().post(new MessageEvent(10003, ""));
    }
}
