// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner): shows its pages through their holders, an indicator dot per page, reports page clicks; turning is a kept flag.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    /** PageIndicatorAlign under its short name. */
    public static final class b_2 {
        public static final PageIndicatorAlign CENTER_HORIZONTAL = PageIndicatorAlign.CENTER_HORIZONTAL;
    }

    private final FrameLayout pageHolder;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private int[] indicatorIds;
    private int current;
    private PageIndicatorAlign align = PageIndicatorAlign.CENTER_HORIZONTAL;
    private OnItemClickListener listener;
    private boolean canLoop = true, manualPageable = true, turning;
    private long autoTurningTime;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageHolder = new FrameLayout(context);
        addView(pageHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        pages.clear();
        for (int i = 0; data != null && i < data.size(); i++) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, data.get(i));
            final int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
            pages.add(page);
        }
        current = 0;
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        showPage();
        return this;
    }

    public ConvenientBanner<T> j(com.bigkoo.convenientbanner.b.a_2 creator, List<T> data) {
        return setPages(creator, data);
    }

    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicator.removeAllViews();
        for (int i = 0; i < pages.size(); i++) indicator.addView(new ImageView(getContext()));
        showPage();
        return this;
    }

    public ConvenientBanner<T> h(int[] ids) {
        return setPageIndicator(ids);
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        this.align = align;
        int gravity = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        return this;
    }

    public ConvenientBanner<T> i(PageIndicatorAlign align) {
        return setPageIndicatorAlign(align);
    }

    /** setPointViewVisible */
    public ConvenientBanner<T> k(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Only the period and the flag are kept, and no page ever advances; the library turns
        // pages on a timer while turning.
        this.autoTurningTime = autoTurningTime;
        turning = true;
        return this;
    }

    public ConvenientBanner<T> l(long autoTurningTime) {
        return startTurning(autoTurningTime);
    }

    public void setCanLoop(boolean canLoop) {
        // Looping and manual paging are kept as flags and affect nothing in this stub, whereas the
        // library applies them to its pager.
        this.canLoop = canLoop;
    }

    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConvenientBanner<T> g(com.bigkoo.convenientbanner.listener.a_2 listener) {
        return setOnItemClickListener(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    /** Turns to a page, as turning or a swipe does. */

    private void showPage() {
        pageHolder.removeAllViews();
        if (!pages.isEmpty()) pageHolder.addView(pages.get(current), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; indicatorIds != null && i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }
}
