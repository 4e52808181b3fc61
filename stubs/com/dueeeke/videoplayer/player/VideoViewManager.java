// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer): knows the player that plays now (players whose config adds them).
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView mPlayer;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void setCurrentVideoPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public IjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }

    public void stopPlayback() {
        if (mPlayer != null) mPlayer.stopPlayback();
    }

    /** Leaves full screen if the current player is in it; true if it was. */
    public boolean onBackPressed() {
        if (mPlayer == null || !mPlayer.isFullScreen()) return false;
        mPlayer.stopFullScreen();
        return true;
    }
}
