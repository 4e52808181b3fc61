// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer): what a controller may ask of its player.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    boolean isPlaying();
}
