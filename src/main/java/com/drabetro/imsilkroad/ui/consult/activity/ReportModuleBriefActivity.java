/*
 * Shows a short brief of one report passed in the launching intent: its thumbnail, name and memo,
 * over a blurred copy of the same thumbnail used as the background. initParams sets the layout,
 * initView reads the intent and fills the views, and onClick closes the screen from the back
 * button.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.discovery.bean.ReportBean;
import com.drabetro.imsilkroad.util.BlurTransformation;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReportModuleBriefActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.txt_report_name)
    TextView txtReportTitle;
    @BindView(R.id.txt_memo)
    TextView txtMemo;

    /**
     * Read in initView from the "report" extra; the launching intent must carry a Serializable
     * ReportBean under that key, or the calls that follow fail on null.
     */
    private ReportBean report;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_brief);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // A transparent status bar with light text lets the blurred background show through, and
        // fitsSystemWindows(false) lets content draw under the bar.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(false);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(false, 0f);
        bar.init();
        report = (ReportBean) getIntent().getSerializableExtra("report");
        StringUtils.loadImage(activity, report.getThumb(), ivReport);
        txtReportTitle.setText(report.getName());
        txtMemo.setText(report.getMemo());
        // The same thumbnail is loaded a second time, through Glide with BlurTransformation, to
        // fill the background view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                .load(report.getThumb());
        requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(activity)));
        requestBuilder.into(ivBg);
    }

    @Override
    @OnClick({R.id.iv_left})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only iv_left is handled; any other id falls through to the tracking call.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
        // Runs after the switch for every click and reports it to Sensors Data auto-tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
