/*
 * Draws section headers for a linear list. g gives positions in titles a top inset of headerHeight
 * and all others dividerHeight. drawHeaders paints a white bar with the title or a thin divider
 * above each visible child, and k paints a sticky header for the section of the position b2
 * returns. When the next position starts another section and its item nears the top, the sticky
 * header moves up with it.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.n {

    /**
     * Keys are positions that start a section; a title covers its position and each following one
     * up to the next key.
     */
    private Map<Integer, String> titles = new HashMap<>();

    /**
     * Text color strings keyed by position, parsed with Color.parseColor when a header is drawn.
     */
    private Map<Integer, String> colors = new HashMap<>();

    // header
    private Drawable divider;
    private int headerHeight;
    private int dividerHeight;
    private Paint backgroundPaint;

    // text
    private Paint textPaint;
    private Context context;
    private float textHeight;
    private float fontDescent;
    private boolean enabled = true;


    public FloatingItemDecoration(
            Context context, int headerColor, float headerHeight, float
            dividerHeight
    ) {
        divider = new ColorDrawable(headerColor);

        // Converted from dp once and truncated to int; for example 30 dp at a density of 3 becomes
        // 90 px.
        this.headerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, headerHeight, context.getResources()
                        .getDisplayMetrics()
        );
        this.dividerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
                context.getResources().getDisplayMetrics()
        );

        initPaints(context);
    }

    private void drawHeaders(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            RecyclerView.p params = (RecyclerView.p) child
                    .getLayoutParams();

            int position = params.a();

            if (!titles.containsKey(position)) {
                // The divider band is dividerHeight pixels tall and ends just above the child's
                // top margin.
                int top = child.getTop() - params.topMargin - dividerHeight;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            } else {
                int top = child.getTop() - params.topMargin - headerHeight;
                int bottom = top + headerHeight;
                canvas.drawRect(left, top, right, bottom, backgroundPaint);
                float x = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                                .getDisplayMetrics()
                );
                // Centres the text in the bar: with bottom 190, headerHeight 90, textHeight 50 and
                // descent 10, the baseline is 190 - 20 - 10 = 160.
                float y = bottom - (headerHeight - textHeight) / 2 -
                        fontDescent;

                if (colors.size() > 0) {
                    // setColor changes the shared text paint, so the color stays for later titles
                    // and the sticky header until another header changes it.
                    textPaint.setColor(Color.parseColor(colors.get(position)));
                }
                canvas.drawText(
                        titles.get(position), x, y,
                        textPaint
                );
            }
        }
    }

    private String findHeaderTitle(int position) {
        // Example: with titles at 0 and 5, position 3 yields the title at 0 and position 7 the one
        // at 5; with no key at or below the position, null is returned.
        while (position >= 0) {
            if (titles.containsKey(position)) {
                return titles.get(position);
            }
            position--;
        }
        return null;
    }

    private void initPaints(Context context) {
        this.context = context;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 14, context
                                .getResources().getDisplayMetrics()
                )
        );
        textPaint.setColor(ContextCompat.getColor(context, 2131034178));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        textHeight = metrics.bottom - metrics.top;
        fontDescent = metrics.bottom;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void g(
            Rect outRect, View view,
            RecyclerView parent,
            RecyclerView.z state
    ) {
        super.g(outRect, view, parent, state);

        // titles keys are matched against this adapter position, so the map must use the same
        // positions.
        int position = parent.h0(view).getAdapterPosition();

        if (titles.containsKey(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    @Override
    public void i(
            Canvas canvas, RecyclerView parent,
            RecyclerView.z state
    ) {
        super.i(canvas, parent, state);
        drawHeaders(canvas, parent);
    }

    @Override
    public void k(
            Canvas canvas,
            RecyclerView parent,
            RecyclerView.z state
    ) {
        super.k(canvas, parent, state);
        if (!enabled) return;

        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent
                .getLayoutManager();

        int position = layoutManager.b2();

        if (position == -1) {
            return;
        }

        String title = findHeaderTitle(position);

        if (TextUtils.isEmpty(title)) return;

        boolean flag = false;
        if ((findHeaderTitle(position + 1) != null) && !title.equals(
                findHeaderTitle(
                        position + 1))) {
            View child = parent.Y(position).a;

            // Example: headerHeight 90, child top -40 and measured height 100 give a bottom of 60,
            // so the canvas moves up by 30 and the header's lower edge meets the item's bottom.
            if ((child.getTop() + child
                    .getMeasuredHeight()) < headerHeight) {
                // This save and the restore at the end are paired through flag, so the translation
                // never leaks into later drawing.
                canvas.save();
                flag = true;
                canvas.translate(
                        0,
                        child.getTop() + child.getMeasuredHeight() -
                                headerHeight
                );
            }
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = top + headerHeight;
        canvas.drawRect(left, top, right, bottom, backgroundPaint);

        float x = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                        .getDisplayMetrics()
        );
        float y = bottom - (headerHeight - textHeight) / 2 - fontDescent;
        canvas.drawText(title, x, y, textPaint);

        if (flag) {
            canvas.restore();
        }
    }

    public void setTitles(Map<Integer, String> titles) {
        this.titles.clear();
        // Entries are copied, so later changes to the caller's map do not reach this decoration.
        this.titles.putAll(titles);
    }

    public void setHeaderHeight(int headerHeight) {
        // Stored as given, without the dp conversion the constructor applies.
        this.headerHeight = headerHeight;
    }

}
