/*
 * Shows the report list. initView shows the empty state and requests "getindexreport". On success
 * it parses the whole response as a ReportBean array, builds the adapter and switches to content;
 * on failure or error it only shows the message and leaves the empty state. Tapping a row opens
 * ReportModuleActivity with that report.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.ReportModuleActivity;
import com.drabetro.imsilkroad.ui.discovery.bean.ReportBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuReportActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView rv;

    /**
     * Rebuilt on each successful response, over the reports list current at that time.
     */
    private BaseRecyclerAdapter<ReportBean> reportAdapter;
    /**
     * Starts empty and is replaced by the parsed array. The adapter, the divider rule and the
     * click handler all read this field.
     */
    private List<ReportBean> reports;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.0f);
        mImmersionBar.init();

        setContentView(R.layout.activity_menu_report);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        txtTitle.setText("报告");
        reports = new ArrayList<>();
        rv.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        loadingView.showEmpty();
        ApiClient.getInstance().requestPost(activity, "getindexreport", null, false, new HttpCallback() {
            @Override
            public void onFailure(String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onSuccess(String result, String tag) {
                reports = JsonUtils.fromJsonArray(result, ReportBean.class);
                showReports();
                loadingView.showContent();
            }
        });
    }

    /**
     * Each row sets the divider's visibility both ways, so a recycled row gets it back. With 5
     * reports, only position 4 hides it.
     */
    private void showReports() {
        reportAdapter = new BaseRecyclerAdapter<ReportBean>(activity, reports, R.layout.item_project_report) {
            @Override
            public void convert(BaseRecyclerHolder holder, ReportBean itemData, int position, boolean isScrolling) {
                if (position == reports.size() - 1) {
                    holder.setVisible(R.id.line, false);
                }else{
                    holder.setVisible(R.id.line, true);
                }
                holder.setImage(R.id.img, itemData.getThumb(), false);
                holder.setText2(R.id.txt_title, itemData.getName());
                holder.setText2(R.id.txt_desc, itemData.getMemo());
                holder.setText2(R.id.txt_date, "最新:" + itemData.getPublished());
                // mid 2 gets the price_pay badge; any other value gets price_vip.
                if (itemData.getMid() == 2) {
                    holder.setImageResource2(R.id.iv_right, R.mipmap.price_pay);
                }else{
                    holder.setImageResource2(R.id.iv_right, R.mipmap.price_vip);
                }
            }
        };
        rv.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(activity, ReportModuleActivity.class);
                // The cast throws ClassCastException at run time if the stored item is not
                // Serializable, before the activity is started.
                intent.putExtra("report", (Serializable) reports.get(position));
                startActivity(intent);
            }
        });
    }


    /**
     * Only the back view is bound here. The click is passed to SensorsDataAutoTrackHelper after
     * finish is requested.
     */
    @Override
    @OnClick({R.id.txt_back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
