/*
 * Shows a reports screen with a horizontal strip of reports, two tabs, a horizontal strip of
 * regions for the chosen tab and a two-column grid of that region's countries. lazyLoad asks the
 * TypePresenter for the report list and for the type "1" country data, and the TypeView callbacks
 * showData and showTypedData turn the returned JSON into lists. Region data is cached per tab:
 * domesticRegions holds type "1" for tab 0 and overseasRegions holds type "2" for tab 1. Tab 1
 * fetches its data when it is chosen while its cache is empty. showRegions and showCountries
 * refill the lists the adapters already hold, build each adapter once and afterwards only notify
 * it. initView(View) must run first, because it creates those lists and the layout managers.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.entity.TabEntity;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.DividerGridItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.ReportCountryDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportModuleActivity;
import com.drabetro.imsilkroad.ui.consult.bean.Country;
import com.drabetro.imsilkroad.ui.consult.bean.CountryBean;
import com.drabetro.imsilkroad.ui.presenter.core.TypePresenter;
import com.drabetro.imsilkroad.ui.view.core.TypeView;
import com.drabetro.imsilkroad.ui.discovery.bean.ReportBean;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.a.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ConsultReportFragment extends BaseMvpFragment<TypePresenter> implements TypeView {
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    /**
     * Parsed report list. showData replaces it on each call, and the report click listener reads
     * from it by position.
     */
    private List<ReportBean> reports;
    private FullyGridLayoutManager gridLayoutManager;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    /**
     * Tab order fixes the mapping used throughout: index 0 goes with type "1" and domesticRegions,
     * index 1 with type "2" and overseasRegions.
     */
    private String[] tabTitles = new String[]{"投资风险报告", "公共安全报告"};
    private ArrayList<a_2> tabEntities = new ArrayList<>();
    @BindView(R.id.rv_report_h)
    RecyclerView rvReportH;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to countryAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<Country> countries;
    /**
     * Backing list of regionAdapter, refilled in place like countries. Its order matches the
     * cached tab list it was copied from.
     */
    private List<CountryBean> regionBeans;
    private BaseRecyclerAdapter<Country> countryAdapter;
    private BaseRecyclerAdapter<CountryBean> regionAdapter;
    private List<CountryBean> domesticRegions;//投资风险报告的地区数据
    private List<CountryBean> overseasRegions;//公共安全报告的地区数据
    /**
     * Set by lazyLoad. Until then, doEventBus ignores refresh events.
     */
    private boolean needsRefresh = false;
    /**
     * Last raw report JSON. showLoading checks whether it is empty to pick the error view or the
     * content view.
     */
    private String reportsJson;
    private BaseRecyclerAdapter<ReportBean> reportAdapter;

    public static ConsultReportFragment newInstance() {
        ConsultReportFragment fragment = new ConsultReportFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_report;
    }

    /**
     * Copies the input into this.countries before the adapter check, so the first call builds the
     * adapter over filled data and later calls only notify. Passing this.countries itself would
     * clear it before the copy and leave it empty. The click listener is set again on every call.
     */
    private void showCountries(List<Country> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        if (countryAdapter == null) {
            countryAdapter = new BaseRecyclerAdapter<Country>(context, this.countries, R.layout.item_consult_report) {
                @Override
                public void convert(BaseRecyclerHolder holder, Country model, int position, boolean isScrolling) {
                    holder.setImage(R.id.iv, model.getImage(), false);
                    holder.setText2(R.id.tv, model.getName());
                    // Both views are set on every path because holders are reused. When is_free is
                    // 1, tv_mian shows and tv_open hides. Otherwise tv_mian hides and tv_open
                    // shows only when is_open is 1.
                    if (model.getIs_free() == 1) {
                        holder.setVisible(R.id.tv_mian, true);
                        holder.setVisible(R.id.tv_open, false);
                    } else {
                        holder.setVisible(R.id.tv_mian, false);
                        if (model.getIs_open() == 1) {
                            holder.setVisible(R.id.tv_open, true);
                        } else {
                            holder.setVisible(R.id.tv_open, false);
                        }
                    }
                }
            };
            recyclerView.setAdapter(countryAdapter);
        } else {
            countryAdapter.notifyDataSetChanged();
        }
        countryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ReportCountryDetailActivity.class);
                // The type extra follows the current tab: tab 0 sends 1 and tab 1 sends 2, the
                // same codes used to load that tab's regions.
                intent.putExtra("type", tabLayout.getCurrentTab() == 0 ? 1 : 2);
                intent.putExtra("proid", ConsultReportFragment.this.countries.get(position).getProid());
                intent.putExtra("name", ConsultReportFragment.this.countries.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Marks the first region selected and all others unselected on the passed list itself, then
     * copies it into regionBeans. Every redraw therefore starts on the first region. An empty list
     * leaves regionBeans empty.
     */
    private void showRegions(List<CountryBean> countryBeans) {
        regionBeans.clear();
        for (int i = 0; i < countryBeans.size(); i++) {
            if (i == 0) {
                countryBeans.get(0).setBool(true);
            } else {
                countryBeans.get(i).setBool(false);
            }
        }
        this.regionBeans.addAll(countryBeans);
        if (regionAdapter == null) {
            regionAdapter = new BaseRecyclerAdapter<CountryBean>(context, regionBeans, R.layout.item_tab_lrecycler) {
                @Override
                public void convert(BaseRecyclerHolder holder, CountryBean model, int position, boolean isScrolling) {
                    // Every chip has a 15 right margin, and only the first one also gets a 15 left
                    // margin. Three chips give left edge 15, then 15 between each pair.
                    if (position == 0) {
                        holder.setMargins2(R.id.count_tv, context, 15, 15, 15, 15);
                    } else {
                        holder.setMargins2(R.id.count_tv, context, 0, 15, 15, 15);
                    }
                    holder.setSelected2(R.id.count_tv, model.isBool());
                    holder.setText2(R.id.count_tv, model.getName());
                    // A click marks only this position selected and redraws. It then shows the
                    // countries at the same position in the current tab's cache, which works
                    // because regionBeans was copied from that cache in the same order.
                    holder.setOnClickListener2(R.id.count_tv, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            for (int i = 0; i < regionBeans.size(); i++) {
                                if (position == i) {
                                    regionBeans.get(position).setBool(true);
                                } else {
                                    regionBeans.get(i).setBool(false);
                                }
                            }
                            // Called on the enclosing adapter, so every chip rebinds with its new
                            // selected flag.
                            notifyDataSetChanged();
                            if (tabLayout.getCurrentTab() == 0) {
                                showCountries(domesticRegions.get(position).getNation());
                            } else {
                                showCountries(overseasRegions.get(position).getNation());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            };
            rvReportH.setAdapter(regionAdapter);
        } else {
            regionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoad() {
        // Recording the first load lets later 30001 events refresh. Only type "1" is requested
        // here; type "2" waits for tab 1.
        needsRefresh = true;
        presenter.loadAll(context, "getindexreport", false);
        presenter.loadByType(context, "getcountries", "1", false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows the error view while no report JSON has arrived yet, and keeps the content visible
        // otherwise.
        if (TextUtils.isEmpty(reportsJson)) {
            loadingView.showError();
        } else {
            loadingView.showContent();
        }

    }

    @Override
    public void showData(String json) {
        reportsJson = json;
        // Each call parses a new list and attaches a new adapter over it, then reveals the
        // content.
        reports = JsonUtils.fromJsonArray(json, ReportBean.class);
        reportAdapter = new BaseRecyclerAdapter<ReportBean>(context, reports, R.layout.item_report) {
            @Override
            public void convert(BaseRecyclerHolder holder, ReportBean model, int position, boolean isScrolling) {
                // The item at position 4 also gets a 15 right margin; all others get only the 15
                // left margin.
                if (position == 4) {
                    holder.setMargins2(R.id.rv, context, 15, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.rv, context, 15, 0, 0, 0);
                }
                holder.setImage(R.id.iv_report, model.getThumb(), false);
                holder.setText2(R.id.tv_name, model.getName());
                holder.setText2(R.id.tv_sub_name, model.getMemo());
                holder.setText2(R.id.tv_time, "最新:" + model.getPublished());
                // mid 2 selects icon1; any other value selects icon.
                if (model.getMid() == 2) {
                    holder.setImageResource2(R.id.icon, R.drawable.icon1);
                } else {
                    holder.setImageResource2(R.id.icon, R.drawable.icon);
                }
            }
        };
        rvH.setAdapter(reportAdapter);
        loadingView.showContent();
        reportAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ReportModuleActivity.class);
                intent.putExtra("report", reports.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showTypedData(String type, String json) {
        // Type "1" fills the tab 0 cache and any other type fills the tab 1 cache. The first
        // region's countries are shown only when at least one region exists, which matches the
        // selection showRegions sets. An empty result empties the region strip but leaves the
        // country grid as it was.
        if ("1".equals(type)) {
            domesticRegions = JsonUtils.fromJsonArray(json, CountryBean.class);
            showRegions(domesticRegions);
            if (domesticRegions.size() > 0)
                showCountries(domesticRegions.get(0).getNation());
        } else {
            overseasRegions = JsonUtils.fromJsonArray(json, CountryBean.class);
            showRegions(overseasRegions);
            if (overseasRegions.size() > 0)
                showCountries(overseasRegions.get(0).getNation());
        }
    }

    @Override
    protected void initView() {
        presenter = new TypePresenter();
    }

    @Override
    public void doEventBus(MessageEvent event) {
        super.doEventBus(event);
        // Code 30001 reloads the current tab's country data, but only once lazyLoad has run. Other
        // codes are handled only by super.
        switch (event.getCode()) {
            case 30001:
                if (needsRefresh)
                    presenter.loadByType(context, "getcountries", tabLayout.getCurrentTab() == 0 ? "1" : "2", false);
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Starts in the empty state. Retry returns to the empty state and repeats the whole of
        // lazyLoad, both requests included.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // These lists must exist before any data callback, since showRegions, showCountries and
        // the tab listener use them without null checks.
        countries = new ArrayList<>();
        regionBeans = new ArrayList<>();
        domesticRegions = new ArrayList<>();
        overseasRegions = new ArrayList<>();
        reports = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setIconVisible(false);
        tabLayout.setTabData(tabEntities);
        // Color.parseColor throws if the stored theme_color value is not a parsable color string.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        tabLayout.setOnTabSelectListener(new b_2() {
            @Override
            public void b(int position) {
                // Position 0 redraws from the type "1" cache only if it holds data. Position 1
                // requests type "2" while its cache is empty, and showTypedData then draws the
                // result. Otherwise it redraws from the cache. Every redraw resets the selection
                // to the first region.
                switch (position) {
                    case 0:
                        if (domesticRegions.size() > 0) {
                            showRegions(domesticRegions);
                            showCountries(domesticRegions.get(0).getNation());
                        }
                        break;
                    case 1:
                        if (overseasRegions.size() == 0) {
                            presenter.loadByType(context, "getcountries", "2", true);
                        } else if (overseasRegions.size() > 0) {
                            showRegions(overseasRegions);
                            showCountries(overseasRegions.get(0).getNation());
                        }
                        break;
                }
            }

            @Override
            public void a(int position) {

            }
        });

        rvH.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvReportH.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Two columns, laid out vertically.
        gridLayoutManager = new FullyGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        // With nested scrolling off, the grid does not scroll on its own and moves with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, 1, ContextCompat.getColor(context, R.color.app_divide_bg)));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reports the click to the analytics helper and does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
