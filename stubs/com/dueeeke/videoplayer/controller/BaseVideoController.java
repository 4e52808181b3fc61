// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer): a controller view over the player, inflated from getLayoutId(), told the play state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {
    protected MediaPlayerControl mMediaPlayer;
    protected int mPlayState;

    public BaseVideoController(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of IjkVideoView.STATE_*. */
    public void setPlayState(int playState) {
        mPlayState = playState;
    }
}
