/*
 * A paged garden list that can be filtered by area and by classification. Requests go through
 * StatusPresenter: "yqclassify" with the intent's status, and "getgardenmsg" with a shared
 * requestParams map. The filter popup, pull-to-refresh and load-more all edit that map before each
 * request. Responses split by payload. showCollectResult reads a "data" array of gardens and
 * advances page. showCollectError reads the "areas" and "classify" string arrays used as popup
 * options. page always holds the next page to ask for: it is reset to 1 for a fresh list and
 * incremented only after a non-empty page arrives.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.discovery.bean.GardenListBean;
import com.drabetro.imsilkroad.ui.presenter.detail.StatusPresenter;
import com.drabetro.imsilkroad.ui.action.view.CollectView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GardenListActivity extends BaseMvpActivity<StatusPresenter> implements CollectView {

  @BindView(R.id.txt_all_classify)
  TextView txtAllClassify;
  @BindView(R.id.txt_all_area)
  TextView txtAllArea;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loading_view)
  XLoadingView loadingView;
  @BindView(R.id.txt_title)
  TextView txtTitle;

  private Map<String, String> requestParams;

  private SimpleListFilterPopup filterPopup;
  /**
   * An empty string means no filter. Position 0 of each option list is the "all" entry, and
   * choosing it restores "".
   */
  private String area = "";
  private String classify = "";
  private int status;
  /**
   * The next page to request. It starts at 1, goes back to 1 on refresh or a new filter, and goes
   * up by one after each non-empty result.
   */
  private int page = 1;
  /**
   * Set to 1 for area or 2 for classification in onClick before the popup opens. onItemSelected
   * uses it to decide which filter the chosen item changes.
   */
  private int filterType;
  private List<String> areaList, classifyList;
  private List<GardenListBean> gardenList;
  private BaseRecyclerAdapter<GardenListBean> adapter;

  @Override
  protected void initParams(Bundle savedInstanceState) {
    ImmersionBar mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.theme_color);
    mImmersionBar.statusBarDarkFont(true, 0.0f);
    mImmersionBar.init();
    setContentView(R.layout.activity_sim_list);
  }

  /**
   * requestParams is created in initView and must exist before this runs. The first list request
   * sends status, both filters empty, and page 1.
   */
  @Override
  protected void initListener() {

    presenter.updateStatus(activity, "yqclassify", status, false);
    requestParams.put("status", String.valueOf(status));
    requestParams.put("classify", classify);
    requestParams.put("areas", area);
    requestParams.put("page", String.valueOf(page));
    presenter.submitStatus(activity, "getgardenmsg", requestParams, false);
  }

  @Override
  protected void initView() {
    txtTitle.setText(getIntent().getStringExtra("title"));

    // status defaults to 1 when the intent has no status extra.
    status = getIntent().getIntExtra("status", 1);
    loadingView.showLoading();

    requestParams = new HashMap<>();

    areaList = new ArrayList<>();
    classifyList = new ArrayList<>();
    gardenList = new ArrayList<>();

    recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, OrientationHelper.VERTICAL, false));

    filterPopup = new SimpleListFilterPopup(activity, new SimpleListFilterPopup.SimpleSelectListener() {
      @Override
      public void onItemSelected(int position, String item) {
        switch (filterType) {
          case 1:
            // Position 0 clears the filter, but the label still shows the text of the "all" entry.
            if (position == 0) {
              area = "";
            } else {
              area = item;
            }
            txtAllArea.setText(item);
            break;
          case 2:
            if (position == 0) {
              classify = "";
            } else {
              classify = item;
            }
            txtAllClassify.setText(item);
            break;
        }
        SimpleHUD.showLoadingMessage(activity, "加载中...", true);
        // Resetting to page 1 makes showGardens replace the old list instead of appending to it.
        page = 1;

        requestParams.put("classify", classify);
        requestParams.put("areas", area);
        requestParams.put("page", String.valueOf(page));

        presenter.submitStatus(activity, "getgardenmsg", requestParams, false);
      }

      @Override
      public void onDismiss() {
        txtAllArea.setSelected(false);
        txtAllClassify.setSelected(false);
      }
    });
    filterPopup.init();
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh keeps the current filters and restarts from page 1.
        page = 1;
        requestParams.put("page", String.valueOf(page));
        presenter.submitStatus(activity, "getgardenmsg", requestParams, false);
      }
    });
    refreshLayout.setOnLoadMoreListener(new a_2() {
      @Override
      public void g(RefreshLayout refreshLayout) {
        // Sends the current page value, which already points past the last page that loaded.
        requestParams.put("page", String.valueOf(page));
        presenter.submitStatus(activity, "getgardenmsg", requestParams, false);
      }
    });

  }

  @Override
  protected void createPresenter() {
    presenter = new StatusPresenter();
  }

  @Override
  public void showCollectResult(String object) {
    try {
      JSONObject jsonObject = new JSONObject(object);
      // A non-empty "data" array is appended and page is advanced. For example, if page 1 returns
      // 10 gardens, the list holds 10 and page becomes 2, so the next load-more asks for page 2.
      if (jsonObject.has("data") && jsonObject.optJSONArray("data").length() > 0) {
        showGardens(JsonUtils.fromJsonArray(jsonObject.optString("data"), GardenListBean.class));
        page++;
        loadingView.showContent();
      } else {
        // The empty view is shown only for the first page. Passing an empty list still lets
        // showGardens clear old rows when page is 1.
        if (page == 1) {
          loadingView.showEmpty(R.layout.empty_view);
        }
        showGardens(new ArrayList<GardenListBean>());
      }
    } catch (JSONException e) {
      // Parse failures leave the list as it is and show the empty view only on the first page.
      if (page == 1) {
        loadingView.showEmpty(R.layout.empty_view);
      }
      e.printStackTrace();
    }
  }

  @Override
  public void showCollectError(String object) {
    try {
      JSONObject jsonObject = new JSONObject(object);
      if (jsonObject.has("areas") && jsonObject.optJSONArray("areas").length() > 0) {
        // The "all" entry is inserted at index 0 to match the position 0 check in onItemSelected.
        // If an array is missing or empty, the previous list is kept.
        areaList = JsonUtils.fromJsonArray(jsonObject.optString("areas"), String.class);
        areaList.add(0, "全部地区");
      }
      if (jsonObject.has("classify") && jsonObject.optJSONArray("classify").length() > 0) {
        classifyList = JsonUtils.fromJsonArray(jsonObject.optString("classify"), String.class);
        classifyList.add(0, "全部分类");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * On page 1 the list is replaced; otherwise rows are appended. The adapter is created once over
   * gardenList and then refreshed.
   */
  private void showGardens(List<GardenListBean> gardens) {
    if (page == 1) {
      gardenList.clear();
    }
    gardenList.addAll(gardens);
    if (adapter == null) {
      adapter = new BaseRecyclerAdapter<GardenListBean>(activity, gardenList, R.layout.item_simple_text) {
        @Override
        public void convert(BaseRecyclerHolder holder, GardenListBean itemData, int position, boolean isScrolling) {
          holder.setText2(R.id.txt_item, itemData.getName());
        }
      };
      recyclerView.setAdapter(adapter);
    } else {
      if (page == 1) {
        adapter.notifyDataSetChanged();
      } else {
        // The start index is the old size and the count is the number of new rows. For example,
        // with 20 old rows and 10 new ones, the size becomes 30 and the call is m(20, 10).
        adapter.m(gardenList.size() - gardens.size(), gardens.size());
      }
    }
    // The listener is set again on every call. It reads gardenList when an item is clicked and
    // routes to that garden's url, using its name as the title.
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        UrlRouter.routeWithTitle(activity, gardenList.get(position).getUrl(), gardenList.get(position).getName());
      }
    });

  }

  /**
   * Dismisses the filter HUD and stops both the refresh and load-more indicators. The null check
   * covers a call that arrives after the layout is unbound.
   */
  @Override
  public void showLoading() {
    super.showLoading();
    SimpleHUD.dismiss();
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  @OnClick({R.id.img_back, R.id.txt_all_area, R.id.txt_all_classify})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.ll_all_area:
        // The popup is shown first, then given the current area as the selected item and the area
        // options. The classification case follows the same order.
        filterType = 1;
        txtAllArea.setSelected(true);
        txtAllClassify.setSelected(false);
        filterPopup.show(v);
        filterPopup.setSelectedItem(area);
        filterPopup.updateList(areaList);
        break;
      case R.id.ll_all_classify:
        filterType = 2;
        txtAllClassify.setSelected(true);
        txtAllArea.setSelected(false);
        filterPopup.show(v);
        filterPopup.setSelectedItem(classify);
        filterPopup.updateList(classifyList);
        break;
    }
  }

}
