/*
 * Shows the country list in alphabetical sections with sticky letter headers and a side index bar,
 * and returns the tapped country to the caller. initView sets up the loading view, the layout
 * manager and the header decoration. initListener then fills countries from a preference cache or,
 * when the cache is empty, from the "getallcountry" request, which sorts the list and writes the
 * cache. Both paths end in initCountryList, which works out each letter's first row from the
 * pinyin initials, attaches the decoration and adapter, and wires the side bar to scroll to a
 * letter. Picking an item finishes with result code 8192 and a "country" extra.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FloatingItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.IndexComparator;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PinyinUtil;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.SideBar;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：选择国家
 */
public class ChooseCountryActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.rv_citys)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.txt_dialog)
    TextView txtDialog;

    private BaseRecyclerAdapter<String> adapter;
    private List<String> countries;
    private FullyLinearLayoutManager layoutManager;
    private FloatingItemDecoration itemDecoration;
    /**
     * Maps the row index where each initial letter's section starts to that letter; the decoration
     * draws a header above each of these rows.
     */
    private Map<Integer, String> letterPositions = new HashMap<>();

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_choose_country);
    }

    @Override
    protected void initView() {
        txtTitle.setText("选择国家");
        countries = new ArrayList<>();
        loadingView.showLoading();
        //设置recyclerview
        layoutManager = new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        //设置itemdecoration
        itemDecoration = new FloatingItemDecoration(activity, ContextCompat.getColor(activity, R.color.bg_page), 0.5f, 0.5f);
        // The header height is 40dp converted to pixels for the current screen density.
        itemDecoration.setHeaderHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
    }

    @Override
    protected void initListener() {
        // An empty or missing cache falls through to the network request.
        if (!StringUtils.isEmpty(PreferenceUtils.getString("countries"))) {
            // the cached value is the list's toString(), whose items are separated by ", "
            countries = Arrays.asList(PreferenceUtils.getString("countries").substring(1, PreferenceUtils.getString("countries").length() - 1).split(", "));
            // post defers the list setup to the UI thread's message queue; itemDecoration from
            // initView must already exist when it runs.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    initCountryList();
                    loadingView.showContent();
                }
            });
        } else {
            ApiClient.getInstance().requestPost(activity, "getallcountry", null, false, new HttpCallback() {
                @Override
                public void onFailure(String msg) {
                    // On failure or error only a message is shown and the loading view is never
                    // switched to content, so the screen stays in its loading state.
                    showMessage(msg);
                }

                @Override
                public void onError(String msg) {
                    showMessage(msg);
                }

                @Override
                public void onSuccess(String result, String msg) {
                    countries = JsonUtils.fromJsonArray(result, String.class);
                    // Sorting happens only on this path, but the cache is written after sorting,
                    // so the cached path reads an already sorted list.
                    Collections.sort(countries, new IndexComparator());
                    initCountryList();
                    loadingView.showContent();
                    // Saved in the "[a, b, c]" form, which is exactly what the cached branch
                    // strips and splits.
                    PreferenceUtils.putString2("countries", countries.toString());
                }
            });
        }

    }

    private void initCountryList() {
        // LinkedHashMap keeps letters in the order first met, so section starts come out in list
        // order; each value counts the rows that share that initial.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < countries.size(); i++) {
            // Each item's pinyin must be non-empty, or substring(0, 1) throws.
            String first = PinyinUtil.toPinyin(countries.get(i)).substring(0, 1).toUpperCase();
            if (map.containsKey(first)) {
                map.put(first, map.get(first) + 1);
            } else {
                map.put(first, 1);
            }
        }
        // count is the running row offset. Example: initials A, A, B, C, C, C give counts {A=2,
        // B=1, C=3} and starts {0=A, 2=B, 3=C}. This holds only when rows with the same initial
        // are adjacent, as they are after sorting.
        int count = 0;
        for (String key : map.keySet()) {
            letterPositions.put(count, key);
            count += map.get(key);
        }
        // Stores the map's toString form, such as {0=A, 2=B}, under "countries_key".
        PreferenceUtils.putString2("countries_key", letterPositions.toString());
        itemDecoration.setTitles(letterPositions);
        // The decoration needs the titles set just above before it draws any header.
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new BaseRecyclerAdapter<String>(activity, countries, R.layout.item_textselect_type_1) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.txt_type, item);
                // Every row hides its selection icon; the list is pick-and-return, with no
                // selected state.
                holder.setVisible(R.id.iv_select, false);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent();
                intent.putExtra("country", countries.get(position));
                // The caller reads the picked name from the "country" extra under result code
                // 8192, and finish returns it at once.
                setResult(8192, intent);
                finish();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means no country starts with the touched letter, and the list
                // then stays where it is.
                int position = getPositionForLetter(s);
                if (position != -1) {
                    // scrollToPositionWithOffset with offset 0 puts the section's first row at the
                    // top; other managers only guarantee that the row becomes visible.
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
        // The side bar shows the touched letter in txtDialog.
        sideBar.setTextView(txtDialog);
    }

    /**
     * Returns the first row whose upper-cased pinyin initial equals letter, found by a linear scan
     * over countries. It returns -1 for a null or empty list or when nothing matches, and letter
     * must be upper case to match. Example: with initials A, B, B, the letter B returns 1 and Z
     * returns -1.
     */
    public int getPositionForLetter(String letter) {
        if (countries == null || countries.isEmpty())
            return -1;
        for (int i = 0; i < countries.size(); i++) {
            String s = countries.get(i);
            String first = PinyinUtil.toPinyin(s).substring(0, 1).toUpperCase();
            if (first.equals(letter))
                return i;
        }
        return -1;
    }

    @Override
    @OnClick({R.id.iv_back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
        // Every click is reported to analytics after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
