/*
 * Lets the user pick a country for one of two report kinds: investment risk (tab 0, typeid "1") or
 * public safety (tab 1, typeid "2"). requestCountries posts "getcountries" and caches the returned
 * groups for that kind. loadGroups shows the groups as a horizontal strip with one item selected,
 * and loadCountries fills a two-column grid with the selected group's countries. Tapping a country
 * either returns proid, name and type to the caller with result code 8192 (when started with
 * isFinish=1) or opens ReportCountryDetailActivity. initView creates the lists and requestParams,
 * so it must run before initListener fires the first request.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.entity.TabEntity;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.DividerGridItemDecoration;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.bean.Country;
import com.drabetro.imsilkroad.ui.consult.bean.CountryBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportChooseCountryActivity extends BaseActivity {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.rv_h)
  RecyclerView rvH;
  @BindView(R.id.loading_view)
  XLoadingView loadingView;
  @BindView(R.id.tab_layout)
  CommonTabLayout tabLayout;
  /**
   * Backing list of the country adapter. It is refilled in place so the adapter always keeps this
   * same reference.
   */
  private List<Country> countries;
  /**
   * Backing list of the group strip, refilled in place from one of the two cached group lists.
   */
  private List<CountryBean> groupItems;
  private BaseRecyclerAdapter<Country> countryAdapter;
  /**
   * Copied from the "isFinish" extra. Only the value 1 makes a tap return a result; the default 0
   * opens the detail screen instead.
   */
  private int finishAfterSelect;
  /**
   * Cache for tab 0. An empty list means "not loaded yet", so selecting the tab triggers a fetch.
   */
  private List<CountryBean> investmentGroups;
  private List<CountryBean> publicSafetyGroups;
  /**
   * Tab index 0 maps to typeid "1" and type extra 1; index 1 maps to "2" and 2.
   */
  private String[] tabTitles = {"投资风险报告", "公共安全报告"};
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private BaseRecyclerAdapter<CountryBean> groupAdapter;
  private FullyGridLayoutManager layoutManager;
  /**
   * One map is shared by every request, and each call overwrites its "typeid" key before posting.
   */
  private Map<String, String> requestParams;

  /**
   * Replaces the grid contents with countryList. The adapter is built on the first call and only
   * notified on later calls. The click listener is set again on every call, replacing the previous
   * one.
   */
  private void loadCountries(List<Country> countryList) {
    countries.clear();
    countries.addAll(countryList);
    if (countryAdapter == null) {
      countryAdapter =
          new BaseRecyclerAdapter<Country>(activity, countries, R.layout.layout_consult_report_continent_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Country item, int position,
                                boolean isScrolling) {
              holder.setImage(R.id.iv_image, item.getImage(), false);
              holder.setText2(R.id.txt_country, item.getName());
              // A free country shows the view with id 2131230982 and hides the tag. A country that
              // is not free hides that view and shows the tag only when is_open is 1.
              if (item.getIs_free() == 1) {
                holder.setVisible(2131230982, true);
                holder.setVisible(R.id.iv_tag, false);
              } else {
                holder.setVisible(2131230982, false);
                if(item.getIs_open() == 1){
                  holder.setVisible(R.id.iv_tag, true);
                }
              }
            }
          };
      recyclerView.setAdapter(countryAdapter);
    } else {
      countryAdapter.notifyDataSetChanged();
    }
    // The listener reads countries.get(position) when the tap happens, so it always uses the list
    // currently on screen.
    countryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView recyclerView, View view, int position) {
        if (finishAfterSelect == 1) {
          intent = new Intent();
          // The current tab becomes the report type, for example tab 1 gives type 2, which matches
          // the typeid used to fetch that tab.
          intent.putExtra("type", tabLayout.getCurrentTab() == 0 ? 1 : 2);
          intent.putExtra("proid", countries.get(position).getProid());
          intent.putExtra("name", countries.get(position).getName());
          // Result code 8192 is the value ReportCountryDetailActivity.onActivityResult checks for
          // before reloading.
          setResult(8192, intent);
          finish();
        } else {
          intent = new Intent(activity, ReportCountryDetailActivity.class);
          intent.putExtra("type", tabLayout.getCurrentTab() == 0 ? 1 : 2);
          intent.putExtra("proid", countries.get(position).getProid());
          intent.putExtra("name", countries.get(position).getName());
          startActivity(intent);
        }
      }
    });
  }

  /**
   * Resets the selection to the first group by setting the flag on the caller's beans directly.
   * Reopening a cached tab therefore always starts on group 0, whatever was selected before.
   */
  private void loadGroups(List<CountryBean> countryBeanList) {
    groupItems.clear();
    for (int i = 0; i < countryBeanList.size(); i++) {
      if (i == 0) {
        countryBeanList.get(0).setBool(true);
      } else {
        countryBeanList.get(i).setBool(false);
      }
    }
    groupItems.addAll(countryBeanList);
    if (groupAdapter == null) {
      groupAdapter =
          new BaseRecyclerAdapter<CountryBean>(activity, groupItems, R.layout.layout_country_area_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, CountryBean item, final int position,
                                boolean isScrolling) {
              // The first item differs from the rest only in the first margin value, 15 instead of
              // 0.
              if (position == 0) {
                holder.setMargins2(2131231453, activity, 15, 15, 15, 15);
              } else {
                holder.setMargins2(2131231453, activity, 0, 15, 15, 15);
              }
              holder.setSelected2(2131231453, item.isBool());
              holder.setText2(2131231453, item.getName());
              // The listener captures this row's position. That works only because groupItems has
              // the same order as the cached list that position indexes below.
              holder.setOnClickListener2(2131231453, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                  // Keeps exactly one group selected: the tapped one is set and every other one is
                  // cleared.
                  for (int j = 0; j < groupItems.size(); j++) {
                    if (position == j) {
                      groupItems.get(position).setBool(true);
                    } else {
                      groupItems.get(j).setBool(false);
                    }
                  }
                  notifyDataSetChanged();
                  // The current tab decides which cached list the position indexes. Tapping group
                  // 2 on tab 1, for example, loads publicSafetyGroups.get(2)'s nations.
                  if (tabLayout.getCurrentTab() == 0) {
                    loadCountries(investmentGroups.get(position).getNation());
                  } else {
                    loadCountries(publicSafetyGroups.get(position).getNation());
                  }
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
              });
            }
          };
      rvH.setAdapter(groupAdapter);
    } else {
      groupAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Any typeid other than "1" is stored as public safety. On success the group strip is refreshed
   * and the first group's countries are shown. On failure or error only a message appears, and the
   * loading view stays in its empty state.
   */
  private void requestCountries(final String typeid) {
    requestParams.put("typeid", typeid);
    ApiClient.getInstance().requestPost(activity, "getcountries", requestParams, false,
        new HttpCallback() {
          @Override
          public void onSuccess(String json, String msg) {
            if ("1".equals(typeid)) {
              investmentGroups = JsonUtils.fromJsonArray(json, CountryBean.class);
              loadGroups(investmentGroups);
              // If the group list is empty, the grid is not touched and keeps whatever countries
              // it showed before.
              if (investmentGroups.size() > 0) {
                loadCountries(investmentGroups.get(0).getNation());
              }
            } else {
              publicSafetyGroups = JsonUtils.fromJsonArray(json, CountryBean.class);
              loadGroups(publicSafetyGroups);
              if (publicSafetyGroups.size() > 0) {
                loadCountries(publicSafetyGroups.get(0).getNation());
              }
            }
            // The view switches out of the empty state only after a successful response.
            loadingView.showContent();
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

  @Override
  protected void initParams(Bundle savedInstanceState) {
    // The status bar is styled before setContentView installs the layout.
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.fitsSystemWindows(true);
    immersionBar.statusBarColor(2131034302);
    immersionBar.statusBarDarkFont(true, 0.0F);
    immersionBar.init();
    setContentView(R.layout.activity_report_choose_country);
  }

  @Override
  protected void initListener() {
    // Only tab 0 is fetched at start. Tab 1 is fetched the first time it is selected.
    requestCountries("1");
  }

  @Override
  protected void initView() {
    countries = new ArrayList<>();
    groupItems = new ArrayList<>();
    investmentGroups = new ArrayList<>();
    publicSafetyGroups = new ArrayList<>();
    // Read before any tap can happen, because the country click handler branches on it.
    finishAfterSelect = getIntent().getIntExtra("isFinish", 0);
    loadingView.showEmpty();
    requestParams = new HashMap<>();
    for (int i = 0; i < tabTitles.length; i++) {
      tabEntities.add(new TabEntity(tabTitles[i]));
    }
    tabLayout.setTabData(tabEntities);
    // The indicator color comes from the stored "theme_color" string. A malformed value makes
    // Color.parseColor throw IllegalArgumentException.
    tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void b(int position) {
        switch (position) {
          case 0:
            // An empty cache triggers a fetch. A cache that was fetched but came back empty is
            // therefore requested again on every selection of this tab.
            if (investmentGroups.size() == 0) {
              requestCountries("1");
            } else {
              loadGroups(investmentGroups);
              // get(0) is reached only after the size check above has ruled out an empty list.
              loadCountries(investmentGroups.get(0).getNation());
            }
            break;
          case 1:
            if (publicSafetyGroups.size() == 0) {
              requestCountries("2");
            } else {
              loadGroups(publicSafetyGroups);
              loadCountries(publicSafetyGroups.get(0).getNation());
            }
            break;
        }
      }

      @Override
      public void a(int position) {

      }
    });
    //水平布局
    rvH.setLayoutManager(new FullyLinearLayoutManager(activity,
        FullyLinearLayoutManager.HORIZONTAL, false));
    // Two columns, vertical, for the country grid.
    layoutManager =
        new FullyGridLayoutManager(activity, 2, FullyGridLayoutManager.VERTICAL, false);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.j(new DividerGridItemDecoration(activity, 1,
        ContextCompat.getColor(activity, 2131034213)));
  }

  /**
   * The back view finishes the screen. The click is reported to the analytics helper after it has
   * been handled.
   */
  @OnClick({R.id.back})
  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
