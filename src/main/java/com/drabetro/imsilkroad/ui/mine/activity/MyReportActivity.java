/*
 * Lists the user's reports and opens a report's PDF when its row is tapped. A report is deleted
 * after the user confirms a dialog opened from the row's swipe menu. initView prepares the empty
 * list, the request params and the layout manager. initListener posts "getmyreport", then either
 * shows the empty state or builds the adapter over the parsed list. A confirmed delete posts
 * "deletereport" and, on success, removes that row from reportList locally.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.mine.adapter.MyReportAdapter;
import com.drabetro.imsilkroad.ui.mine.bean.MyReportBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stream.customalert.CustomAlertDialogue;

public class MyReportActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Replaced as a whole by the parsed response. It is also the list handed to the adapter, so
     * removals here change what the list shows.
     */
    private List<MyReportBean> reportList;
    /**
     * Created once in initView and reused by every delete, so each delete overwrites the
     * "position" key.
     */
    private Map<String, String> params;
    private MyReportAdapter adapter;
    private CustomAlertDialogue.Builder dialogBuilder;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        //这里是对状态栏的设置
        ImmersionBar immersionBar =  ImmersionBar.with(MyReportActivity.this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.appTheme);
        immersionBar.statusBarDarkFont(true,0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_my_report);
    }


    @Override
    protected void initListener() {

        // The request sends no parameters.
        ApiClient.getInstance().requestPost(activity, "getmyreport", null, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                reportList = JsonUtils.fromJsonArray(result, MyReportBean.class);
                // An empty result shows the no-data layout and never builds an adapter, so row
                // taps and deletes cannot happen then.
                if (reportList.size() == 0) {
                    loadingView.showEmpty(R.layout.loading_nodata);
                } else {
                    initAdapter();
                    loadingView.showContent();
                }
            }
        });
    }

    private void initAdapter() {

        adapter = new MyReportAdapter(activity, reportList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The int returned for the tapped view is used as the index into reportList.
                int position = recyclerView.f0(view);
                // Only names that start with "http" and end with ".pdf" open the viewer; any other
                // name shows an error message. The viewer title is the nation followed by the
                // report suffix.
                if (reportList.get(position).getPdfname().endsWith(".pdf") && reportList.get(position).getPdfname().startsWith("http")) {
                    intent = new Intent(activity, CheckPDFActivity.class);
                    intent.putExtra("name", reportList.get(position).getNation() + "报告");
                    intent.putExtra("path", reportList.get(position).getPdfname());
                    startActivity(intent);
                } else {
                    showMessage("文件地址错误");
                }
            }

            @Override
            public void onMenuClick(View view, int position) {

                // The callback passed to S dismisses the dialog and deletes the row at the menu's
                // position; the one passed to R only dismisses it.
                dialogBuilder = new CustomAlertDialogue.Builder(activity)
                        .Y(CustomAlertDialogue.o.DIALOGUE)
                        .Z("提示")
                        .M("确定删除吗？")
                        .V("确定")
                        .O("取消")
                        .K(10)
                        .X(0.85f)
                        .W(16)
                        .U(R.color.orange)
                        .N(R.color.gray_9)
                        .P(16)
                        .S(new CustomAlertDialogue.n() {
                            @Override
                            public void a(View alertDialog, Dialog dialog) {
                                dialog.dismiss();
                                deleteReport(position);
                            }
                        })
                        .R(new CustomAlertDialogue.m() {
                            @Override
                            public void a(View alertDialog, Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder
                        .L(getWindow().getDecorView())
                        .a();


                dialogBuilder.a0();
            }
        });
    }

    /**
     * 删除报告
     *
     * @param position 删除报告的位置
     */
    private void deleteReport(final int position) {

        // The row's list index is sent as the position parameter.
        params.put("position", String.valueOf(position));

        ApiClient.getInstance().requestPost(activity, "deletereport", params, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // Removes the entry at the captured index. Example: deleting index 2 of five
                // reports leaves four, and the former indexes 3 and 4 become 2 and 3.
                reportList.remove(position);
                adapter.i();
            }
        });
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的报告");

        // reportList and params must exist before initListener or a delete uses them.
        reportList = new ArrayList<>();
        params = new HashMap<>();
        loadingView.showLoading();

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    @OnClick({R.id.img_back})
    @SensorsDataInstrumented
    public void onClick(View v) {

        // The tracking call below still runs after finish for a back click.
        if (v.getId() == R.id.img_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
