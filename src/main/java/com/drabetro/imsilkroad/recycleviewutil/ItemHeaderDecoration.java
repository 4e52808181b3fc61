/*
 * In k, it takes the position the layout manager reports, or 0 when that manager is not a
 * LinearLayoutManager. It draws a band titleHeight tall across the padded width with that
 * position's titleName, then reports a change of tag to checkListener. data has to line up
 * position for position with the parent's items, since positions index it directly.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.drabetro.imsilkroad.ui.discovery.adapter.ItemCheckListener;
import com.drabetro.imsilkroad.ui.discovery.bean.RightBean;

import java.util.List;

// Sticky section title over a sectioned list; reports the section (tag) that scrolls to the top.
public class ItemHeaderDecoration extends RecyclerView.n {
    /**
     * Static, so every instance shares it; setCurrentTag stores a tag so that a later draw showing
     * that same tag calls no listener.
     */
    private static String currentTag = "0";
    private List<RightBean> data;
    private ItemCheckListener checkListener;
    /**
     * 40dp in pixels, e.g. density 3.0 gives 120.
     */
    private final int titleHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemHeaderDecoration(Context context, List<RightBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (40 * density);
        background.setColor(Color.parseColor("#F7F7F7"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextSize(14 * density);
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setData(List<RightBean> data) {
        this.data = data;
    }

    public void setCheckListener(ItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void k(Canvas canvas, RecyclerView parent, RecyclerView.z state) {
        int pos = parent.getLayoutManager() instanceof LinearLayoutManager ? ((LinearLayoutManager) parent.getLayoutManager()).b2() : 0;
        // Draws and reports nothing when data is missing, the position falls outside data, or the
        // parent returns null for it.
        if (data == null || pos < 0 || pos >= data.size() || parent.Y(pos) == null) {
            return;
        }
        String tag = data.get(pos).getTag();
        View child = parent.Y(pos).a;
        // Pushed when the next item starts another tag and this child's bottom is above
        // titleHeight; e.g. titleHeight 80, top -50 and height 100 give a bottom of 50, so the
        // band moves up by 30, and with zero top padding its bottom meets the child's bottom.
        boolean pushed = pos + 1 < data.size() && !TextUtils.equals(tag, data.get(pos + 1).getTag())
                && child.getHeight() + child.getTop() < titleHeight;
        if (pushed) {
            canvas.save();
            canvas.translate(0, child.getHeight() + child.getTop() - titleHeight);
        }
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + titleHeight, background);
        // A baseline at mid-height minus half of descent plus ascent centers the text vertically,
        // since ascent is negative.
        canvas.drawText(data.get(pos).getTitleName(), parent.getPaddingLeft() + titleHeight / 4f,
                parent.getPaddingTop() + titleHeight / 2f - (text.descent() + text.ascent()) / 2, text);
        if (pushed) {
            canvas.restore();
        }
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (checkListener != null) {
                // Tags go through Integer.parseInt, so they have to be decimal integers.
                checkListener.onItemChanged(Integer.parseInt(tag), false);
            }
        }
    }
}
