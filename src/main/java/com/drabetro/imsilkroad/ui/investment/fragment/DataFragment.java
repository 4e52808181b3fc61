/*
 * Shows an indicator-statistics page. lazyLoad posts one request whose reply fills three counters,
 * a line chart from the usd series and a horizontal bar list from the reserve series, while
 * loadInformation separately fetches recommended items for a vertical list. initView must run
 * first because it creates the lists, chart helper and adapters that the callbacks write into. The
 * loading view stays empty until the first reply and then shows content or an error; its retry
 * button reruns lazyLoad. The two buttons ask the server for permission and open a detail page
 * only when it is granted, otherwise they show a VIP prompt.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.chart.ChartHelper;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.WebViewActivity1;
import com.drabetro.imsilkroad.ui.information.adapter.InformationAdapter;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.bean.DataChartBean;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DataFragment extends BaseFragment {
    @BindView(R.id.loading)
    XLoadingView loadingView;
    @BindView(R.id.txt_zb_total)
    TextView txtZbTotal;
    @BindView(R.id.txt_zb_refresh)
    TextView txtZbRefresh;
    @BindView(R.id.txt_zb_sub)
    TextView txtZbSub;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_line_chart_label)
    TextView txtLineChartLabel;
    @BindView(R.id.txt_bar_chart_label)
    TextView txtBarChartLabel;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Built in initView around mLineChart; each successful load passes it the usd series through
     * populate.
     */
    private ChartHelper lineChartHelper;

    private BaseRecyclerAdapter<DataChartBean> reserveAdapter;

    /**
     * Each successful load replaces these lists rather than appending to them; they start empty so
     * that readers such as maxReserveValue never see null.
     */
    private List<DataChartBean> usdList;
    private List<DataChartBean> reserveList;
    private InformationAdapter informationAdapter;
    /**
     * The item click listener indexes into this field, so it is reassigned together with
     * replaceData to keep positions in step with what the adapter shows.
     */
    private List<InforBean> informationList;


    public static DataFragment newInstance() {
        return new DataFragment();
    }

    @Override
    protected void initView(View root) {
        // The empty state lasts until the first reply; retry resets it and repeats the whole load,
        // including the recommended list.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showEmpty();
                lazyLoad();
            }
        });

        usdList = new ArrayList<>();
        reserveList = new ArrayList<>();
        informationList = new ArrayList<>();
        lineChartHelper = new ChartHelper(context, mLineChart);
        // The reserve bars run horizontally in recyclerView, and the recommended items run
        // vertically in rv with nested scrolling turned off.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));

        txtZbTotal.setTypeface(StringUtils.getTypeface(context));
        txtZbRefresh.setTypeface(StringUtils.getTypeface(context));
        txtZbSub.setTypeface(StringUtils.getTypeface(context));

        informationAdapter = new InformationAdapter(context, informationList);
        rv.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView) {
                try {
                    int position = rv.f0(itemView);
                    // Each item's description is itself a JSON string. cn_name is split on ':' and
                    // its last piece becomes the country extra, so "X:Y" gives "Y" and a value
                    // with no colon is passed whole. A malformed description is only logged, and
                    // nothing opens.
                    JSONObject descriptionObj = new JSONObject(informationList.get(position).getDescription());
                    String[] cnName = descriptionObj.optString("cn_name").split(":");
                    intent = new Intent(context, ExponentActivity1.class);
                    intent.putExtra("country", cnName[cnName.length - 1]);
                    intent.putExtra("exponentStr", descriptionObj.optString("basics_name"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void lazyLoad() {
        // The dataindex reply carries an indicator object for the three counters and an index
        // object with optional usd and reserve arrays.
        ApiClient.getInstance().requestPost(context, "dataindex", null, false, new HttpCallback() {
            @Override
            public void onError(String msg) {
                loadingView.showError();
            }

            @Override
            public void onFailure(String errorMsg) {
                loadingView.showError();
            }

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject indicatorObj = jsonObject.optJSONObject("indicator");
                    // Each counter passes through formatUnitSuffix, which restyles a trailing
                    // non-digit character.
                    txtZbTotal.setText(formatUnitSuffix(indicatorObj.optString("指标总数")));
                    txtZbRefresh.setText(formatUnitSuffix(indicatorObj.optString("每天更新指标数")));
                    txtZbSub.setText(formatUnitSuffix(indicatorObj.optString("订阅指标")));

                    JSONObject indexObj = jsonObject.optJSONObject("index");
                    // A series is used only when it is present and non-empty; otherwise the
                    // previous chart or bars stay unchanged. The first element supplies the label
                    // in the form name:unit.
                    if (indexObj.has("usd") && indexObj.optJSONArray("usd").length() > 0) {
                        usdList = JsonUtils.fromJsonArray(indexObj.optString("usd"), DataChartBean.class);
                        txtLineChartLabel.setText(usdList.get(0).getBasics_name() + ":" + usdList.get(0).getUnit_cn_description());
                        lineChartHelper.populate(usdList);
                        mLineChart.invalidate();
                    }
                    if (indexObj.has("reserve") && indexObj.optJSONArray("reserve").length() > 0) {
                        reserveList = JsonUtils.fromJsonArray(indexObj.optString("reserve"), DataChartBean.class);
                        txtBarChartLabel.setText(reserveList.get(0).getBasics_name() + ":" + reserveList.get(0).getUnit_cn_description());
                        setupReserveAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Content is shown even when parsing failed, because the catch only logs the
                // error.
                loadingView.showContent();
            }
        });
        // This starts as soon as the post is queued, not after it returns, so the recommended list
        // loads independently of the indicator request.
        loadInformation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    /**
     * When the text does not end in a digit, its last character gets an absolute size of 30 px and
     * normal style. For example, "1200" ends in digits and is returned unstyled, while a value
     * ending in a non-digit character has only that final character restyled.
     */
    private SpannableString formatUnitSuffix(String sstr) {
        Pattern pattern = Pattern.compile("\\d+$");
        Matcher matcher = pattern.matcher(sstr);
        boolean isFind = matcher.find();
        if (!isFind) {
            SpannableString spannableString = new SpannableString(sstr);
            spannableString.setSpan(new AbsoluteSizeSpan(30), spannableString.length() - 1, spannableString.length(),
                    0);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), spannableString.length() - 1, spannableString.length(),
                    0);
            return spannableString;
        }
        return new SpannableString(sstr);
    }

    private void setupReserveAdapter() {
        // A new adapter is built over the current reserveList on every load, replacing the
        // previous one on recyclerView.
        reserveAdapter = new BaseRecyclerAdapter<DataChartBean>(context, reserveList, R.layout.item_data_bar_chart) {
            @Override
            public void convert(BaseRecyclerHolder holder, DataChartBean item, int position, boolean isScrolling) {
                holder.setText2(R.id.txt3, item.getData_value() + "%");
                holder.setText2(R.id.txt1, item.getCountry_cn_simplename());

                ViewGroup.LayoutParams param = holder.getLayoutParams2(R.id.view_chart);
                // Bar height is the value divided by the list's largest value, times 100 dp. For
                // example, values 20 and 50 give a maximum of 50 and heights of 40 and 100 dp. The
                // maximum is recomputed on every bind.
                param.height = ColorUtils.dip2px(context, item.getData_value() / maxReserveValue() * 100);
                holder.setLayoutParams2(R.id.view_chart, param);
            }
        };
        recyclerView.setAdapter(reserveAdapter);
    }

    /**
     * A linear scan starting from 0, so an empty list, or one with no positive values, returns 0.
     */
    private float maxReserveValue() {
        float value = 0f;
        for (int i = 0; i < reserveList.size(); i++) {
            if (value < reserveList.get(i).getData_value())
                value = reserveList.get(i).getData_value();
        }
        return value;
    }

    @Override
    @OnClick({R.id.btn_open_exponent, R.id.btn_open_country})
    public void onClick(View v) {
        // Both buttons pass through the same permission check; 1 selects the exponent page and 2
        // the country data page.
        switch (v.getId()) {
            case R.id.btn_open_exponent:
                openDataPage(1);
                break;
            case R.id.btn_open_country:
                openDataPage(2);
                break;
        }
    }

    private void openDataPage(int type) {
        // Asks the server whether the user may open data pages. An is_permission of 1 grants
        // access; any other value, or a missing field, shows the VIP dialog. On error or failure,
        // the server's message is shown as a toast.
        ApiClient.getInstance().requestPost(context, "getdefaultquerydata", null, true, new HttpCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(context, msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(context, msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject permissionObj = new JSONObject(data);
                    if (permissionObj.optInt("is_permission") == 1) {
                        // Any type other than 1 opens the web page with a fixed title and address.
                        if (type == 1) {
                            startActivity(new Intent(context, ExponentActivity.class));
                        } else {
                            intent = new Intent(context, WebViewActivity1.class);
                            intent.putExtra("title", "国家数据");
                            intent.putExtra("url", "https://cloud.portal.example/mobile/index?nation=%E4%B8%AD%E5%9B%BD");
                            startActivity(intent);
                        }
                    } else {
                        new VipOpenTipsDialog(getContext()).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadInformation() {
        RetrofitClient.create(RecommendApi.class)
                .getIntelligenceLibraryRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object s) {
                        try {
                            JSONObject object = new JSONObject(s.toString());
                            // The list is replaced only when code is 0 and results is a non-empty
                            // array; otherwise the current items stay.
                            if (object.optInt("code") == 0 && object.has("results") && object.optJSONArray("results").length() > 0) {
                                informationList = JsonUtils.fromJsonArray(object.optString("results"), InforBean.class);
                                // Items whose model type is not "data" are removed in place. i is
                                // stepped back after each removal so the element that slid into
                                // that slot is checked as well.
                                for (int i = 0; i < informationList.size(); i++) {
                                    if (!"data".equals(informationList.get(i).getModelType())) {
                                        informationList.remove(i);
                                        i--;
                                    }
                                }
                                // At most six items are kept; subList returns a view of the first
                                // six.
                                if (informationList.size() > 6) {
                                    informationList = informationList.subList(0, 6);
                                }
                                informationAdapter.replaceData(informationList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
