/*
 * Shows one index for one country as a line, bar or pie chart, plus a web page for the same query.
 * initView reads the country and index code from the intent and prepares queryParams and the chart
 * lists, and initListener asks the presenter for the cycle list with getcycle. showDate takes the
 * first cycle from a JSON array and issues getquerydata with queryParams. showImage parses the
 * result into the shared label and value lists, draws the chart chosen by cycleIndex and loads the
 * web page. The cycle popup changes cycleIndex and redraws from the same lists.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.popup.ChartTypePopup;
import com.drabetro.imsilkroad.chart.BarChartHelper;
import com.drabetro.imsilkroad.chart.LineChartHelper;
import com.drabetro.imsilkroad.chart.PieChartHelper;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.consult.presenter.ReporterInfoPresenter;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryDetailView;
import com.drabetro.imsilkroad.ui.investment.bean.ExponentBean;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the DiscoveryDetailView callbacks, only showDate and showImage do any work; showTitle and
 * showContent are empty.
 */
public class ExponentActivity1 extends BaseMvpActivity<ReporterInfoPresenter> implements DiscoveryDetailView {

    /**
     * The view fields are package-private, not private, because ExponentActivity1_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.loadingView)
    XLoadingView loadingView;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.txtExponent)
    TextView txtExponent;

    @BindView(R.id.txtLabel)
    TextView txtLabel;

    @BindView(R.id.mLineChart)
    LineChart mLineChart;

    @BindView(R.id.mBarChart)
    BarChart mBarChart;

    @BindView(R.id.mPieChart)
    PieChart mPieChart;

    /**
     * Holds the series from the last query result, one per country; joinDataSources reads it for
     * the source label.
     */
    private List<ExponentBean> exponents;
    private String exponentCode = "";
    private String country = "";
    private String cycle = "";
    /**
     * Sent as the time query parameter and appended to the web page URL; nothing here changes it.
     */
    private String time = "1";
    /**
     * Built once in initView with country[0], index[0], time and is_h5. showDate adds cycle before
     * each getquerydata request, so initView must run before showDate.
     */
    private Map<String, String> queryParams;
    List<String> countryNames;
    List<String> unitNames;
    /**
     * Full date strings of the first series, used only by the pie chart.
     */
    List<String> dateLabels;
    /**
     * Shortened dates of the first series, which the line and bar charts share as x-axis labels.
     */
    List<String> xLabels;
    /**
     * One value list for each series that has data, in series order.
     */
    List<List<Float>> yValues;
    /**
     * Each helper is created on the first showChart call for its chart type and reused after that.
     */
    private LineChartHelper lineHelper;
    private BarChartHelper barHelper;
    private PieChartHelper pieHelper;

    /**
     * Copy of is_permission from the last result. A value of 1 allows the chart; any other value,
     * including a missing key read as 0, opens VipOpenTipsDialog.
     */
    private int permission;
    private ChartTypePopup typePopup;
    /**
     * Chart type picked in the popup: 0 line, 1 bar, 2 pie, 3 toast only. It is kept so that a new
     * result is drawn in the chosen type.
     */
    private int cycleIndex = 0;

    /**
     * Joins each series' original data source with commas. For example, sources A and B build
     * "A,B,", which is trimmed to "A,B"; an empty list gives an empty string.
     */
    private String joinDataSources() {
        StringBuffer sb = new StringBuffer();
        for (ExponentBean bean : exponents) {
            sb.append(bean.getOriginal_data_source()).append(",");
        }

        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Fills the chosen chart only when it is first selected, because its helper is built once,
     * then shows that chart and hides the others. Index 3 only shows a toast and leaves visibility
     * unchanged. Every index ends by showing the data-source label.
     */
    private void showChart(int index) {
        switch (index) {
            case 0:
                if (lineHelper == null) {
                    lineHelper = new LineChartHelper(activity, mLineChart);
                    lineHelper.populate(xLabels, yValues, countryNames, unitNames);
                    mLineChart.invalidate();
                }

                mLineChart.setVisibility(View.VISIBLE);
                mBarChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                break;
            case 1:
                if (barHelper == null) {
                    barHelper = new BarChartHelper(activity, mBarChart);
                    barHelper.populate(xLabels, yValues, countryNames, unitNames);
                    mBarChart.invalidate();
                }

                mLineChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                break;
            case 2:
                if (pieHelper == null) {
                    pieHelper = new PieChartHelper(activity, mPieChart);
                    pieHelper.setPieData(dateLabels, yValues);
                    mPieChart.invalidate();
                }

                mLineChart.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                break;
            case 3:
                ToastUtils.show(activity, "雷达图");
                break;
        }

        txtLabel.setVisibility(View.VISIBLE);
        txtLabel.setText("数据来源：" + joinDataSources());
    }

    @Override
    protected void initParams(Bundle params) {
        // Gives a white status bar with dark icons and lays out content to fit inside the system
        // bars.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.0f).init();
        setContentView(R.layout.activity_exponent);
    }

    @Override
    protected void initListener() {
        // Starts the data flow by requesting the cycle list for the current index code, so
        // initView must already have read that code from the intent.
        presenter.loadDataByIndex(activity, "getcycle", exponentCode, false);
    }

    @Override
    protected void initView() {
        txtTitle.setText("指数平台");

        loadingView.showLoading();
        ll.setVisibility(View.GONE);
        // Country and index code come from the intent extras country and exponentStr. A missing
        // extra leaves null both here and in queryParams.
        country = getIntent().getStringExtra("country");
        exponentCode = getIntent().getStringExtra("exponentStr");
        txtExponent.setText(exponentCode);

        exponents = new ArrayList<>();
        queryParams = new HashMap<>();
        queryParams.put("country[0]", country);
        queryParams.put("index[0]", exponentCode);
        queryParams.put("time", time);
        queryParams.put("is_h5", "0");
        countryNames = new ArrayList<>();
        unitNames = new ArrayList<>();
        dateLabels = new ArrayList<>();
        xLabels = new ArrayList<>();
        yValues = new ArrayList<>();

        WebSettings settings = webView.getSettings();
        // Appends a marker to the default user agent and enables JavaScript for the index page
        // that showImage loads.
        settings.setUserAgentString(settings.getUserAgentString() + "#platform:app#");
        settings.setJavaScriptEnabled(true);

        // The Handler is bound to the current thread's looper, and the empty-chart text is set
        // after a 100 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLineChart.setNoDataText("暂无图表数据");
                mLineChart.invalidate();

            }
        }, 100);
    }

    @Override
    protected void createPresenter() {
        presenter = new ReporterInfoPresenter();
    }

    @Override
    public void showImage(String path) {
        // Swaps the loading view for content, then clears every list so a repeated result replaces
        // the previous one instead of extending it.
        loadingView.showContent();
        exponents.clear();
        countryNames.clear();
        unitNames.clear();
        dateLabels.clear();
        xLabels.clear();
        yValues.clear();

        try {
            JSONObject object = new JSONObject(path);
            permission = object.optInt("is_permission");
            if (permission == 1) {
                // Parses the data array into a new series list that replaces the cleared one.
                exponents = JsonTypeUtils.fromJsonWithType(object.optString("data"), new TypeToken<List<ExponentBean>>() {
                });
                for (int i = 0; i < exponents.size(); i++) {
                    countryNames.add(exponents.get(i).getCountry_cn_simplename());
                    unitNames.add(exponents.get(i).getUnit_cn_description());

                    // A series with null data still adds its name and unit but no value list, so
                    // yValues can be shorter than countryNames.
                    if (exponents.get(i).getData() != null) {
                        List<Float> list = new ArrayList<>();
                        for (int j = 0; j < exponents.get(i).getData().size(); j++) {
                            // Only the first series supplies x labels and pie dates; the other
                            // series add values only. For a date in yyyy-MM-dd form, the cycle
                            // checked below keeps characters 5 to 10 (MM-dd) and any other cycle
                            // keeps 0 to 7 (yyyy-MM). The first case needs dates at least 10
                            // characters long.
                            if (i == 0) {
                                if ("日".equals(cycle)) {
                                    xLabels.add(exponents.get(i).getData().get(j).getDate().substring(5, 10));
                                } else {
                                    xLabels.add(exponents.get(i).getData().get(j).getDate().substring(0, 7));
                                }
                                dateLabels.add(exponents.get(i).getData().get(j).getDate());
                            }
                            list.add(exponents.get(i).getData().get(j).getValue());
                        }
                        yValues.add(list);
                    }
                }

                // Redraws with the type last picked in the popup, which stays 0 (line) until the
                // popup is used.
                showChart(cycleIndex);

                // The web page is queried with the same index, country, cycle and time as the
                // chart, plus the stored access token.
                String url = "https://mcloud.indexportal.example/mobile/search?index=" + exponentCode + "&country=" + country + "&cycle=" + cycle + "&time=" + time + "&token=" + PreferenceUtils.getString("access_token");
                webView.loadUrl(url);
                // Reports the URL load to the analytics SDK.
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            } else {
                new VipOpenTipsDialog(this).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTitle(String path) {

    }

    @Override
    public void showContent(String path) {

    }

    @Override
    @OnClick({R.id.back, R.id.cycle,})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cycle:
                // A new popup is built on every tap. Its selection is stored in cycleIndex and
                // drawn at once from the current lists.
                typePopup = new ChartTypePopup(activity, new ChartTypePopup.ChartTypeListener() {
                    @Override
                    public void onTypeSelected(int type) {
                        cycleIndex = type;
                        showChart(type);
                    }
                });
                typePopup.createPopup();
                typePopup.showAtAnchor(view);
                break;
        }
        // Reports every click to the analytics SDK after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showDate(String path) {
        // Reads a JSON array of cycle strings and uses only the first. An empty array sends no
        // query, so the loading view keeps showing.
        List<String> dates = JsonUtils.fromJsonArray(path, String.class);
        if (dates.size() > 0) {
            cycle = dates.get(0);
            queryParams.put("cycle", cycle);
            presenter.loadDataWithParams(activity, "getquerydata", queryParams, false);
        }
    }
}
