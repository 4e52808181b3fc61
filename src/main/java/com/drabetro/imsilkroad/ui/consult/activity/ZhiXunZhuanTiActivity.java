/*
 * Builds a screen with a collapsing header and a fixed list of twelve rows. initParams sets the
 * layout, and initView then sets up a transparent status bar, the scroll listener and the list.
 * The app bar's vertical offset drives the whole header: past a threshold it switches the scrim
 * colour and the back icon, and at every offset it sets the alpha of the title text colour and the
 * toolbar background in proportion to how far the bar has collapsed. initListener does nothing;
 * the back click arrives through the @OnClick binding.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ZhiXunZhuanTiActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader classicsHeader;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept so the status bar settings applied in initView stay tied to this activity.
     */
    private ImmersionBar immersionBar;
    private BaseRecyclerAdapter<String> adapter;
    private List<String> items;

    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_zhixunzhuanti);
    }

    @Override
    protected void initView() {
        immersionBar = ImmersionBar.with(this);
        // The status bar is transparent and the toolbar is passed to titleBar, so the toolbar is
        // laid out clear of the status bar while the header draws behind it.
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(toolbar);
        immersionBar.statusBarDarkFont(true, 0.0f)
                .init();

        txtTitle.setText("“一带一路”五周年建设成果丰硕 国际智库 高度评价");
        // The title starts hidden and is shown by the offset listener once the app bar reports an
        // offset.
        txtTitle.setVisibility(View.GONE);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The threshold is 150dp converted to pixels minus the toolbar height. With a density
            // of 3 and a 168px toolbar it is 450 - 168 = 282, so an offset of -300 switches to the
            // deep scrim and the first back icon, and -200 keeps the light scrim.
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // 偏移比例=verticalOffset/scrollRange

                if (Math.abs(verticalOffset)
                        >= DensityUtil.dp2px(150.0F) - toolbar.getHeight()) {
                    collapsingToolbarLayout.setContentScrimResource(R.color.colorPrimaryDeep);
                    ivLeft.setImageResource(2131493011);
                } else {
                    collapsingToolbarLayout.setContentScrimResource(R.color.colorPrimaryWhiteLight);
                    ivLeft.setImageResource(2131493012);
                }

                // AppBarLayout reports 0 when it is fully expanded and negative values as it
                // collapses, so both of those cases take the visible branch.
                if (verticalOffset <= 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                }

                // Alpha is the collapsed fraction |offset| / totalScrollRange: an offset of -200
                // with a range of 400 gives 0.5 for both the title colour and the toolbar
                // background.
                txtTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.colorPrimary), Math.abs(verticalOffset * 1.0f) / layout.getTotalScrollRange()));
                toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.colorPrimaryDeep), Math.abs(verticalOffset * 1.0f) / layout.getTotalScrollRange()));
            }
        });

        // Twelve entries give twelve rows; convert only sets the divider, so the string values do
        // not change what is shown.
        items = new ArrayList<>();
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        // With nested scrolling off, the RecyclerView does not pass nested scroll events to its
        // parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<String>(activity, items, R.layout.item_zhixunzhuanti) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                // Only the last row, position 11 of 12, hides its divider line.
                if (items.size() - 1 == position) {
                    holder.setVisible(R.id.item_line, false);
                } else {
                    holder.setVisible(R.id.item_line, true);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ivLeft})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view is handled here; the tracking call runs for every click passed in.
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
