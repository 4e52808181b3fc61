/*
 * Video player controller built in code. A full-size, center-cropped cover image carries a white
 * play-time label in its bottom-end corner. Cover and label show while the player is idle and hide
 * in every other state. Tapping anywhere toggles the player between playing and paused. The
 * three-argument constructor fills the label, and callers load the cover image through getThumb.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;

// Video controller: the cover image (with the play time) until playback starts; a tap plays or pauses.
public class StandardVideoController1 extends BaseVideoController {
    private ImageView thumb;
    private TextView duration;

    public StandardVideoController1(Context context) {
        super(context);
    }

    public StandardVideoController1(Context context, String contentId, String playtime) {
        this(context);
        duration.setText(playtime);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource id is given; every child view is created in initView.
        return 0;
    }

    @Override
    protected void initView() {
        thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        duration = new TextView(getContext());
        duration.setTextColor(Color.WHITE);
        duration.setPadding(16, 8, 16, 8);
        addView(duration, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // A tap while no player is set does nothing.
        setOnClickListener(v -> {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                }
            }
        });
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // STATE_IDLE brings the cover back. Any other state, including preparing and error, hides
        // both the cover and the label.
        if (playState == IjkVideoView.STATE_IDLE) {
            resetView();
        } else {
            thumb.setVisibility(GONE);
            duration.setVisibility(GONE);
        }
    }

    // Back to the cover, as before playback.
    public void resetView() {
        thumb.setVisibility(VISIBLE);
        duration.setVisibility(VISIBLE);
    }
}
