/*
 * Shows the reporters that match a search keyword passed in the intent and lets the user follow or
 * unfollow each one. initParams sets the status bar and layout, initView reads the keyword,
 * initView2 creates the ItemPresenter, and initListener uses both to send a "seachspace" request,
 * so those hooks must run in that order. The presenter's JSON reply reaches showMessage2, which
 * fills the list and builds the adapter. Follow buttons send a request that carries the row
 * position, and showStatus uses that position to update the row.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.presenter.core.ItemPresenter;
import com.drabetro.imsilkroad.ui.view.core.ItemView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索记者
 */
public class SearchReporterActivity extends BaseMvpActivity<ItemPresenter> implements ItemView {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    XLoadingView xLoadingView;

    /**
     * Read from the "keyword" intent extra; if the extra is missing, getStringExtra returns null
     * and the request map carries null.
     */
    private String keyword;
    /**
     * showMessage2 replaces this list as a whole, and the adapter callbacks read the field when
     * they run, so they always see the latest result.
     */
    private List<ReporterBean> reporters;
    private BaseRecyclerAdapter<ReporterBean> adapter;


    @Override
    protected void initView() {
        txtTitle.setText("专栏搜索结果");
        keyword = getIntent().getStringExtra("keyword");
        reporters = new ArrayList<>();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    private void initAdapter() {
        // Each row hides its divider only when it is the last row: with three reporters, rows 0
        // and 1 show the line and row 2 hides it.
        adapter = new BaseRecyclerAdapter<ReporterBean>(activity, reporters, R.layout.item_reporter) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ReporterBean reporter, final int position, boolean isScrolling) {
                if (position == reporters.size() - 1) {
                    holder.setVisible(R.id.item_line, false);
                } else {
                    holder.setVisible(R.id.item_line, true);
                }
                holder.setFrescoImage(R.id.ivAvater,reporter.getPhoto());
                holder.setText2(R.id.txtName,reporter.getName());
                // A typeid of 1 shows the tags line, and onItemClick uses the same test to pick
                // the detail screen.
                if (reporter.getTypeid()==1){
                    holder.setVisible(R.id.txtTags,true);
                    holder.setText2(R.id.txtTags,reporter.getTags());
                }else {
                    holder.setVisible(R.id.txtTags,false);
                }
                RoundTextView txtIsAttention = (RoundTextView) holder.findView(R.id.txtIsAttention);
                // A non-zero memberid means the reporter is followed. That row gets the followed
                // label and colours, and a zero gives the "+ 关注" follow label; showStatus writes
                // this value.
                if (reporter.getMemberid()!=0){
                    txtIsAttention.getDelegate()
                            .f(ContextCompat.getColor(activity, R.color.colorPrimaryDeep));
                    txtIsAttention.getDelegate()
                            .j(ContextCompat.getColor(activity, R.color.colorWhite2));
                    holder.setText2(R.id.txtIsAttention, "已关注");
                    holder.setTextColor2(R.id.txtIsAttention, ContextCompat.getColor(activity, R.color.colorWhite2));
                }else {
                    txtIsAttention.getDelegate()
                            .f(ContextCompat.getColor(activity, R.color.colorPrimaryNew));
                    txtIsAttention.getDelegate()
                            .j(ContextCompat.getColor(activity, R.color.colorPrimaryNew));
                    holder.setText2(R.id.txtIsAttention, "+ 关注");
                    holder.setTextColor2(R.id.txtIsAttention, ContextCompat.getColor(activity, R.color.colorPrimaryDeep));
                }
                holder.setOnClickListener2(R.id.txtIsAttention, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // typeid in the request comes from getAffiliation, not getTypeid. The
                        // current memberid picks the follow or cancel action, and the row position
                        // is sent so the reply can be matched to its row in showStatus.
                        Map<String, String> map = new HashMap<>();
                        map.put("spaceid", String.valueOf(reporter.getSpaceid()));
                        map.put("typeid", String.valueOf(reporter.getAffiliation()));
                        if (reporter.getMemberid() == 0) {
                            presenter.loadItem(activity,position,"addcollectspace", map, false);
                        }else {
                            presenter.loadItem(activity,position,"cancelcollectcpace", map, false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Opens ReporterDetailActivity for typeid 1 and OrganizationDetailActivity for any other
        // type, passing the row's spaceid as the "spaceid" extra through the inherited intent
        // field.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                if (reporters.get(position).getTypeid()==1){
                    intent = new Intent(activity, ReporterDetailActivity.class);
                }else {
                    intent = new Intent(activity, OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporters.get(position).getSpaceid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initParams(Bundle params) {

        // The status bar is set up before setContentView inflates the layout.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimaryDeep)
                .statusBarDarkFont(true, 0.0F)
                .init();
        setContentView(R.layout.activity_search_reporter);
    }

    @Override
    protected void initView2() {
        // initListener needs this presenter, so it must be created before the request is sent.
        presenter = new ItemPresenter();
    }

    @Override
    protected void initListener() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        presenter.submitItem(activity, "seachspace", map, false);

    }

    @Override
    public void showMessage2(String msg) {
        // Each reply replaces the list and builds a new adapter from it instead of updating the
        // old one.
        reporters = JsonUtils.fromJsonArray(msg, ReporterBean.class);
        initAdapter();
    }

    @Override
    public void showStatus(int position, String s) {
        // An empty status is ignored. "0" marks the row as not followed, and any other value is
        // parsed as the new memberid, so "57" stores 57 and the row then shows the followed state.
        // A non-numeric value throws NumberFormatException, and the adapter must already exist
        // from showMessage2.
        if (StringUtils.isEmpty(s)) return;

        if ("0".equals(s)){
            reporters.get(position).setMemberid(0);
            adapter.j(position);
        }else {
            reporters.get(position).setMemberid(Integer.parseInt(s));
            adapter.j(position);
        }
    }

    @Override
    @OnClick({R.id.ivLeft})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back view is handled, but the tracking call after the switch runs for every
        // click passed in.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
