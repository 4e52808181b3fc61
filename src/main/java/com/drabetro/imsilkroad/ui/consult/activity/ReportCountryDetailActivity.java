/*
 * Shows one country's report of a chosen type (1 investment risk, 2 public safety), starting from
 * the "type", "proid" and "name" extras. loadReports posts "getcountryreport" and shows the report
 * at index 0. The year popup lets the user show another report from the same list. showReport
 * stores the eid of the displayed report, and openReportPdf sends that eid to
 * "getcountryreportdetail", then opens CheckPDFActivity or a VIP dialog. Choosing another country
 * goes through ReportChooseCountryActivity and comes back as result code 8192, which reloads the
 * reports with the new proid and type.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.popup.YearPopupWindow;
import com.drabetro.imsilkroad.ui.consult.bean.GBReportBean;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCountryDetailActivity extends BaseActivity {

  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.iv_report)
  SimpleDraweeView ivReport;
  @BindView(R.id.txt_report_name)
  TextView txtReportName;
  @BindView(R.id.iv_country)
  SimpleDraweeView ivCountry;
  @BindView(R.id.txt_country)
  TextView txtCountry;
  @BindView(R.id.loading_view)
  XLoadingView loadingView;
  @BindView(R.id.txt_version)
  TextView txtVersion;
  @BindView(R.id.txt_common)
  TextView txtCommon;
  private int reportType;//1投资风险 2公共安全
  private String countryId;
  /**
   * Built lazily on the first tap of the version label and reset after each load, so it always
   * lists the current reports.
   */
  private YearPopupWindow yearPopup;
  private List<GBReportBean> reports;
  private Map<String, String> requestParams;
  /**
   * Eid of the report currently shown. It stays null until showReport has run at least once.
   */
  private String reportEid;

  /**
   * showTrans is forwarded unchanged to requestPost: false for the first load, true after a
   * country change.
   */
  private void loadReports(boolean showTrans) {
    // reportType is sent as text, for example 2 becomes "2".
    requestParams.put("typeid", String.valueOf(reportType));
    requestParams.put("proid", countryId);
    ApiClient.getInstance().requestPost(activity, "getcountryreport", requestParams,
        showTrans, new HttpCallback() {
          @Override
          public void onSuccess(String json, String msg) {
            reports = JsonUtils.fromJsonArray(json, GBReportBean.class);
            yearPopup = null; // the year list is built anew over these reports
            if (reports.size() > 0) {
              txtVersion.setText(reports.get(0).getYear() + "版");
              showReport(0);
            } else {
              // With no reports, showReport never runs, so reportEid keeps its earlier value.
              loadingView.showEmptyView(R.layout.empty_country_reort);
            }
          }

          @Override
          public void onFailure(String failureMsg) {
            showMessage(failureMsg);
          }

          @Override
          public void onError(String errorMsg) {
            showMessage(errorMsg);
          }
        });
  }

  private void openReportPdf() {
    Map<String, String> map = new HashMap<>();
    map.put("eid", reportEid);
    map.put("proid", countryId);
    ApiClient.getInstance().requestPost(activity, "getcountryreportdetail", map, true,
        new HttpCallback() {
          @Override
          public void onSuccess(String json, String msg) {
            // The literal body "false" means the PDF is not available to this user, so the VIP
            // dialog is shown. Any other body is parsed as a JSON object.
            if ("false".equals(json)) {
              new VipOpenTipsDialog(ReportCountryDetailActivity.this).show();
            } else {
              try {
                JSONObject jsonObject = new JSONObject(json);
                intent = new Intent(activity, CheckPDFActivity.class);
                intent.putExtra("name", txtReportName.getText().toString());
                // optString gives an empty string if "pdf" is missing, so the viewer still opens.
                intent.putExtra("path", jsonObject.optString("pdf"));
                intent.putExtra("eid", reportEid);
                startActivity(intent);
              } catch (JSONException e) {
                // A body that is not a JSON object is only logged, and nothing opens.
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFailure(String failureMsg) {
            showMessage(failureMsg);
          }

          @Override
          public void onError(String errorMsg) {
            showMessage(errorMsg);
          }
        });
  }

  /**
   * position must index reports. Images load from their URLs only when Wi-Fi is connected or the
   * "iswifi" preference is empty. Otherwise resource 2131493041 is shown in their place.
   */
  private void showReport(int position) {
    loadingView.showContent();
    reportEid = reports.get(position).getEid();
    if (!StringUtils.isEmpty(reports.get(position).getE_image())) {
      if (NetworkUtils.isWifiConnected(activity) || StringUtils.isEmpty(
          PreferenceUtils.getString("iswifi"))) {
        ivReport.setImageURI(Uri.parse(reports.get(position).getE_image()));
      } else {
        ivReport.setActualImageResource(2131493041);
      }
    } else {
      ivReport.setActualImageResource(2131493041);
    }
    txtReportName.setText(reports.get(position).getTitle());
    // Joins the country name and the report year with a middle dot.
    txtCountry.setText(reports.get(position).getName() + "·" + reports.get(position).getYear());
    // Without a country image URL, ivCountry keeps whatever it showed before.
    if (!StringUtils.isEmpty(reports.get(position).getImage())) {
      if (NetworkUtils.isWifiConnected(activity) || StringUtils.isEmpty(
          PreferenceUtils.getString("iswifi"))) {
        ivCountry.setImageURI(Uri.parse(reports.get(position).getImage()));
      } else {
        ivCountry.setActualImageResource(2131493041);
      }
    }
  }

  @Override
  protected void initParams(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(true);
    immersionBar.statusBarColor(2131034302);
    immersionBar.statusBarDarkFont(true, 0.0F);
    immersionBar.init();
    setContentView(R.layout.activity_report_country_detail);
  }

  @Override
  protected void initListener() {
    loadReports(false);
  }

  @Override
  protected void initView() {
    // A missing "type" extra defaults to 1. Any value other than 1 is labelled as public safety
    // below.
    reportType = getIntent().getIntExtra("type", 1);
    countryId = getIntent().getStringExtra("proid");
    txtTitle.setText(getIntent().getStringExtra("name"));
    if (reportType == 1) {
      txtCommon.setText(getIntent().getStringExtra("name") + "投资风险报告");
    } else {
      txtCommon.setText(getIntent().getStringExtra("name") + "公共安全报告");
    }
    requestParams = new HashMap<>();
    loadingView.showEmpty();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 8192 is handled, whatever the request code. data is read without a null
    // check, and ReportChooseCountryActivity always sets it when it returns this code.
    if (resultCode == 8192) {
      countryId = data.getStringExtra("proid");
      reportType = data.getIntExtra("type", 1);
      txtTitle.setText(data.getStringExtra("name"));
      if (reportType == 1) {
        txtCommon.setText(data.getStringExtra("name") + "投资风险报告");
      } else {
        txtCommon.setText(data.getStringExtra("name") + "公共安全报告");
      }
      loadReports(true);
    }
  }

  @OnClick({R.id.back, R.id.txt_version, R.id.txt_select, R.id.txt_open_pdf})
  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        finish();
        break;
      // The popup is built over the current reports. Picking an entry updates the version label
      // and shows that report.
      case R.id.txt_version:
        if (yearPopup == null) {
          yearPopup = new YearPopupWindow(activity, reports, new YearPopupWindow.OnYearSelectListener() {
            @Override
            public void onYearSelect(int position) {
              txtVersion.setText(reports.get(position).getYear() + "版");
              if (reports.size() > 0) {
                showReport(position);
              } else {
                loadingView.showEmptyView(R.layout.empty_country_reort);
              }
            }
          });
          yearPopup.create();
        }
        // Shown below the tapped view, shifted 50 pixels to the left.
        yearPopup.showAsDropDown(v, -50, 0);
        break;
      // Opens the chooser in isFinish mode with request code 4096 and expects result code 8192
      // back.
      case R.id.txt_right:
        intent = new Intent(activity, ReportChooseCountryActivity.class);
        intent.putExtra("isFinish", 1);
        startActivityForResult(intent, 4096);
        break;
      // Opens the PDF of the report whose eid showReport stored last.
      case R.id.id_7f0800f1:
        openReportPdf();
        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
