/*
 * Runs the search entry screen: it keeps a persisted list of recent keywords, shows hot keywords
 * fetched from the server, and opens SearchResultActivity1 with the chosen keyword. Every way of
 * starting a search (the keyboard search action, a history tap or a hot tap) follows the same
 * path: start the result screen, report the keyword to the server, then move it to the front of
 * the history. The history lives in historyList and in the "historylist" preference as
 * comma-joined text, and each change rewrites that preference and refreshes historyAdapter and the
 * history section's visibility.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FlowLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.RecyclerViewDivider;
import com.drabetro.imsilkroad.recycleviewutil.SpaceItemDecoration;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    SearchEditText etSearch;

    //搜索历史
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.txt_all_clear)
    TextView txtAllClear;
    @BindView(R.id.line)
    View line;

    //热门搜索
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rl)
    RelativeLayout rl;

    //搜索历史列表数据
    private List<String> historyList;
    //热门搜索列表数据
    private List<String> hotList;

    /**
     * Layout params of the hot-search container, cast to LinearLayout.LayoutParams, so rl's parent
     * must be a LinearLayout; its height is reset once the hot tags are laid out.
     */
    private LinearLayout.LayoutParams rlLayoutParams;

    private BaseRecyclerAdapter<String> historyAdapter;
    private BaseRecyclerAdapter<String> hotAdapter;

    /**
     * Kept as a field so the posted runnable in initHotList can read the total height of the
     * wrapped hot tags.
     */
    private FlowLayoutManager flowLayoutManager;

    /**
     * 删除历史记录里的其中一条数据
     */
    private void removeHistory(String str) {
        // Drops only the first entry equal to str, then rewrites the whole preference from what
        // remains, e.g. [a,b] becomes "a,b,".
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (str.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
        }
        // Unlike the check above, this loop assumes historyList is non-null.
        StringBuilder keywords = new StringBuilder();
        for (int i = 0; i < historyList.size(); i++) {
            keywords.append(historyList.get(i) + ",");
        }
        PreferenceUtils.putString2("historylist", keywords.toString());
    }

    /**
     * Must run after historyAdapter is created in initView, since it registers the history click
     * listener on that adapter.
     */
    private void initListeners() {
        //点击键盘上的搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Input that is blank after trimming starts no search, but a non-blank keyword is
                // passed on untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                    if (!StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        intent = new Intent(activity, SearchResultActivity1.class);
                        intent.putExtra("keyword", etSearch.getText().toString());
                        startActivity(intent);
                        reportKeyword(etSearch.getText().toString());
                        addHistory(etSearch.getText().toString());
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });

        //点击搜索历史里的某一条历史记录
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Puts the tapped keyword in the box with the cursor at its end, then searches
                // with the same three steps as the keyboard action.
                etSearch.setText(historyList.get(position));
                etSearch.setSelection(historyList.get(position).length());
                intent = new Intent(activity, SearchResultActivity1.class);
                intent.putExtra("keyword", etSearch.getText().toString());
                startActivity(intent);
                reportKeyword(etSearch.getText().toString());
                addHistory(etSearch.getText().toString());
            }
        });
    }

    /**
     * 搜索关键字上报
     */
    private void reportKeyword(String keywords) {
        // An empty keyword sends no request.
        if (StringUtils.isEmpty(keywords)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("name", keywords);
        // The callbacks are empty, so the report's result does not affect the screen.
        ApiClient.getInstance().requestPost(activity, "enteringkeyword", param, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String flag, String data) {

            }
        });
    }

    /**
     * Moves str to the front of the history, keeping at most six entries; e.g. [a,b,c,d,e,f] plus
     * "x" gives [x,a,b,c,d,e], and re-adding "c" to [a,b,c] gives [c,a,b].
     */
    private void addHistory(String str) {
        if (StringUtils.isEmpty(str)) {
            return;
        }
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (str.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            // Inserting after the duplicate removal keeps each keyword at most once and puts the
            // newest first.
            historyList.add(0, str);
            // Only one entry can be over the limit here, so removing the last one restores the cap
            // of six.
            if (historyList.size() > 6) {
                historyList.remove(historyList.size() - 1);
            }
            // Each entry is written with a trailing comma, e.g. "x,a,b,"; String.split drops the
            // trailing empty piece when the list is read back.
            StringBuilder keywords = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                keywords.append(historyList.get(i) + ",");
            }
            PreferenceUtils.putString2("historylist", keywords.toString());

        } else {
            //无历史记录
            historyList.add(0, str);
            // A first entry is stored without a comma, which reads back as the same one-item list.
            PreferenceUtils.putString2("historylist", str.toString());
        }
        // The visibility is updated before the adapter is refreshed so the section matches the new
        // size.
        updateHistoryVisibility();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Called from the hot-search success callback, after hotList has been filled, so the adapter
     * starts with the full list.
     */
    private void initHotList() {
        //热门数据
        hotAdapter = new BaseRecyclerAdapter<String>
                (activity, hotList, R.layout.item_hot_search) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText2(R.id.tv, item);
            }
        };
        rvHot.setAdapter(hotAdapter);

        // Posting defers the height read until after layout, when the flow layout manager has
        // measured the tags; the container becomes that total height plus 50 pixels.
        rvHot.post(new Runnable() {
            @Override
            public void run() {
                rlLayoutParams.height = flowLayoutManager.getTotalHeight() + 50;
                rl.setLayoutParams(rlLayoutParams);
                String log = "initView: " + flowLayoutManager.getTotalHeight();
            }
        });

        //热门搜索列表点击事件
        hotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                etSearch.setText(hotList.get(position));
                etSearch.setSelection(hotList.get(position).length());
                intent = new Intent(activity, SearchResultActivity1.class);
                intent.putExtra("keyword", etSearch.getText().toString());
                startActivity(intent);
                reportKeyword(etSearch.getText().toString());
                addHistory(etSearch.getText().toString());
            }
        });
    }

    /**
     * An empty history hides the whole section; with one to three entries the clear-all link and
     * divider stay hidden, and they appear only from four entries up.
     */
    private void updateHistoryVisibility() {
        if (historyList.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            if (historyList.size() < 4) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                txtAllClear.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                rvHistory.setVisibility(View.VISIBLE);
                txtAllClear.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initListener() {
        // Fetches the hot keywords; its success callback relies on hotList having been created in
        // initView.
        ApiClient.getInstance().requestPost(activity, "gethotsearch", null, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                SearchActivity.this.showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                SearchActivity.this.showMessage(msg);
            }

            @Override
            public void onSuccess(String flag, String data) {
                // Clearing first means a repeated success replaces the hot keywords instead of
                // appending to them.
                hotList.clear();
                try {
                    // The array is parsed from the flag argument, and each element's "name" field
                    // is taken; a parse failure keeps whatever names were added before it.
                    JSONArray array = new JSONArray(flag);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        hotList.add(jsonObject.optString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is built even when parsing fails, so the hot list may be empty.
                initHotList();
            }
        });
    }

    @Override
    protected void initView() {
        // Both lists exist before any adapter or callback touches them.
        historyList = new ArrayList<>();
        hotList = new ArrayList<>();
        rlLayoutParams = (LinearLayout.LayoutParams) rl.getLayoutParams();

        // Nested scrolling is off and fixed size is set on both lists.
        rvHistory.setNestedScrollingEnabled(false);
        rvHistory.setHasFixedSize(true);
        rvHistory.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvHistory.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(activity, R.color.color_efefef)));

        rvHot.setNestedScrollingEnabled(false);
        rvHot.setHasFixedSize(true);
        // The flow layout manager wraps hot tags across rows, with 10dp spacing from the item
        // decoration.
        flowLayoutManager = new FlowLayoutManager();
        rvHot.setLayoutManager(flowLayoutManager);
        rvHot.addItemDecoration(new SpaceItemDecoration(ColorUtils.dp2px(activity, 10f)));

        //历史搜索
        if (!StringUtils.isEmpty(PreferenceUtils.getString("historylist"))) {
            // Replaces historyList with the saved entries before the adapter is built from it; a
            // keyword that itself contains a comma reads back as separate entries.
            String str = PreferenceUtils.getString("historylist");
            String[] arr = str.split(",");
            historyList = new ArrayList<>(Arrays.asList(arr));
        }
        // Sets the section's visibility from the loaded history before the adapter is attached.
        updateHistoryVisibility();

        // Each row shows a keyword and a delete button that removes that row's entry.
        historyAdapter = new BaseRecyclerAdapter<String>(activity, historyList, R.layout.item_history_search) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText2(R.id.tv, item);
                holder.setOnClickListener2(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Removes by the position the row was bound with, refreshes the list and
                        // visibility, then removeHistory drops the first entry equal to item and
                        // rewrites the preference.
                        historyList.remove(position);
                        notifyDataSetChanged();
                        updateHistoryVisibility();
                        removeHistory(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rvHistory.setAdapter(historyAdapter);

        // Placed after the adapter assignment because initListeners registers on historyAdapter.
        initListeners();
    }

    @OnClick({R.id.txt_all_clear, R.id.img_back})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_all_clear:
                // Clear-all empties both the stored preference and the in-memory list, then hides
                // the section directly.
                PreferenceUtils.putString2("historylist", "");
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                llHistory.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
