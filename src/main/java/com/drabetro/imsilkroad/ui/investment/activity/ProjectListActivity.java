/*
 * Shows a collapsing app bar above a vertical list of project rows, and closes when the back icon
 * is tapped. initView styles the status bar and adds an offset listener. That listener swaps the
 * scrim, divider and back icon, and fades the title and toolbar in as the bar collapses. initView
 * then gives a RecyclerView adapter twelve entries. Views arrive through the generated binding
 * class, which also routes back-icon clicks to onClick.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends BaseActivity {
    /**
     * Every bound view field is set by ProjectListActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private List<String> dataList;
    private BaseRecyclerAdapter<String> adapter;
    private ImmersionBar immersionBar;

    @Override
    protected void initParams(Bundle bundle) {
        // This layout must hold every id the binding looks up, or the required lookup for that
        // view fails.
        setContentView(R.layout.activity_project_list);
    }

    @Override
    protected void initView() {
        // ImmersionBar applies the collected settings only in init(), so the calls below must stay
        // ahead of it.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(toolbar);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        txtTitle.setText("中国加入世贸组织履行承诺改革开放不会 停滞");
        // The title is hidden at start, and the offset listener shows it once it reports a zero or
        // negative offset.
        txtTitle.setVisibility(View.GONE);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The switch point is the result of c_2.b(150.0f) minus the toolbar height. For
                // example, if that call gives 450 and the toolbar is 168 tall, an offset of -282
                // or beyond gets the white scrim, the divider and nav_back3x. Anything shallower
                // gets the transparent look.
                if (Math.abs(verticalOffset) >= (com.scwang.smartrefresh.layout.f.c_2.b(150.0f) - toolbar.getHeight())) {
                    collapsingToolbarLayout.setContentScrimResource(R.color.white);
                    line.setVisibility(View.VISIBLE);
                    ivLeft.setImageResource(R.drawable.nav_back3x);
                } else {
                    collapsingToolbarLayout.setContentScrimResource(R.color.transparent);
                    line.setVisibility(View.GONE);
                    ivLeft.setImageResource(R.drawable.ic_back_black);
                }
                if (verticalOffset <= 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                }
                //设置 顶部标题颜色渐变
                txtTitle.setTextColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.color_00192A), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The title colour above and this toolbar background both use alpha =
                // |verticalOffset| / totalScrollRange. With a range of 300 and an offset of -150,
                // alpha is 0.5, and it reaches 1 when the bar is fully collapsed. A range of zero
                // makes the float division give NaN or Infinity.
                toolbar.setBackgroundColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });

        // Twelve entries make the adapter draw twelve item_project_invest rows.
        dataList = new ArrayList<>();
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");
        dataList.add("");

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        adapter = new BaseRecyclerAdapter<String>(activity, dataList, R.layout.item_project_invest) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
        // Tracking runs after the switch, so every click reaching this method is reported,
        // including ids that have no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
