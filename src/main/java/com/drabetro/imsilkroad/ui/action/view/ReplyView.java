/*
 * View contract that receives the text outcome of a reply action.
 */
package com.drabetro.imsilkroad.ui.action.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ReplyView extends MvpView {

    public void showReplyResult(String info);
}
