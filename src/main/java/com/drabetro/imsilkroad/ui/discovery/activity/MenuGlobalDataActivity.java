/*
 * Displays a global data dashboard from one "dataindex" request sent with no parameters: three
 * indicator counts, a line chart of the usd series and a horizontal bar list of the reserve
 * series. initView must run first, since it creates the two lists and the ChartHelper bound to
 * mLineChart that the success callback uses. The failure and error callbacks do nothing, so the
 * loading view stays in its empty state. Each bar row scales against the largest reserve value
 * found by getMaxValue.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.chart.ChartHelper;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.WebViewActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity;
import com.drabetro.imsilkroad.ui.investment.bean.DataChartBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.LineChart;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuGlobalDataActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_zb_total)
    TextView txtZbTotal;
    @BindView(R.id.txt_zb_refresh)
    TextView txtZbRefresh;
    @BindView(R.id.txt_zb_sub)
    TextView txtZbSub;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    @BindView(R.id.txt_line_chart_label)
    TextView txtLineChartLabel;
    @BindView(R.id.txt_bar_chart_label)
    TextView txtBarChartLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;

    private List<DataChartBean> usdList;
    private List<DataChartBean> reserveList;
    private BaseRecyclerAdapter<DataChartBean> chartAdapter;
    private ChartHelper chartHelper;

    /**
     * Linear scan for the largest data_value in reserveList, starting from 0. It is called once
     * per bound bar row, so it rescans the whole list each time.
     */
    private float getMaxValue() {
        float data = 0;
        for (int i = 0; i < reserveList.size(); i++) {
            if (data < reserveList.get(i).getData_value())
                data = reserveList.get(i).getData_value();
        }
        return data;
    }

    private void setupBarChart() {
        chartAdapter = new BaseRecyclerAdapter<DataChartBean>(activity, reserveList, R.layout.item_menu_global_data_bar_chart) {
            @Override
            public void convert(BaseRecyclerHolder holder, DataChartBean item, int position, boolean isScrolling) {
                // The label appends a percent sign to the raw value.
                holder.setText2(R.id.txt1, item.getData_value() + "%");
                holder.setText2(R.id.txt2, item.getCountry_cn_simplename());
                // Bar height is scaled relative to the largest value
                ViewGroup.LayoutParams params = holder.getLayoutParams2(R.id.rl_inner);
                // Heights are in dp, with the maximum at 100: values 20 and 50 give bars of 40 dp
                // and 100 dp.
                params.height = ColorUtils.dp2px(activity, item.getData_value() / getMaxValue() * 100);
                holder.setLayoutParams2(R.id.rl_inner, params);
            }
        };
        recyclerView.setAdapter(chartAdapter);
    }

    // Shrinks the trailing unit character when the value does not end in digits
    private SpannableString buildValueSpan(String s) {
        Pattern pattern = Pattern.compile("\\d+$");
        Matcher matcher = pattern.matcher(s);
        // find() looks for digits at the very end. "1200" matches and is returned unchanged, while
        // "1200k" does not, so its last character 'k' gets the smaller size.
        if (!matcher.find()) {
            SpannableString spannableString = new SpannableString(s);
            // The single-argument AbsoluteSizeSpan takes pixels, so the last character is drawn at
            // 30 px and forced to normal style.
            spannableString.setSpan(new AbsoluteSizeSpan(30), spannableString.length() - 1, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), spannableString.length() - 1, spannableString.length(), 0);
            return spannableString;
        } else {
            return new SpannableString(s);
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar b = ImmersionBar.with(this);
        b.fitsSystemWindows(true);
        b.statusBarColor(R.color.white);
        b.statusBarDarkFont(true, 0);
        b.init();

        setContentView(R.layout.activity_global_data);
    }

    @Override
    protected void initListener() {
        // Null params means the request carries no fields.
        ApiClient.getInstance().requestPost(activity, "dataindex", null, false, new HttpCallback() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onSuccess(String response, String message) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject object1 = object.optJSONObject("indicator");
                    // The three counters are read from the indicator object and styled by
                    // buildValueSpan.
                    txtZbTotal.setText(buildValueSpan(object1.optString("指标总数")));
                    txtZbRefresh.setText(buildValueSpan(object1.optString("每天更新指标数")));
                    txtZbSub.setText(buildValueSpan(object1.optString("订阅指标")));

                    JSONObject object2 = object.optJSONObject("index");
                    // The usd series replaces usdList only when it is present and non-empty. Its
                    // first entry supplies the label, name and unit joined by a colon, and then
                    // the chart is filled and redrawn.
                    if (object2.has("usd") && object2.optJSONArray("usd").length() > 0) {
                        usdList = JsonUtils.fromJsonArray(object2.optString("usd"), DataChartBean.class);
                        txtLineChartLabel.setText(usdList.get(0).getBasics_name() + ":" + usdList.get(0).getUnit_cn_description());
                        chartHelper.populate(usdList);
                        mLineChart.invalidate();
                    }
                    // The reserve series works the same way but rebuilds the bar adapter, because
                    // getMaxValue and the rows read the new reserveList.
                    if (object2.has("reserve") && object2.optJSONArray("reserve").length() > 0) {
                        reserveList = JsonUtils.fromJsonArray(object2.optString("reserve"), DataChartBean.class);
                        txtBarChartLabel.setText(reserveList.get(0).getBasics_name() + ":" + reserveList.get(0).getUnit_cn_description());
                        setupBarChart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // showContent runs even after a JSON error, revealing whatever was filled so far.
                loadingView.showContent();
            }
        });
    }

    @Override
    protected void initView() {
        txtTitle.setText("全球数据");

        loadingView.showEmpty();
        usdList = new ArrayList<>();
        reserveList = new ArrayList<>();
        // ChartHelper is bound to mLineChart here and reused by every success callback.
        chartHelper = new ChartHelper(activity, mLineChart);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.HORIZONTAL, false));

        // The three counters share the typeface from StringUtils.
        txtZbTotal.setTypeface(StringUtils.getTypeface(activity));
        txtZbRefresh.setTypeface(StringUtils.getTypeface(activity));
        txtZbSub.setTypeface(StringUtils.getTypeface(activity));
    }

    @Override
    @OnClick({R.id.back, R.id.txt_list, R.id.txt_zb_total})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Back closes the screen; txt_list opens ExponentActivity; txt_zb_total opens
        // WebViewActivity1 with a title and a fixed URL; other ids do nothing but are still
        // tracked below.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_list:
                startActivity(new Intent(activity, ExponentActivity.class));
                break;
            case R.id.txt_zb_total:
                intent = new Intent(activity, WebViewActivity1.class);
                intent.putExtra("title", "国家数据");
                intent.putExtra("url", "https://data.portal.example/mobile/index?nation=%E4%B8%AD%E5%9B%BD");
                startActivity(intent);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
