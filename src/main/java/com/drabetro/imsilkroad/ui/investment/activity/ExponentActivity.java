/*
 * Shows an economic index for the chosen countries as a line, bar or pie chart plus a web page,
 * driven by four filter tabs: country, index, statistical cycle and time span. initView seeds the
 * defaults into queryParams: one country, a fixed index, a cycle and a time span. initListener
 * then asks the presenter for the country list, the index tree and a first query, so initView must
 * run before it. The presenter answers through the view callbacks: showContent builds the country
 * popup, showTitle the index popup, showDate the cycle list and showImage the chart series. Each
 * filter change edits queryParams and requests data again, and showChart draws whichever chart
 * type is selected.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

import android.content.Intent;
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
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.popup.CountryFilterPopup;
import com.drabetro.imsilkroad.popup.ChartTypePopup;
import com.drabetro.imsilkroad.popup.TwoLevelFilterPopup;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.chart.BarChartHelper;
import com.drabetro.imsilkroad.chart.LineChartHelper;
import com.drabetro.imsilkroad.chart.PieChartHelper;
import com.drabetro.imsilkroad.ui.consult.presenter.ReporterInfoPresenter;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryDetailView;
import com.drabetro.imsilkroad.ui.investment.bean.ExponentBean;
import com.drabetro.imsilkroad.ui.investment.bean.FilterCountryBean;
import com.drabetro.imsilkroad.ui.investment.bean.FilterEconomyBean;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.ui.search.activity.SearchActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExponentActivity extends BaseMvpActivity<ReporterInfoPresenter>  implements DiscoveryDetailView {
  @BindView(R.id.txt_1)
  TextView txt1;
  @BindView(R.id.txt_2)
  TextView txt2;
  @BindView(R.id.txt_3)
  TextView txt3;
  @BindView(R.id.txt_4)
  TextView txt4;
  @BindView(R.id.load)
  XLoadingView loadingView;
  @BindView(R.id.txt_exponent)
  TextView txtExponent;
  @BindView(R.id.txt_label)
  TextView txtLabel;
  @BindView(R.id.mLineChart)
  LineChart mLineChart;
  @BindView(R.id.mBarChart)
  BarChart mBarChart;
  @BindView(R.id.mPieChart)
  PieChart mPieChart;
  @BindView(R.id.webview)
  WebView webView;
  @BindView(R.id.ll)
  LinearLayout ll;
  @BindView(R.id.ll_pie)
  LinearLayout llPie;

  /**
   * Filled from presenter responses and empty until then; onClick checks for this and requests the
   * data again.
   */
  private List<FilterCountryBean> countryList;
  private List<FilterEconomyBean> economyList;
  /**
   * Replaced wholesale by showDate, so a popup that holds the old list reference does not see new
   * cycles.
   */
  private List<String> cycleList;

  /**
   * Parallel chart inputs rebuilt by showImage. xLabels and dates come from the first series only,
   * while seriesValues, seriesNames and seriesUnits hold one entry per series.
   */
  List<String> xLabels;
  List<List<Float>> seriesValues;
  List<String> seriesNames;
  List<String> seriesUnits;
  List<String> dates;
  private List<ExponentBean> exponentList;

  /**
   * Request parameters for getquerydata. Countries are sent as country[0], country[1] and so on,
   * and the index as index[0].
   */
  private Map<String, String> queryParams;

  private CountryFilterPopup countryPopup;
  private TwoLevelFilterPopup twoLevelPopup;
  private SimpleListFilterPopup simplePopup;
  /**
   * Display labels for the time span; the chosen position plus one is what gets sent as time.
   */
  private List<String> timeList;
  private String selectedIndex = "GDP同比增长率（季度）";
  private String selectedCycl = "季";
  /**
   * Starts as the one-based position of the first timeList entry.
   */
  private String selectedTime = "1";
  private List<String> selectedCountry;

  private LineChartHelper lineChartHelper;
  private BarChartHelper barChartHelper;
  private PieChartHelper pieChartHelper;

  // Set when new data arrives so each existing chart reloads it on next display
  private boolean lineInit = false;
  private boolean barInit = false;
  private boolean pieInit = false;
  /**
   * Copy of is_permission from the last query response; only 1 leads to drawing.
   */
  private int status;
  private ChartTypePopup typePopup;
  /**
   * Chart type chosen in the type popup: 0 is line, 1 bar, 2 pie, and 3 shows only a toast. It
   * starts as line.
   */
  private int type = 0;

  /**
   * Joins the selected countries with commas, so A and B give "A,B". The trailing comma is
   * trimmed, and an empty selection gives an empty string.
   */
  private String getSelectedCountryString() {
    StringBuffer sb = new StringBuffer();
    for (String str:selectedCountry
    ) {
      sb.append(str);
      sb.append(",");
    }
    if (sb.toString().endsWith(",")) {
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }
  /**
   * Same comma join over each series' original data source; the result feeds the caption under the
   * chart.
   */
  private String getDataSources() {
    StringBuffer sb = new StringBuffer();
    for (ExponentBean exponent:exponentList
    ) {
      sb.append(exponent.getOriginal_data_source());
      sb.append(",");
    }
    if (sb.toString().endsWith(",")) {
      sb.deleteCharAt(sb.length() - 1);
    }

    return sb.toString();
  }

  @Override
  protected void initParams(Bundle savedInstanceState) {
    // Styles the status bar before setContentView inflates the layout.
    ImmersionBar mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.black05);
    mImmersionBar.statusBarDarkFont(true, 0.0f);
    mImmersionBar.init();
    setContentView(R.layout.activity_exponent);
  }

  @Override
  protected void initListener() {
    // Uses the queryParams built in initView, so the first chart request carries the default
    // country, index, cycle and time.
    presenter.loadData(activity, "getcountrylist", false);
    presenter.loadDataByUser(activity, "getindex", false);
    presenter.loadDataWithParams(activity, "getquerydata", queryParams, false);

  }
  @Override
  @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_chart_type, R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4})
  @SensorsDataInstrumented
  public void onClick(final View v) {
    // Each tab marks itself selected so it reads as active while its popup is open; each popup's
    // onDismiss clears all four tabs again.
    switch (v.getId()) {
      case R.id.cat1:
        // If the country list has not arrived yet, it is requested again. The popup exists only
        // after showContent has run, hence the null check.
        if (countryList.size() == 0) {
          presenter.loadData(activity, "getcountrylist", false);
        }
        txt1.setSelected(true);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
        if (countryPopup != null) {
          countryPopup.restoreSelection(selectedCountry);
          countryPopup.showAt(v);
        }
        break;
      case R.id.cat2:
        if (economyList.size() == 0) {
          presenter.loadDataByUser(activity, "getindex", false);
        }
        txt1.setSelected(false);
        txt2.setSelected(true);
        txt3.setSelected(false);
        txt4.setSelected(false);
        if (twoLevelPopup != null) {
          twoLevelPopup.setSelectedChild(selectedIndex);
          twoLevelPopup.showAt(v);
        }
        break;
      case R.id.cat3:
        // A cycle only means something for a chosen index. This path returns early, so the click
        // is tracked here because the last line of the method is skipped.
        if (StringUtils.isEmpty(selectedIndex)) {
          showMessage("请选择指数");
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(true);
        txt4.setSelected(false);
        // The popup is rebuilt on every open because showDate replaces cycleList with a new list,
        // which the popup built in initView would not see.
        simplePopup = new SimpleListFilterPopup(activity, cycleList, new SimpleListFilterPopup.SimpleSelectListener() {
          @Override
          public void onItemSelected(int position, String item) {
            selectedCycl = item;
            txt3.setText(item);
            queryParams.put("cycle", selectedCycl);
            // The cycle is stored even when no country is chosen, so it still applies to the next
            // query.
            if (selectedCountry == null || selectedCountry.size() == 0) {
              showMessage("请选择国家");
            } else {
              presenter.loadDataWithParams(activity, "getquerydata", queryParams, true);
            }
          }

          @Override
          public void onDismiss() {
            txt1.setSelected(false);
            txt2.setSelected(false);
            txt3.setSelected(false);
            txt4.setSelected(false);
          }
        });
        simplePopup.setUp();
        simplePopup.setSelectedItem(selectedCycl);
        simplePopup.showAt(v);
        break;
      case R.id.cat4:
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(true);
        simplePopup = new SimpleListFilterPopup(activity, timeList, new SimpleListFilterPopup.SimpleSelectListener() {
          @Override
          public void onItemSelected(int position, String item) {
            txt4.setText(item);
            // Positions are zero-based, so picking the second entry, 10年, sends time 2.
            selectedTime = String.valueOf(position + 1);
            queryParams.put("time", selectedTime);
            presenter.loadDataWithParams(activity, "getquerydata", queryParams, true);
          }

          @Override
          public void onDismiss() {
            txt1.setSelected(false);
            txt2.setSelected(false);
            txt3.setSelected(false);
            txt4.setSelected(false);
          }
        });
        simplePopup.setUp();
        simplePopup.setSelectedItem(selectedTime);
        simplePopup.showAt(v);
        break;
      case R.id.cycle:
        // The chosen type is kept in type, so later data loads in showImage draw the same kind of
        // chart.
        typePopup = new ChartTypePopup(activity, new ChartTypePopup.ChartTypeListener() {
          @Override
          public void onChartTypeSelected(int chartType) {
            type = chartType;
            showChart(type);
          }
        });
        typePopup.setUp();
        typePopup.showAt(v);
        break;
      case R.id.back:
        finish();
        break;
      case R.id.cat5:
        startActivity(new Intent(activity, SearchActivity.class));
        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  protected void initView() {
    // Shows the empty state until the index tree arrives; showTitle then switches to content.
    loadingView.showEmpty();
    countryList = new ArrayList<>();
    economyList = new ArrayList<>();
    cycleList = new ArrayList<>();
    timeList = new ArrayList<>();
    timeList.add("5年");
    timeList.add("10年");
    timeList.add("20年");
    // Until the cycles for an index are fetched, the list holds only the default cycle, so the tab
    // has a label.
    cycleList.add(selectedCycl);
    txt3.setText(cycleList.get(0));
    simplePopup = new SimpleListFilterPopup(activity, cycleList, new SimpleListFilterPopup.SimpleSelectListener() {
      @Override
      public void onItemSelected(int position, String item) {
        selectedCycl = item;
        txt3.setText(item);
        queryParams.put("cycle", selectedCycl);
        if (selectedCountry == null || selectedCountry.size() == 0) {
          showMessage("请选择国家");
        } else {
          presenter.loadDataWithParams(activity, "getquerydata", queryParams, true);
        }
      }

      @Override
      public void onDismiss() {
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
      }
    });
    simplePopup.setUp();
    exponentList= new ArrayList<>();
    selectedCountry = new ArrayList<>();
    selectedCountry.add("中国");

    txtExponent.setText(selectedIndex);
    queryParams = new HashMap<>();
    queryParams.put("time", selectedTime);
    // Only country[0] is written here, since the default selection has a single entry.
    for (int i =0; i < selectedCountry.size(); i++) {
      queryParams.put("country[" + i + "]", selectedCountry.get(i));
    }
    queryParams.put("index[0]", selectedIndex);
    queryParams.put("cycle", selectedCycl);
    queryParams.put("is_h5", "0");



    seriesNames = new ArrayList<>();
    seriesUnits = new ArrayList<>();
    dates = new ArrayList<>();
    xLabels = new ArrayList<>();
    seriesValues = new ArrayList<>();
    WebSettings webSettings = webView.getSettings();
    // The marker is appended to the existing user agent string rather than replacing it;
    // JavaScript is enabled for the loaded page.
    webSettings.setUserAgentString(webSettings.getUserAgentString() + "#platform:app#");
    webSettings.setJavaScriptEnabled(true);
    // The Handler is bound to the calling thread's looper, so the no-data text is set on that
    // thread 100 ms later.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mLineChart.setNoDataText("暂无图表数据");
        mLineChart.invalidate();
      }
    }, 100);

  }

  @Override
  protected void initView2() {
    presenter = new ReporterInfoPresenter();
  }

  @Override
  public void showTitle(String str) {
    // Parses the index tree. Each top-level object becomes a group whose children are indices, and
    // each index's tag list is flattened into strings.
    try {
      JSONArray array = new JSONArray(str);
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.getJSONObject(i);
        FilterEconomyBean bean = new FilterEconomyBean();
        bean.setName(object.optString("name"));
        JSONArray child = object.optJSONArray("children");
        List<FilterEconomyBean.ChildBean> childData = new ArrayList<>();
        for (int j = 0; j < child.length(); j++) {
          FilterEconomyBean.ChildBean childBean = new FilterEconomyBean.ChildBean();
          JSONObject childObject = child.getJSONObject(j);
          childBean.setName(childObject.optString("name"));
          // children is either a plain string array, taken as is, or an array of objects whose own
          // children arrays are joined together. For example, [{children:[a,b]},{children:[c]}]
          // gives [a,b,c]; an empty array gives an empty list.
          if (childObject.optJSONArray("children").length() > 0) {
            if (childObject.optJSONArray("children").opt(0) instanceof String){
              List<String> tags = JsonUtils.fromJsonArray(childObject.optString("children"),String.class);
              childBean.setChildren(tags);
            } else {
              JSONArray allTag =childObject.optJSONArray("children");
              List<String> tags = new ArrayList<>();
              for (int k = 0 ; k <allTag.length(); k++) {
                List<String>  tagss =JsonUtils.fromJsonArray(allTag.optJSONObject(k).optString("children"),String.class);
                tags.addAll(tagss);
              }
              childBean.setChildren(tags);
            }

            childData.add(childBean);
          } else {
            childBean.setChildren(new ArrayList<String>());
            childData.add(childBean);
          }
        }

        bean.setChildren(childData);
        economyList.add(bean);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    loadingView.showContent();

    twoLevelPopup = new TwoLevelFilterPopup(ll,activity, economyList, new TwoLevelFilterPopup.TwoLevelSelectListener() {

      // Picking an index clears the cycle, because cycles differ per index, and fetches that
      // index's cycles. showDate then selects the first cycle and queries again.
      @Override
      public void onItemSelected(String data) {
        txtExponent.setText(data);

        selectedIndex = data;
        selectedCycl = "";
        txt3.setText("统计周期");
        presenter.loadDataByIndex(activity, "getcycle", selectedIndex, true);
        queryParams.put("index[0]", selectedIndex);
      }

      @Override
      public void onDismiss() {
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
      }
    });
    twoLevelPopup.setUp();

  }



  @Override
  public void showContent(String str) {
    countryList = JsonUtils.fromJsonArray(str, FilterCountryBean.class);

    countryPopup = new CountryFilterPopup(activity, countryList, new CountryFilterPopup.CountrySelectListener() {
      @Override
      public void onSelected(List<String> data) {
        selectedCountry.clear();
        selectedCountry.addAll(data);
        // queryParams is cleared and rebuilt rather than patched, so country keys from a larger
        // earlier selection disappear. Going from three countries to one would otherwise leave
        // country[1] and country[2] in the request.
        queryParams.clear();
        queryParams.put("index[0]", selectedIndex);
        queryParams.put("cycle", selectedCycl);
        queryParams.put("time", selectedTime);
        queryParams.put("is_h5", "0");
        for (int i = 0; i < data.size(); i++) {
          queryParams.put("country[" + i + "]", data.get(i));
        }
        // Both the index and the cycle must be set before a query is sent. The cycle is empty
        // right after an index change whose cycles have not loaded yet.
        if (StringUtils.isEmpty(selectedIndex)) {
          showMessage("请选择指数");
        } else if (StringUtils.isEmpty(selectedCycl)) {
          showMessage("请选择统计周期");
        } else {
          presenter.loadDataWithParams(activity, "getquerydata", queryParams, true);
        }
      }

      @Override
      public void onDismiss() {
        txt1.setSelected(false);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
      }
    });
    countryPopup.setUp();
  }

  @Override
  public void showImage(String str) {
    // All series lists are emptied first, so a denied or malformed response leaves no old series
    // for the next draw.
    exponentList.clear();
    seriesNames.clear();
    seriesUnits.clear();
    dates.clear();
    xLabels.clear();
    seriesValues.clear();
    try {
      JSONObject object = new JSONObject(str);

      status = object.optInt("is_permission");
      // Any is_permission other than 1, including a missing field read as 0, shows the membership
      // dialog instead of data.
      if (status == 1) {
        String data = object.optString("data");
        exponentList = JsonTypeUtils.fromJsonWithType(data, new TypeToken<List<ExponentBean>>() {
        });
        for (int i = 0; i < exponentList.size(); i++) {
          seriesNames.add(exponentList.get(i).getCountry_cn_simplename());
          // A unit description equal to the percent literal is shown as "%"; every other unit
          // passes through unchanged.
          String ss = "百分比".equals(exponentList.get(i).getUnit_cn_description()) ? "%" : exponentList.get(i).getUnit_cn_description();
          seriesUnits.add(ss);
          if (exponentList.get(i).getData() != null) {
            List<Float> seriesValue = new ArrayList<>();
            for (int j = 0; j < exponentList.get(i).getData().size(); j++) {
              // Only the first series supplies x labels and full dates, so every series is drawn
              // against that series' time axis.
              if (i == 0) {
                // For a daily cycle the label keeps characters 5 to 9, which is MM-dd from a
                // yyyy-MM-dd value. Otherwise it keeps characters 0 to 6, which is yyyy-MM.
                if ("日".equals(selectedCycl)) {
                  xLabels.add(exponentList.get(i).getData().get(j).getDate().substring(5, 10));
                } else {
                  xLabels.add(exponentList.get(i).getData().get(j).getDate().substring(0, 7));
                }
                dates.add(exponentList.get(i).getData().get(j).getDate());
              }
              seriesValue.add(exponentList.get(i).getData().get(j).getValue());

            }
            seriesValues.add(seriesValue);
          }
        }

        // These flags mark the new data for every chart helper that already exists, so a chart
        // type shown later is refilled instead of keeping its old series.
        lineInit = true;
        barInit = true;
        pieInit = true;

        showChart(type);
        // The web view is loaded with a query built from the same filters plus the stored access
        // token.
        String url = "https://data.portal.example/mobile/search?index=" + selectedIndex + "&country=" + getSelectedCountryString() +
            "&cycle=" + selectedCycl + "&time=" + selectedTime + "&token=" + PreferenceUtils.getString("access_token");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
      } else {
        VipOpenTipsDialog vipOpenTipsDialog = new VipOpenTipsDialog(this);
        vipOpenTipsDialog.show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }



  @Override
  public void showDate(String str) {
    // Replaces cycleList with a new list; onClick rebuilds the cycle popup, so this change is
    // picked up.
    cycleList = JsonUtils.fromJsonArray(str, String.class);

    if (selectedCountry != null && selectedCountry.size() != 0) {
      // With a country chosen, the first cycle becomes the selection and a query is sent at once;
      // an empty list changes nothing.
      if (cycleList.size() > 0) {
        selectedCycl = cycleList.get(0);
        queryParams.put("cycle", selectedCycl);
        txt3.setText(cycleList.get(0));
        presenter.loadDataWithParams(activity, "getquerydata", queryParams, true);
      }
    } else {
      showMessage("请选择国家");
    }

  }

  /**
   * Shows one chart and hides the others. Each helper is created and filled on first use. After
   * that it is refilled only when showImage has set its flag, which is then cleared, so switching
   * between types does not rebuild unchanged data.
   */
  private void showChart(int chartType) {
    switch (chartType) {
      case 0:
        llPie.setVisibility(View.GONE);
        if (lineChartHelper == null) {
          lineChartHelper = new LineChartHelper(activity, mLineChart);
          lineChartHelper.populate(xLabels, seriesValues, seriesNames, seriesUnits);
          mLineChart.invalidate();
        } else if (lineInit) {
          lineInit = false;
          lineChartHelper.populate(xLabels, seriesValues, seriesNames, seriesUnits);
          mLineChart.invalidate();
        }
        mLineChart.setVisibility(View.VISIBLE);
        mBarChart.setVisibility(View.GONE);
        mPieChart.setVisibility(View.GONE);
        break;
      case 1:
        llPie.setVisibility(View.GONE);
        if (barChartHelper == null) {
          barChartHelper = new BarChartHelper(activity, mBarChart);
          barChartHelper.populate(xLabels, seriesValues, seriesNames, seriesUnits);
          mBarChart.invalidate();
        } else if (barInit) {
          barInit = false;
          barChartHelper.populate(xLabels, seriesValues, seriesNames, seriesUnits);
          mBarChart.invalidate();
        }
        mLineChart.setVisibility(View.GONE);
        mBarChart.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);
        break;
      case 2:
        // The pie's extra container appears only when more than one country is selected.
        if (selectedCountry.size() > 1) {
          llPie.setVisibility(View.VISIBLE);
        } else {
          llPie.setVisibility(View.GONE);
        }
        if (pieChartHelper == null) {
          pieChartHelper = new PieChartHelper(activity, mPieChart);
          pieChartHelper.setPieData(dates,seriesValues);
          mPieChart.invalidate();
        } else if (pieInit) {
          pieInit = false;
          pieChartHelper.setPieData(dates,seriesValues);
          mPieChart.invalidate();
        }
        mLineChart.setVisibility(View.GONE);
        mBarChart.setVisibility(View.GONE);
        mPieChart.setVisibility(View.VISIBLE);
        break;
      case 3:
        // Type 3 only shows a toast and leaves the visible chart as it was.
        ToastUtils.show(activity, "雷达图");
        break;
      default:
        break;
    }
    // The data-source caption is refreshed for every type, including 3 and unknown values.
    txtLabel.setVisibility(View.VISIBLE);
    txtLabel.setText("数据来源：" + getDataSources());

  }
}
