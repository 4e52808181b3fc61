/*
 * Lets the user pick a country of interest from a two-level list: a horizontal row of parent
 * entries and a two-column grid of the selected parent's children. initView sets the layout
 * managers and reads the current country from the intent. initData posts "getnation", uses the
 * children of the first returned label as the parent row, and shows the first parent's children.
 * Tapping a parent updates selectedIndex and reloads the grid. Tapping a child either finishes at
 * once, when its name equals the current country, or posts "editmember" and finishes with a result
 * on success.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.drabetro.imsilkroad.recycleviewutil.DividerGridItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.login.bean.GolabelBean;
import com.drabetro.imsilkroad.ui.login.bean.NationalBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestCountryActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Parsed getnation response; only its first element's children are used.
     */
    private List<GolabelBean> labelList;
    private List<NationalBean> nationList;
    /**
     * Children of the selected parent. It is cleared and refilled in place so the child adapter,
     * built once over this same list, sees the new contents.
     */
    private List<NationalBean> childList;
    private BaseRecyclerAdapter<NationalBean> parentAdapter;
    private BaseRecyclerAdapter<NationalBean> childAdapter;
    private FullyGridLayoutManager gridLayoutManager;

    /**
     * Position of the highlighted parent entry. The parent adapter's convert reads it to mark
     * which entry is selected.
     */
    private int selectedIndex = 0;
    /**
     * Country name passed in the intent, never null after initView. A tapped child is compared
     * against it by name, not by id.
     */
    private String selectedCountry = "";

    /**
     * country is the child's proid as text and is the value sent to the server; countryStr is the
     * child's name and is used only for the no-change check.
     */
    private void submitInterest(String country, String countryStr) {
        // nothing to save when the chosen country is already the current one
        if (countryStr.equals(selectedCountry)) {
            this.finish();
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("interest_nation", country);
            ApiClient.getInstance().requestPost(activity, "editmember", paramMap, false, new HttpCallback() {
                @Override
                public void onError(String returnS) {
                    showMessage(returnS);
                }

                @Override
                public void onFailure(String returnS) {
                    showMessage(returnS);
                }

                @Override
                public void onSuccess(String result, String message) {
                    // The result is set only after the server accepts the change. On error or
                    // failure the message is shown and the screen stays open.
                    setResult(8192, intent);
                    InterestCountryActivity.this.finish();
                }
            });
        }
    }

    /**
     * Requires nationList to hold an entry at position. It is called with 0 after the data loads,
     * and with the tapped index after that.
     */
    private void loadChildCountries(final int position) {
        childList.clear();
        childList.addAll(nationList.get(position).getChildrens());

        // The first call creates the adapter over childList and attaches it to the grid; later
        // calls reuse it.
        if (childAdapter == null) {
            childAdapter = new BaseRecyclerAdapter<NationalBean>(activity, childList, R.layout.item_hot_rec) {
                @Override
                public void convert(BaseRecyclerHolder holder, NationalBean item, int position, boolean isScrolling) {
                    holder.setImage(R.id.iv_content, item.getImage(), false);
                    holder.setText2(R.id.txt_name, item.getName());
                    // Child cells show only the image and the name; ll_text is hidden.
                    holder.setVisible(R.id.ll_text, false);
                }
            };
            recyclerView.setAdapter(childAdapter);
        } else {
            childAdapter.i();
        }

        // The click listener reads from childList at the clicked position, so it always refers to
        // the current parent's children.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                submitInterest(String.valueOf(childList.get(position).getProid()), childList.get(position).getName());
            }
        });
    }

    private void setupParentList() {
        if (parentAdapter == null) {
            // The adapter is built over nationList itself, so entries added before this call are
            // shown.
            parentAdapter = new BaseRecyclerAdapter<NationalBean>(activity, nationList, R.layout.item_left) {
                @Override
                public void convert(BaseRecyclerHolder holder, NationalBean item, final int position, boolean isSelected) {
                    // The first entry also gets a left margin of 15, while later entries use 0 on
                    // the left. As a result, neighbouring entries are spaced by 15 once rather
                    // than twice.
                    if (position == 0) {
                        holder.setMargins2(R.id.tv_content, InterestCountryActivity.this.activity, 15, 15, 15, 15);
                    } else {
                        holder.setMargins2(R.id.tv_content, InterestCountryActivity.this.activity, 0, 15, 15, 15);
                    }
                    holder.setSelected2(R.id.tv_content, selectedIndex == position);
                    holder.setText2(R.id.tv_content, item.getName());
                    holder.setOnClickListener2(R.id.tv_content, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // Stores the tapped position, then calls i() and reloads the children,
                            // so the highlight and the grid stay in step.
                            selectedIndex = position;
                            i();
                            loadChildCountries(selectedIndex);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            };
            rvH.setAdapter(parentAdapter);
        } else {
            parentAdapter.i();
        }
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_interest);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().requestPost(activity, "getnation", null, false, new HttpCallback() {
            @Override
            public void onError(String returnS) {
                showMessage(returnS);
            }

            @Override
            public void onFailure(String returnS) {
                showMessage(returnS);
            }

            @Override
            public void onSuccess(String result, String message) {
                labelList = JsonUtils.fromJsonArray(result, GolabelBean.class);
                // A null or empty response leaves nationList empty. setupParentList still runs,
                // but the child grid is loaded only when at least one parent exists.
                if (labelList != null && labelList.size() > 0) {
                    nationList.addAll(labelList.get(0).getChildrens());
                }
                setupParentList();
                if (!nationList.isEmpty()) {
                    loadChildCountries(0);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // A missing extra is replaced so that selectedCountry is never null.
        this.selectedCountry = getIntent().getStringExtra("country");
        if (this.selectedCountry == null) {
            this.selectedCountry = "";
        }
        txtTitle.setText("感兴趣的国家");

        // Both lists must exist before the initData callback adds to nationList and before
        // loadChildCountries refills childList.
        nationList = new ArrayList<>();
        childList = new ArrayList<>();

        rvH.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.HORIZONTAL, false));

        // Children are laid out in two columns, with nested scrolling switched off on the grid.
        gridLayoutManager = new FullyGridLayoutManager(activity, 2, FullyGridLayoutManager.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.j(new DividerGridItemDecoration(activity, 1, ContextCompat.getColor(activity, R.color.all_bg)));
    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back view closes the screen without saving anything.
        if (v.getId() == R.id.iv_left) {
            this.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
