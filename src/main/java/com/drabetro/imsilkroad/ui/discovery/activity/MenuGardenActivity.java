/*
 * Shows a paged feed of garden content with a horizontal recommendation strip and two fixed entry
 * images. initView builds the lists, the parameter map, the image sizes and the refresh callbacks.
 * initListener then posts the "gardenindex" request with the current page. Its success path passes
 * the recommend array to setupRecommend (first page only) and the content array to loadContent.
 * The page field is shared state: pull-to-refresh resets it to 1, and it advances only after a
 * response that carries content, so load-more asks for the same page again when the last one came
 * back empty.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.discovery.bean.GardenBean;
import com.drabetro.imsilkroad.ui.discovery.bean.GardenHBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.e.c_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuGardenActivity extends BaseActivity {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Reused request body. It is created in initView and given the page number before each
     * request, so initListener needs initView to have run first.
     */
    private Map<String, String> requestParams;
    /**
     * Next page to request, counted from 1. It starts at 1, refresh sets it back to 1, and the
     * success callback increments it after a non-empty content array.
     */
    private int page = 1;
    private List<GardenHBean> recommendList;
    private BaseRecyclerAdapter<GardenHBean> recommendAdapter;
    private List<GardenBean> contentList;
    private BaseRecyclerAdapter<GardenBean> contentAdapter;

    /**
     * Merges one page of results into contentList and tells the adapter about it. On page 1 the
     * list is replaced; later pages are appended. The adapter is built on the first call only,
     * with rows that always hide the description and hide the thumbnail when its URL is empty.
     */
    private void loadContent(List<GardenBean> list) {
        if (page == 1) contentList.clear();
        contentList.addAll(list);
        if (contentAdapter == null) {
            contentAdapter = new BaseRecyclerAdapter<GardenBean>(activity, contentList, R.layout.item_home) {
                @Override
                public void convert(BaseRecyclerHolder holder, GardenBean item, int position, boolean isScrolling) {
                    holder.setText2(R.id.txt_title, item.getTitle());
                    holder.setVisible(R.id.txt_description, false);
                    holder.setText2(R.id.txt_date, item.getPublished());
                    if (StringUtils.isEmpty(item.getThumb())) {
                        holder.setVisible(R.id.sdv, false);
                    } else {
                        holder.setVisible(R.id.sdv, true);
                        holder.setFrescoImage(R.id.sdv, item.getThumb());
                    }
                }
            };
            rv.setAdapter(contentAdapter);
        } else {
            if (page == 1) {
                contentAdapter.i();
            } else {
                // Passes the start index of the appended block and its size. With 10 rows already
                // shown and 10 new ones, contentList holds 20, so the arguments are 10 and 10. An
                // empty page gives a count of 0.
                contentAdapter.m(contentList.size() - list.size(), list.size());
            }
        }
        // The listener is set again on every call. It reads contentList at click time, so
        // positions match whatever pages have been merged so far.
        contentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The appid chooses the detail screen: "1" article, "2" gallery, "4" video, each
                // given the item id as "contentid"; any other appid ignores the click.
                if ("1".equals(contentList.get(position).getAppid())) {
                    intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("contentid", contentList.get(position).getId());
                    startActivity(intent);
                } else if ("2".equals(contentList.get(position).getAppid())) {
                    intent = new Intent(activity, GalleryDetailActivity.class);
                    intent.putExtra("contentid", contentList.get(position).getId());
                    startActivity(intent);
                } else if ("4".equals(contentList.get(position).getAppid())) {
                    intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtra("contentid", contentList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the current recommendList and installs it, so it must run after
     * recommendList is reassigned from a response. Tapping an item routes to its URL with its
     * title.
     */
    private void setupRecommend() {
        recommendAdapter = new BaseRecyclerAdapter<GardenHBean>(activity, recommendList, R.layout.item_garden_h) {
            @Override
            public void convert(BaseRecyclerHolder holder, GardenHBean item, int position, boolean isScrolling) {
                // Outer items get a wider edge: the first item has 15 on the left, the last item
                // 10 left and 15 right, and the others 10 left. In a one-item list position 0
                // wins, so that item gets no right margin of 15.
                if (position == 0) {
                    holder.setMargins2(R.id.cl, activity, 15, 0, 0, 0);
                } else if (position == recommendList.size() - 1) {
                    holder.setMargins2(R.id.cl, activity, 10, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.cl, activity, 10, 0, 0, 0);
                }
                holder.setFrescoImage(R.id.sdv, item.getThumb());
                holder.setText2(R.id.txt_title, item.getTitle());
            }
        };
        rvH.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                UrlRouter.routeWithTitle(activity, recommendList.get(position).getUrl(), recommendList.get(position).getTitle());
            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // The status bar is white with dark icons and the content fits system windows; this is set
        // up before the layout is applied.
        ImmersionBar b = ImmersionBar.with(this);
        b.fitsSystemWindows(true);
        b.statusBarColor(R.color.white);
        b.statusBarDarkFont(true, 0);
        b.init();

        setContentView(R.layout.activity_menu_garden);
    }

    @Override
    protected void initListener() {
        // Each request sends the current page, so a load-more after page 2 was received asks for
        // page 3.
        requestParams.put("page", String.valueOf(page));

        ApiClient.getInstance().requestPost(activity, "gardenindex", requestParams, false, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                // Both failure paths show the message and stop the refresh and load-more
                // indicators, leaving page and the lists unchanged.
                showMessage(message);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, String message) {
                // The indicators are stopped first so they end even when parsing fails.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    JSONObject object = new JSONObject(response);
                    // Recommendations are read only on the first page; an absent or empty
                    // recommend array keeps the strip as it was.
                    if (page == 1) {
                        if (object.has("recommend") && object.optJSONArray("recommend").length() > 0) {
                            recommendList = JsonUtils.fromJsonArray(object.optString("recommend"), GardenHBean.class);
                            setupRecommend();
                        }
                    }

                    if (object.has("content") && object.optJSONArray("content").length() > 0) {
                        List<GardenBean> list = JsonUtils.fromJsonArray(object.optString("content"), GardenBean.class);
                        loadContent(list);
                        // Page advances only after real content arrives.
                        page++;
                    } else {
                        // An empty page still goes through loadContent. On page 1 that clears the
                        // list, so a refresh with no content empties the feed.
                        loadContent(new ArrayList<GardenBean>());
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the loading view still switches to
                    // content below.
                    e.printStackTrace();
                }

                loadingView.showContent();
            }
        });
    }

    @Override
    protected void initView() {
        txtTitle.setText("园区");

        recommendList = new ArrayList<>();
        contentList = new ArrayList<>();
        requestParams = new HashMap<>();

        // The empty state shows until a successful response calls showContent.
        loadingView.showEmpty();

        // Each entry image spans half the screen width with a 187:100 aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv1.getLayoutParams();
        // Half the screen width in dp is converted to pixels. The height uses integer division, so
        // a width of 360 px gives 36000 / 187 = 192 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ColorUtils.getScreenWidthDp(activity) / 2, activity.getResources().getDisplayMetrics());
        params.height = params.width * 100 / 187;
        // Left and right alignment place the two halves side by side.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iv1.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) iv2.getLayoutParams();
        params2.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ColorUtils.getScreenWidthDp(activity) / 2, activity.getResources().getDisplayMetrics());
        params2.height = params2.width * 100 / 187;
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iv2.setLayoutParams(params2);

        rvH.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // Refresh restarts from page 1 and reissues the same request; load-more reissues
                // it with the current page.
                page = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                initListener();
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.iv1, R.id.iv2})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Back closes the screen. The two entry images open GardenListActivity with a title,
        // passing status 1 for the left image and 2 for the right.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv1:
                intent = new Intent(activity, GardenListActivity.class);
                intent.putExtra("title", "中国园区");
                intent.putExtra("status", 1);
                startActivity(intent);
                break;
            case R.id.iv2:
                intent = new Intent(activity, GardenListActivity.class);
                intent.putExtra("title", "境外园区");
                intent.putExtra("status", 2);
                startActivity(intent);
                break;
        }
        // Tracking runs after the switch, so every handled click, including back, is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
