/*
 * View callbacks for discovery comments, each receiving a raw string for replies, praise, reply
 * results or errors.
 */
package com.drabetro.imsilkroad.ui.discovery.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface DiscoveryCommentView extends MvpView {
    void showReplies(String object);

    void showPraise(String object);

    void showReplyResult(String object);

    void showCommentError(String object);

}
