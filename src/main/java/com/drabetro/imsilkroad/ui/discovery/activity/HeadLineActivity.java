/*
 * Shows a vertical list screen with a fixed title, built from a local list of eight entries rather
 * than fetched data, with one item layout per entry. initContentView styles the status bar and
 * sets the layout. initView then fills the title, the list and the adapter, while initData does
 * nothing. A click on the back view closes the screen, and every click is passed to the analytics
 * tracker.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HeadLineActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter. The adapter's convert reads its size, so it must hold the same
     * items the adapter shows.
     */
    private List<String> dataList;
    private BaseRecyclerAdapter<String> adapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Status bar styling is set up before setContentView inflates the layout.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_headline);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        txtTitle.setText("丝路头条");
        dataList = new ArrayList<>();
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));

        // Rows bind no content of their own; convert only toggles the divider. With eight entries,
        // positions 0 to 6 show view_line and position 7 hides it.
        adapter = new BaseRecyclerAdapter<String>(activity, dataList, R.layout.item_head_line) {
            @Override
            public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {
                // the last item has no divider line
                if (dataList.size() - 1 == position) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only iv_left is acted on; any other id falls through to the tracking call.
        if (v.getId() == R.id.iv_left) {
            this.finish();
        }
        // Tracking runs for every click, including a back click after finish has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
