/*
 * Shows the discovery tab of the consult section: a rotating banner, a horizontal strip of
 * reporters or organizations, and a paged vertical list of content items, all filled from one
 * "discover" form request sent through ItemFormPresenter. lazyLoad posts the current page, and
 * showMessage3 parses the reply. On page 1 it rebuilds the banner and reporter strip, and on every
 * page it passes the content array to showViewPoints, which replaces the list on page 1 and
 * appends on later pages. Follow buttons in the strip call fetchItem with the row position, and
 * showStatus flips that row's flag when the answer comes back. The shared page counter advances
 * only after a page that brought items.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.AllConsultActivity;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.presenter.core.ItemFormPresenter;
import com.drabetro.imsilkroad.ui.view.core.ItemFormView;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryBannerBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.BannerHolder;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultDiscoveryFragment extends BaseMvpFragment<ItemFormPresenter> implements ItemFormView {


    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static ConsultDiscoveryFragment newInstance() {
        return new ConsultDiscoveryFragment();

    }

    /**
     * Request parameters reused by every lazyLoad call. The map is created in initView, so
     * lazyLoad depends on initView having run first.
     */
    private Map<String, String> params;
    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and showMessage3 increments it
     * only after a non-empty content page. showMessage3 and showViewPoints both read it to choose
     * between replacing and appending.
     */
    private int page = 1;

    /**
     * Raw body of the last reply handed to showMessage3. showLoading shows the error view only
     * while this is still empty; once any reply has arrived, it keeps the content view.
     */
    private String lastResponse;
    /**
     * Replaced wholesale on each page-1 reply that has a banner key. The banner click listener
     * reads it by index.
     */
    private List<DiscoveryBannerBean> bannerList;
    /**
     * Replaced on page-1 replies with a non-empty spacelist. showStatus and the card click
     * listener index into it by adapter position.
     */
    private List<ReporterBean> reporterList;
    private BaseRecyclerAdapter<ReporterBean> reporterAdapter;
    /**
     * Accumulates content rows across pages. showViewPoints changes it in place with clear and
     * addAll, and the adapter is built over it once.
     */
    private List<ViewPointBean> viewPointList;
    private BaseRecyclerAdapter<ViewPointBean> viewPointAdapter;

    @Override
    protected void lazyLoad() {
        // Both keys are overwritten on each call, so the map always carries the current page;
        // status is always sent as 1.
        params.put("page", String.valueOf(page));
        params.put("status", "1");
        // The reply is parsed by showMessage3, which looks for banner, spacelist and content keys.
        presenter.submitForm(context,"discover",params,false);
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Whether the error view or the content view is shown depends only on whether any reply
        // has been stored, not on the current call.
        if (TextUtils.isEmpty(lastResponse)) {
            loadingView.showError();
        } else {
            loadingView.showContent();
        }
        // Stops both the refresh and the load-more spinners. refreshLayout is null-checked because
        // the view binding clears it on unbind.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_discovery;
    }

    @Override
    protected void initPresenter() {
        presenter = new ItemFormPresenter();
    }

    @Override
    protected void initView(View view) {
        // Starts in the empty state until the first reply. Retry returns to that state and
        // reissues the request with page as it currently stands.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The request map and the three lists are created here; lazyLoad, showMessage3 and the
        // adapters rely on them being non-null.
        params = new HashMap<>();
        bannerList = new ArrayList<>();
        reporterList = new ArrayList<>();
        viewPointList = new ArrayList<>();
        // the banner keeps a 345:100 aspect ratio
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The local params declared above shadows the request-parameter field. The width is the
        // screen width in dp less 30, converted to pixels. For a 375dp screen at density 2, 345dp
        // becomes 690px, and the height is 690*100/345 = 200px, with integer division truncating
        // any remainder.
        int margin = 30;
        int width = ColorUtils.getScreenWidthDp(context) - margin;
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        params.height = params.width * 100 / 345;
        banner.setLayoutParams(params);
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // index comes from the banner and is read against bannerList. Because showMessage3
                // resets both the pages and the list together, the two stay the same length. The
                // bean's url is handed to UrlRouter.
                DiscoveryBannerBean bean = bannerList.get(index);
                UrlRouter.route(context, bean.getUrl());
            }
        });
        // The reporter strip scrolls sideways. The content list below has nested scrolling turned
        // off, so it does not scroll separately inside its parent.
        rvH.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showMessage3 rebuild the banner and reporters and
                // makes showViewPoints clear the list before adding rows.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page as it stands. Because page advances only after a non-empty
                // page, an empty reply means the next load-more asks for the same page again.
                lazyLoad();
            }
        });
    }

    @Override
    public void showMessage3(String s) {
        // Stored before parsing, so even a body that fails JSON parsing counts as a reply for
        // showLoading.
        lastResponse = s;
        try {
            JSONObject object = new JSONObject(s);
            // Banner and reporter data are read only for page 1; later pages use only the content
            // key.
            if (page == 1) {
                loadingView.showContent();
                // Without a banner key, the previous banner pages and bannerList stay as they
                // were.
                if (object.has("banner")) {
                    bannerList = JsonUtils.fromJsonArray(object.optString("banner"), DiscoveryBannerBean.class);
                    // Each page is drawn by a BannerHolder over the new list. The banner turns
                    // every 5000 ms, shows centred indicator dots and can also be swiped by hand.
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder(context, bannerList);
                        }
                    }, bannerList).setPageIndicator(new int[]{R.mipmap.banner_indicator_nomal, R.mipmap.banner_indicator_focus}).startTurning(5000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setManualPageable(true);
                }
                // The strip data is replaced only when spacelist has at least one entry. Otherwise
                // the previous reporterList is kept, and showReporters still rebuilds the adapter
                // over it.
                if (object.has("spacelist") && object.optJSONArray("spacelist").length() > 0) {
                    reporterList = JsonUtils.fromJsonArray(object.optString("spacelist"), ReporterBean.class);
                    // Every incoming reporter starts with hint false, so its button shows + until
                    // a follow reply toggles it.
                    for (ReporterBean bean :reporterList){
                        bean.setHint(false);
                    }
                }

                showReporters();
            }
            // Every branch calls showViewPoints, so page 1 clears the list even when no content
            // arrives, and only a non-empty array advances page. A missing key, empty text or the
            // literal text null gives an empty list. An array of 10 items on page 1 fills the list
            // and moves page to 2.
            if (object.has("content")) {
                if (StringUtils.isEmpty(object.optString("content")) || "null".equals(object.optString("content"))) {
                    showViewPoints(new ArrayList<>());
                } else if (object.optJSONArray("content").length() > 0) {
                    showViewPoints(JsonUtils.fromJsonArray(object.optString("content"), ViewPointBean.class));
                    page++;
                } else {
                    showViewPoints(new ArrayList<>());
                }
            }else {
                showViewPoints(new ArrayList<>());
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the rest of the parsing for this reply is skipped.
            e.printStackTrace();
        }

    }

    /**
     * page still names the page just received here, because showMessage3 advances it only after
     * this call returns.
     */
    private void showViewPoints(List<ViewPointBean> list) {
        if (page == 1) {
            viewPointList.clear();
        }
        viewPointList.addAll(list);
        // The adapter is built on the first call and reused afterwards. For an appended page, the
        // start index and count of the new rows are passed: 10 new rows on top of 20 existing ones
        // give start 20 and count 10.
        if (viewPointAdapter == null) {
            viewPointAdapter = new BaseRecyclerAdapter<ViewPointBean>(context, viewPointList, R.layout.item_view_point) {
                @Override
                public void convert(BaseRecyclerHolder holder, final ViewPointBean bean, int position, boolean isScrolling) {
                    // The divider view is hidden only on the row that is last at the moment it is
                    // bound.
                    if(position == viewPointList.size()-1) {
                        holder.setVisible(R.id.view,false);
                    }else {
                        holder.setVisible(R.id.view,true);
                    }
                    // The thumbnail view is hidden when there is no thumb URL, and it is loaded
                    // through Fresco otherwise.
                    if (StringUtils.isEmpty(bean.getThumb())) {
                        holder.setVisible(R.id.iv, false);
                    } else {
                        holder.setVisible(R.id.iv, true);
                        holder.setFrescoImage(R.id.iv, bean.getThumb());
                    }
                    holder.setText2(R.id.tvTitle, bean.getTitle());
                    holder.setText2(R.id.tvTime, bean.getPublished());
                    // Author photo, name and tags are set only when a space is attached; otherwise
                    // those views are left untouched.
                    if (bean.getSpace() != null) {
                        holder.setImageWithPlaceholder(R.id.ivIcon, bean.getSpace().getPhoto(), true, R.mipmap.icon_user);
                        holder.setText2(R.id.tvName, bean.getSpace().getName());
                        holder.setText2(R.id.tvTags, bean.getSpace().getTags());
                    }
                }
            };
            rv.setAdapter(viewPointAdapter);
        } else {
            if (page > 1) {
                viewPointAdapter.m(viewPointList.size() - list.size(), list.size());
            } else {
                viewPointAdapter.i();
            }
        }
        // The listener is set again on every call and reads viewPointList at the clicked position,
        // so it uses the current contents.
        viewPointAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // appid picks the detail screen: 1 opens the article screen, 2 the gallery, 4
                // video, 5 audio and 10 ZhuanTiActivity. Any other value falls back to the article
                // screen. Each passes the item id as contentid.
                switch (viewPointList.get(position).getAppid()) {
                    case 1:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(context, ZhuanTiActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", viewPointList.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void showReporters() {
        // A new adapter is built over reporterList on each call, so the strip is redrawn from
        // scratch after every page-1 reply.
        reporterAdapter = new BaseRecyclerAdapter<ReporterBean>(context, reporterList, R.layout.item_reporter) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ReporterBean bean, int position, boolean isScrolling) {
                // Each card gets left and right margins of 15 and no top or bottom margin.
                holder.setMargins2(R.id.item,context, 15,0,15,0);
                holder.setFrescoImage(R.id.ivIcon, bean.getPhoto());
                holder.setText2(R.id.tvName, bean.getName());
                holder.setText2(R.id.tvTags, bean.getTags());
                RoundTextView tv = (RoundTextView) holder.findView(R.id.btn);
                // hint marks a followed entry. When true, the button shows the followed label in
                // grey on white; when false, it shows + in white on the accent colour.
                if (bean.getHint()) {
                    tv.getDelegate().f(ContextCompat.getColor(context, R.color.white));
                    tv.getDelegate().j(ContextCompat.getColor(context, R.color.black20));
                    holder.setText2(R.id.btn, "已关注");
                    holder.setTextColor2(R.id.btn,ContextCompat.getColor(context, R.color.black20));
                } else {
                    tv.getDelegate().f(ContextCompat.getColor(context, R.color.colorAccent));
                    tv.getDelegate().j(ContextCompat.getColor(context, R.color.colorAccent));
                    holder.setText2(R.id.btn, "+");
                    holder.setTextColor2(R.id.btn,ContextCompat.getColor(context, R.color.white));
                }
                holder.setOnClickListener2(R.id.btn, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The request carries spaceid and the affiliation value as typeid. hint
                        // chooses the add action when not followed and the cancel action
                        // otherwise, and the row position goes with the request so showStatus can
                        // find the row.
                        Map<String, String> map = new HashMap<>();
                        map.put("spaceid", String.valueOf(bean.getSpaceid()));
                        map.put("typeid", String.valueOf(bean.getAffiliation()));
                        if (!bean.getHint()) {
                            presenter.fetchItem(context,position,"addcollectspace",map,false);
                        } else {
                            presenter.fetchItem(context,position,"cancelcollectcpace",map,false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        rvH.setAdapter(reporterAdapter);
        reporterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A typeid of 1 opens the reporter detail screen, and any other value opens the
                // organization detail screen; both receive spaceid.
                if(reporterList.get(position).getTypeid() == 1) {
                    intent = new Intent(context,ReporterDetailActivity.class);
                }else {
                    intent = new Intent(context,OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporterList.get(position).getSpaceid());
                startActivity(intent);

            }
        });
    }

    /**
     * Handles the reply to a follow or unfollow request at position. It posts a MessageEvent with
     * code 20002, then toggles that row's hint from its current value before passing the position
     * to the adapter. s is not read.
     */
    @Override
    public void showStatus(int position, String s) {
        EventBus.getDefault().post(new MessageEvent(20002,""));
        if (reporterList.get(position).getHint()) {
            reporterList.get(position).setHint(false);
            reporterAdapter.j(position);
        } else {
            reporterList.get(position).setHint(true);
            reporterAdapter.j(position);
        }
    }

    /**
     * Bound to the all-consult icon, which opens AllConsultActivity. Each click is reported to the
     * Sensors analytics helper after the switch.
     */
    @OnClick({R.id.iv_all_consult})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_consult:
                startActivity(new Intent(context, AllConsultActivity.class));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
