/*
 * Displays one report's cover image, title and description, all taken from the launching Intent's
 * extras "image", "name" and "desc". Nothing is fetched here, and the only action is the back
 * button, whose clicks are also reported to analytics.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：资讯推荐报告
 */
public class CountryReportAdviceActivity extends BaseActivity {
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.txt_report_title)
    TextView txtReportTitle;
    @BindView(R.id.txt_memo)
    TextView txtMemo;

    private String imageUrl;
    private String reportName;
    private String description;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_country_report_advice);
    }

    @Override
    protected void initView() {
        // The status bar is made transparent without fitting system windows, so the layout draws
        // under it; dark status-bar icons keep them visible on a light page.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(true, 0f).init();
        // Any extra the caller leaves out comes back null, and TextView shows empty text for it.
        reportName = getIntent().getStringExtra("name");
        imageUrl = getIntent().getStringExtra("image");
        description = getIntent().getStringExtra("desc");
        // Image loading is delegated to StringUtils.loadImage with the raw URL from the extras.
        StringUtils.loadImage(activity, imageUrl, ivReport);
        txtReportTitle.setText(reportName);
        txtMemo.setText(description);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_back})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        // Tracks every click after the back branch runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
