/*
 * Shows the details of one investment project passed in the intent and builds a signed share link
 * for it. initView reads the serializable inforBean extra, parses its description JSON into a
 * ProjectBean and fills the text views. initListener requests the member profile to get the
 * nickname that the share link carries. onClick finishes on back and, on share, opens the signed
 * URL with a page title.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.bean.ProjectBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtProjectName)
    TextView txtProjectName;

    @BindView(R.id.txtMoney)
    TextView txtMoney;

    @BindView(R.id.txtNo)
    TextView txtNo;

    @BindView(R.id.txtIndustry)
    TextView txtIndustry;

    @BindView(R.id.txtArea)
    TextView txtArea;

    @BindView(R.id.txtDate)
    TextView txtDate;

    /**
     * Set in initView from the intent; onClick reads its URL for the share link.
     */
    private InforBean infoBean;

    /**
     * Filled asynchronously by the getmember response and stays null until that request succeeds.
     */
    private String nickname;

    @Override
    protected void initParams(Bundle params) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.0f).init();
        setContentView(R.layout.activity_project_detail);
    }

    @Override
    protected void initListener() {
        // Sends no request parameters, and failure and error messages are shown as toasts.
        ApiClient.getInstance().requestPost(activity, "getmember", null, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                ToastUtils.show(activity, msg);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(activity, msg);
            }

            @Override
            public void onSuccess(String json, String key) {
                try {
                    JSONObject object = new JSONObject(json);

                    // optString returns an empty string when the key is absent.
                    nickname = object.optString("nickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        infoBean = (InforBean) getIntent().getSerializableExtra("inforBean");

        // The description field holds the project as JSON and is parsed before the emptiness check
        // below.
        ProjectBean bean = JsonUtils.fromJson(infoBean.getDescription(), ProjectBean.class);

        txtTitle.setText("项目详情");
        txtProjectName.setText(infoBean.getTitle());

        // Details are filled only when a description exists; otherwise the views keep their layout
        // text.
        if (!StringUtils.isEmpty(infoBean.getDescription())) {
            // Compares the investment scale after formatText: it is shown orange when it equals
            // the literal checked here and blue otherwise.
            if ("待商议".equals(StringUtils.formatText(bean.getDesInvestScale()))) {
                txtMoney.setTextColor(Color.parseColor("#F5A623"));
            } else {
                txtMoney.setTextColor(Color.parseColor("#4585F5"));
            }
            txtMoney.setText(StringUtils.formatText(bean.getDesInvestScale()));
            txtNo.setText(bean.getDesProjectNo());
            txtIndustry.setText(bean.getDesIndustry());
            txtArea.setText(bean.getDesRegion());
            // Start and end times are joined with a spaced dash.
            txtDate.setText(bean.getDesStartTime() + " - " + bean.getDesEndTime());
        }
    }

    @Override
    @OnClick({R.id.back, R.id.share})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // The millisecond timestamp goes into both the signed text and the query, so the
                // two values always match.
                String time = System.currentTimeMillis() + "";
                // the link is signed with a shared salt plus the timestamp
                String temp = "YOUR_SIGN_SALT" + time;
                // The sign is CheckUtils.sign of the salt plus the timestamp, converted to upper
                // case.
                String sign = CheckUtils.sign(temp).toUpperCase();
                String url = null;
                try {
                    // Only the project URL is percent-encoded. Java always supports UTF-8, so the
                    // catch is not expected to run; if it did, url would stay null.
                    url = "https://www.indexportal.example/app/project?time=" + time + "&sign=" + sign + "&url=" + URLEncoder.encode(infoBean.getUrl(), "utf-8") + "&name=" + nickname;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                UrlRouter.routeWithTitle(activity, url, "项目详情");
                break;
        }
        // Reports the click to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
