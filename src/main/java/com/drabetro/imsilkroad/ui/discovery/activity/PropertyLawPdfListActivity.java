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
import com.drabetro.imsilkroad.ui.discovery.bean.LawBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the laws for one proid; tapping an item opens its PDF in CheckPDFActivity.
 */
public class PropertyLawPdfListActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private String proId;
    private List<LawBean> lawList;
    private BaseRecyclerAdapter<LawBean> adapter;

    private void initAdapter() {
        // A new adapter is built on each successful response, using the list just parsed.
        adapter = new BaseRecyclerAdapter<LawBean>(activity, lawList, R.layout.law_list_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, LawBean item, int position, boolean isScrolling) {
                // no divider under the last item
                if (lawList.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setText2(R.id.txt_name, item.getName());
                holder.setText2(R.id.txt_language, "语言:" + item.getLauage());
                holder.setText2(R.id.txt_date, "公布日期:" + item.getDate());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The item's name and URL go through the "name" and "path" extras.
                intent = new Intent(activity, CheckPDFActivity.class);
                intent.putExtra("name", lawList.get(position).getName());
                intent.putExtra("path", lawList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_property_law_pdf_list);
    }

    @Override
    protected void initListener() {
        final Map<String, String> map = new HashMap<>();
        // proId comes from the "proid" extra and is null when the extra is missing.
        map.put("proid", proId);
        ApiClient.getInstance().requestPost(activity, "law/detail", map, false, new HttpCallback() {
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
                // Replaces the empty list created in initView with the parsed result.
                lawList = JsonUtils.fromJsonArray(result, LawBean.class);
                initAdapter();
            }
        });

    }

    @Override
    protected void initView() {
        txtTitle.setText("法律法规");
        // Empty until the request succeeds; no adapter is attached before then.
        lawList = new ArrayList<>();
        proId = getIntent().getStringExtra("proid");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
