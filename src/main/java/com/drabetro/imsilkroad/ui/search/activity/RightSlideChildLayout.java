/*
 * Builds a full-screen panel that lists the string options for one filter type, fixed by the type
 * code (0, 1 or 2) and the list passed to the constructor. Type 0 shows a letter side bar and adds
 * floating letter headers, each built from the first pinyin letter of an item. Touching a letter
 * on the side bar scrolls to the first item with that initial. The adapter is attached in a posted
 * runnable. A tapped row reports its type, position and text to the SelectionCallback and then
 * asks it to dismiss. setOnCallBack must be called before any tap, because the close button and
 * item clicks both call the callback directly.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FloatingItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.util.PinyinUtil;
import com.drabetro.imsilkroad.widgets.SideBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 右侧弹出菜单子布局
 */

public class RightSlideChildLayout extends FrameLayout {

    TextView titleView;
    ImageView closeButton;
    RecyclerView recyclerView;
    SideBar sideBar;
    TextView letterHint;
    private Context context;
    /**
     * 0 国家
     * <p>
     * 1 行业
     * <p>
     * 2是时间
     */
    private int type;
    private List<String> items;
    private BaseRecyclerAdapter<String> adapter;
    private SelectionCallback callBack;
    /**
     * Maps the adapter position of the first item in each initial-letter group to that letter. It
     * is filled only for type 0 and passed to the decoration as header titles.
     */
    private Map<Integer, String> letterPositions = new HashMap<>();

    private FloatingItemDecoration decoration;
    private FullyLinearLayoutManager layoutManager;


    public RightSlideChildLayout(Context context, int type, List<String> items) {
        super(context);
        this.context = context;
        this.type = type;
        this.items = items;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_right_child, this);
        titleView = findViewById(R.id.layout_title);
        recyclerView = findViewById(R.id.rv_items);
        sideBar = findViewById(R.id.sidebar);
        letterHint = findViewById(R.id.letterText);
        closeButton = findViewById(R.id.cv_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing is left to the owner through the callback; this view never removes
                // itself.
                callBack.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        layoutManager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        /**
         * 首字母头部悬浮
         */
        switch (type) {
            case 0:
                titleView.setText("国家");
                sideBar.setVisibility(VISIBLE);
                break;
            case 1:
                titleView.setText("行业");
                sideBar.setVisibility(GONE);
                break;
            case 2:
                titleView.setText("时间");
                sideBar.setVisibility(GONE);
                break;
        }
        if (type == 0) {
            decoration = new FloatingItemDecoration(context, ContextCompat.getColor(context, R.color
                    .C_E1E1E1), 0.5f, 0.5f);
            // The header height is 40 dp converted to pixels for the current screen density.
            decoration.setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
            /**
             * 处理头部标签
             */
            Map<String, Integer> letterCounts = new LinkedHashMap<>();
            for (int i = 0; i < items.size(); i++) {
                // The key is the upper-cased first letter of the item's pinyin. A LinkedHashMap
                // keeps letters in first-seen order, so grouping assumes items that share an
                // initial are adjacent: a repeated letter only adds to the count of its first
                // group.
                String letter = PinyinUtil.toPinyin(items.get(i)).substring(0, 1).toUpperCase();
                if (letterCounts.containsKey(letter)) {
                    letterCounts.put(letter, letterCounts.get(letter) + 1);
                } else {
                    letterCounts.put(letter, new Integer(1));
                }
            }
            // This is a running offset, so each header lands at the sum of the counts of the
            // earlier letters. Example: initials A, A, B, C, C gives counts {A:2, B:1, C:2} and
            // positions {0:"A", 2:"B", 3:"C"}.
            int pisition = 0;
            for (String letter : letterCounts.keySet()) {
                letterPositions.put(pisition, letter);
                pisition = pisition + letterCounts.get(letter);
            }
            decoration.setTitles(letterPositions);
            recyclerView.addItemDecoration(decoration);
        }
        // setupAdapter runs later from the view's message queue rather than inside the
        // constructor.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                setupAdapter();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Returns -1 for a letter that no item starts with, so touching that letter leaves
                // the list where it is.
                int position = getPositionForLetter(s);
                if (position != -1) {
                    // With an offset of 0, the first item of the group is pinned to the top of the
                    // list; the fallback only brings the item into view.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });

        // The side bar shows the letter being touched in letterHint.
        sideBar.setTextView(letterHint);
    }


    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<String>(context, items, R.layout.item_more) {
            @Override
            public void convert(BaseRecyclerHolder holder, String str, int pos, boolean isScrolling) {
                holder.setText2(R.id.tv_more, str);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // position indexes items directly, because the same list backs the adapter.
                callBack.onItemSelected(type, position, items.get(position));
                callBack.dismiss();
            }
        });

    }


    /**
     * 根据字母显示首位置
     */
    public int getPositionForLetter(String letter) {
        // A null or empty list gives -1, which the side-bar listener ignores.
        if (items == null || items.isEmpty()) {
            return -1;
        }
        // Recomputes each item's pinyin initial in the same way as the header grouping and returns
        // the first match.
        for (int i = 0; i < items.size(); i++) {
            String l = PinyinUtil.toPinyin(items.get(i)).substring(0, 1).toUpperCase();
            if (l.equals(letter)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Implemented by the owner: onItemSelected receives the type code, the row index and its text,
     * and dismiss should close whatever window holds this view.
     */
    public interface SelectionCallback {
        void onItemSelected(int type, int position, String item);

        void dismiss();
    }


    public void setOnCallBack(SelectionCallback callBack) {
        this.callBack = callBack;
    }
}
