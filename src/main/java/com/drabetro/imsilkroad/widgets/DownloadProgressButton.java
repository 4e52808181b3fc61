/*
 * A text button whose label and fill follow a download state. setState picks the text and text
 * color, and setProgress clamps the value and refreshes through setState. onDraw paints a blue bar
 * under the text: partial while downloading, full in every other state.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

// Update button: 0 idle, 1 downloading (fills with the progress), 3 finished.
public class DownloadProgressButton extends TextView {
    /**
     * Writing this field directly skips the text update; setState keeps the field and the label in
     * step.
     */
    public int state;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setColor(Color.parseColor("#4585F5"));
        setState(0);
    }

    public void setState(int state) {
        this.state = state;
        // Any state other than 1 and 3, such as 0 or 2, shows the update text.
        setText(state == 3 ? "立即安装" : state == 1 ? "下载中 " + progress + "%" : "立即更新");
        setTextColor(state == 1 ? Color.DKGRAY : Color.WHITE);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        setState(state);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 px wide button at 45% fills 90 px; every other state fills the whole width.
        float filled = state == 1 ? getWidth() * progress / 100f : getWidth();
        canvas.drawRect(0, 0, filled, getHeight(), paint);
        super.onDraw(canvas);
    }
}
