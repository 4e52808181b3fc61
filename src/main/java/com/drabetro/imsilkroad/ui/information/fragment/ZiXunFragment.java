/*
 * Shows a paged information feed with a banner carousel above it and three filter headers
 * (country, classify, industry) that share one dropdown popup. lazyLoad asks the presenter for
 * banner, advertisement, filter-option and list data, and each CountryView callback parses its own
 * JSON string into fields. List requests always send the current page, filter values and token.
 * Refresh, filter changes and load-more all reuse that same list request. showCountry advances
 * page only after a non-empty result, and updateList uses page 0 to decide between replacing and
 * appending rows. Taps on list rows and banners are routed to detail activities by their type
 * fields.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.presenter.CommentPresenter;
import com.drabetro.imsilkroad.ui.consult.view.CountryView;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.adapter.InformationAdapter;
import com.drabetro.imsilkroad.ui.information.bean.AdvBean;
import com.drabetro.imsilkroad.ui.information.bean.BannerBean;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.BannerHolderView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CountryView so the presenter can hand raw JSON strings to the show* callbacks. Each
 * callback updates only its own state: the feed rows, the advertisements, the banner, or the
 * filter option lists.
 */
public class ZiXunFragment extends BaseMvpFragment<CommentPresenter> implements CountryView {
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.loadingView2)
    XLoadingView loadingView2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_all_country)
    TextView txtAllCountry;
    @BindView(R.id.txt_all_classify)
    TextView txtAllClassify;
    @BindView(R.id.txt_all_industry)
    TextView txtAllIndustry;
    @BindView(R.id.ll_all_country)
    LinearLayout llAllCountry;
    @BindView(R.id.ll_all_classify)
    LinearLayout llAllClassify;
    @BindView(R.id.ll_all_industry)
    LinearLayout llAllIndustry;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * A single popup serves all three filters; filterType tells its selection callback which
     * filter the chosen item belongs to.
     */
    private SimpleListFilterPopup filterPopup;

    private InformationAdapter adapter;
    /**
     * Written by the AppBarLayout offset listener and read in onClick, to decide whether showing
     * the filter popup must wait for the bar to collapse.
     */
    private boolean isAppBarExpanded = true;
    /**
     * Stays 0 until a filter header is clicked, then holds 1 for country, 2 for classify and 3 for
     * industry. With any other value, a popup selection changes no filter but still triggers a
     * reload.
     */
    private int filterType = 0;
    /**
     * Next page index sent with list requests. Refresh and filter changes reset it to 0, and
     * showCountry raises it by one only when the results array is non-empty. After an empty page
     * it stays unchanged, so the next load-more asks for the same page again.
     */
    private int page = 0;
    /**
     * Filter options start empty and are replaced by showTitle, but only for the keys present in
     * its response.
     */
    private List<String> nations, industries, classifies;
    private List<AdvBean> advs;
    /**
     * Backing list shared with the adapter. Item clicks index into it by adapter position, so its
     * order must match the adapter's rows.
     */
    private List<InforBean> informations;
    /**
     * Assigned only in showCategory; the banner click listener reads it, so it stays null until
     * banner data has arrived.
     */
    private List<BannerBean> banners;
    /**
     * Filter values sent with every list request, where countryId "0" means no country filter.
     * token starts empty and is overwritten by each code-0 list response; refresh, load-more and
     * filter reloads send it back.
     */
    private String countryId = "0", classifyId = "0", industryId = "0", industryName = "", token = "";
    /**
     * Raw body of the last list response. Refresh sets it to null, so a showLoading before new
     * data arrives puts loadingView into its error state.
     */
    private String lastResponse;
    private int isPermission;

    public static ZiXunFragment newInstance() {
        return new ZiXunFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    @Override
    protected void createPresenter() {
        presenter = new CommentPresenter();
    }

    //检查是否有查看项目权限
    private void checkProjectPermission(InforBean inforBean) {
        // Posts to memberhasproject with no parameters. On success it reads is_permission: 1 opens
        // ProjectDetailActivity with the clicked bean, and any other value shows
        // VipOpenTipsDialog. Malformed JSON is only logged, and failure or cancel do nothing, so
        // the tap then has no visible effect.
        ApiClient.getInstance().requestPost(context,
                "memberhasproject", null, false, new HttpCallback() {

            @Override
            public void onSuccess(String response, String fromCache) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    isPermission = jsonObject.optInt("is_permission");
                    if (isPermission == 1) {
                        intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("inforBean", inforBean);
                        startActivity(intent);
                    } else {
                        new VipOpenTipsDialog(getContext()).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onCancel(String cancel) {

            }
        });
    }

    @Override
    protected void initView(View view) {
        // loadingView begins in its empty state; showCountry switches it to content once a list
        // response arrives.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                loadingView.showEmpty();
                // Retry reruns lazyLoad, so it reissues all four initial requests, not just the
                // list request.
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Created here so updateList, onClick and showTitle never meet a null list before data
        // arrives; banners is not initialised here.
        nations = new ArrayList<>();
        industries = new ArrayList<>();
        classifies = new ArrayList<>();
        advs = new ArrayList<>();
        informations = new ArrayList<>();

        // 记录AppBarLayout是否处于展开状态
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative as it scrolls
                // up, hence Math.abs. Any offset of 361 or more in magnitude counts as collapsed.
                if (Math.abs(verticalOffset) >= 361) {
                    isAppBarExpanded = false;
                } else {
                    isAppBarExpanded = true;
                }
            }
        });

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // Refresh restarts at page 0, so the next updateList clears the old rows. Clearing
                // lastResponse makes a showLoading before new data show the error state.
                page = 0;
                lastResponse = null;
                presenter.submitComment(token, page, countryId, classifyId, industryId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                // Load-more resends the current page unchanged; page advances only when a response
                // with results arrives.
                presenter.submitComment(token, page, countryId, classifyId, industryId);
            }
        });

        filterPopup = new SimpleListFilterPopup(context, new SimpleListFilterPopup.SimpleSelectListener() {
            @Override
            public void onItemSelected(int position, String selectedItem) {
                switch (filterType) {
                    case 1: // 国家
                        // Choosing 全球 resets the country filter to "0"; any other country is sent
                        // by its display text.
                        if ("全球".equals(selectedItem))
                            countryId = "0";
                        else
                            countryId = selectedItem;
                        txtAllCountry.setText(selectedItem);
                        break;
                    case 2: // 分类
                        // Choosing 全部分类 sets classifyId to the literal 资讯 rather than "0"; any
                        // other entry is sent by its text.
                        if (selectedItem.equals("全部分类"))
                            classifyId = "资讯";
                        else
                            classifyId = selectedItem;
                        txtAllClassify.setText(selectedItem);
                        break;
                    case 3: // 行业
                        // Industry is sent as the item's index in the popup list. Its name is kept
                        // separately so the popup can preselect it next time.
                        industryId = String.valueOf(position);
                        industryName = selectedItem;
                        txtAllIndustry.setText(selectedItem);
                        break;
                    default:
                        break;
                }
                a_2.i(context, "加载中...", true);
                // Any selection resets to page 0 and reloads with the three current filter values,
                // so updateList replaces the rows instead of appending.
                page = 0;
                presenter.submitComment(token, page, countryId, classifyId, industryId);
            }

            @Override
            public void onDismiss() {
                // Dismissing clears the highlight on all three header texts, whichever filter was
                // open.
                txtAllCountry.setSelected(false);
                txtAllClassify.setSelected(false);
                txtAllIndustry.setSelected(false);
            }
        });
        filterPopup.build();
        banner.g(new com.bigkoo.convenientbanner.listener.a_2() {
            @Override
            public void l(int position) {
                // A banner with an empty id is routed by its url. Otherwise its appid string picks
                // the screen: for example, appid "4" with id "17" opens VideoDetailActivity with
                // contentid "17". Appid values not listed here do nothing.
                if (StringUtils.isEmpty(banners.get(position).getId()))
                    UrlRouter.route(context, banners.get(position).getUrl());
                else {
                    switch (banners.get(position).getAppid()) {
                        case "1":
                            intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                        case "2":
                            intent = new Intent(context, GalleryDetailActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                        case "3":
                            // Appid "3" is routed by url and title, not by id.
                            UrlRouter.routeWithTitle(context, banners.get(position).getUrl(), banners.get(position).getTitle());
                            break;
                        case "4":
                            intent = new Intent(context, VideoDetailActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                        case "5":
                            intent = new Intent(context, AudioDetailActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                        case "8":
                            intent = new Intent(context, VoteActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                        case "10":
                            // Appid "10" passes title and url to the web view instead of a
                            // contentid.
                            intent = new Intent(context, SpecialWebViewActivity.class);
                            intent.putExtra("title", banners.get(position).getTitle());
                            intent.putExtra("url", banners.get(position).getUrl());
                            startActivity(intent);
                            break;
                        case "12":
                            intent = new Intent(context, SignUpActivity.class);
                            intent.putExtra("contentid", banners.get(position).getId());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Page 0 replaces informations and later pages append to it. The adapter is built once, with
     * advertisements only if advs was non-empty at that moment, and the video-detach listener is
     * added at the same time. Later calls pass advs again, then make one adapter call for page 0
     * and a ranged call for appended rows.
     */
    private void updateList(List<InforBean> newInfors) {
        if (page == 0)
            informations.clear();
        informations.addAll(newInfors);
        if (adapter == null) {
            if (advs.size()>0)
                adapter = new InformationAdapter(context, informations,advs);
            else
                adapter = new InformationAdapter(context, informations);
            recyclerView.setAdapter(adapter);

            // When a row leaves the window its inline video is stopped, unless that video is in
            // full screen.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.q() {
                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    IjkVideoView ijkVideoView = view.findViewById(R.id.video_player_item);
                    if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }

                @Override
                public void onChildViewAttachedToWindow(View view) {

                }
            });
        } else {
            if (adapter!=null) adapter.insertAdvertisements(advs);
            if (page == 0)
                adapter.i();
            else
                adapter.m(informations.size() - newInfors.size(), newInfors.size());
        }

        // The listener is set again on every update. It dispatches on the clicked row's model
        // type; types not matched here do nothing.
        adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The adapter position is used directly as an index into informations, which
                // relies on one list entry per row.
                int position = recyclerView.f0(view);
                // content, video and images pass both contentid and psn; audio, activity and vote
                // pass only contentid.
                if ("content".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    intent.putExtra("psn", informations.get(position).getPsn());
                    startActivity(intent);
                } else if ("project".equals(informations.get(position).getModelType())) {
                    // Project rows open only after the server permission check in
                    // checkProjectPermission succeeds.
                    checkProjectPermission(informations.get(position));
                } else if ("video".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    intent.putExtra("psn", informations.get(position).getPsn());
                    startActivity(intent);
                } else if ("images".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, GalleryDetailActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    intent.putExtra("psn", informations.get(position).getPsn());
                    startActivity(intent);
                } else if ("audio".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, AudioDetailActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    startActivity(intent);
                } else if ("data".equals(informations.get(position).getModelType())) {
                    try {
                        // Data rows carry JSON in their description. The last ':'-separated
                        // segment of cn_name becomes the country, so "a:b" gives "b" and text
                        // without a colon is used whole. basics_name is passed as exponentStr.
                        JSONObject object = new JSONObject(informations.get(position).getDescription());
                        String[] strings = object.optString("cn_name").split(":");
                        intent = new Intent(context, ExponentActivity1.class);
                        intent.putExtra("country", strings[strings.length - 1]);
                        intent.putExtra("exponentStr", object.optString("basics_name"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("activity".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, SignUpActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    startActivity(intent);
                } else if ("vote".equals(informations.get(position).getModelType())) {
                    intent = new Intent(context, VoteActivity.class);
                    intent.putExtra("contentid", informations.get(position).getResourceId());
                    startActivity(intent);
                } else if ("adv".equals(informations.get(position).getModelType()) || "adv_mul".equals(informations.get(position).getModelType())
                        || "adv_big".equals(informations.get(position).getModelType())) {
                    // Advertisement rows whose resourceId is "0" are routed by url and title.
                    // Otherwise is_content 1 picks a screen by numeric appid (1, 2, 4 or 5, with
                    // other values doing nothing). Any other is_content opens
                    // SpecialWebViewActivity with title, thumb and url.
                    if ("0".equals(informations.get(position).getResourceId())) {
                        UrlRouter.routeWithTitle(context, informations.get(position).getUrl(), informations.get(position).getTitle());
                    } else {
                        if (informations.get(position).getIs_content() == 1) {
                            switch (informations.get(position).getAppid()) {
                                case 1:
                                    intent = new Intent(context, ArticleDetailActivity.class);
                                    intent.putExtra("contentid", informations.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(context, GalleryDetailActivity.class);
                                    intent.putExtra("contentid", informations.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    intent = new Intent(context, VideoDetailActivity.class);
                                    intent.putExtra("contentid", informations.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 5:
                                    intent = new Intent(context, AudioDetailActivity.class);
                                    intent.putExtra("contentid", informations.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            intent = new Intent(context, SpecialWebViewActivity.class);
                            intent.putExtra("title", informations.get(position).getTitle());
                            intent.putExtra("image", informations.get(position).getThumb());
                            intent.putExtra("url", informations.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Issues requests named getinformationbanner, getadvertising and getconditions back to
        // back with the list request, all on the same presenter.
        presenter.loadRecommend(context, "getinformationbanner", false);
        presenter.loadLatest(context, "getadvertising", false);
        presenter.loadByCategory(context, "getconditions", false);
        // The first list request sends an empty token rather than the stored one, together with
        // the current page and filter values.
        presenter.submitComment("", page, countryId, classifyId, industryId);
    }

    @Override
    public void showLoading() {
        // Besides the base behaviour, this ends both the refresh and load-more indicators. It
        // switches loadingView to its error state only while no list response is stored.
        super.showLoading();
        a_2.d();
        if (TextUtils.isEmpty(lastResponse))
            loadingView.showError();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showCountry(String result) {
        // The body is stored before parsing, so showLoading treats data as arrived even when the
        // JSON is invalid.
        lastResponse = result;
        try {
            JSONObject o = new JSONObject(result);
            // Only code 0 touches the token, rows and page. Any other code, or a parse error,
            // still switches loadingView to content.
            if (o.optInt("code") == 0) {
                token = o.optString("token");
                // With non-empty results the rows are merged and page goes up by one: at page 0,
                // ten results replace the list and page becomes 1. A missing or empty array passes
                // an empty list, which clears the rows on page 0, and shows empty_view in
                // loadingView2.
                if (o.has("results") && o.optJSONArray("results").length() > 0) {
                    List<InforBean> list = JsonUtils.fromJsonArray(o.optString("results"), InforBean.class);
                    updateList(list);
                    page += 1;
                    loadingView2.showContent();
                } else {
                    updateList(new ArrayList<InforBean>());
                    loadingView2.showLayout(R.layout.empty_view);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingView.showContent();
    }

    @Override
    public void showDescription(String result) {
        // Replaces advs wholesale. If the adapter exists the list is handed over at once;
        // otherwise updateList uses it when it first builds the adapter.
        advs = JsonUtils.fromJsonArray(result, AdvBean.class);
        if (adapter!=null) adapter.insertAdvertisements(advs);
    }

    @Override
    public void showCategory(String result) {
        banners = JsonUtils.fromJsonArray(result, BannerBean.class);
        // The holder factory reads the banners field when it runs, so it builds views from the
        // list current at that time.
        banner.j(new com.bigkoo.convenientbanner.b.a_2() {
            @Override
            public Object a() {
                return new BannerHolderView(context, banners);
            }
        }, banners);

        banner.h(new int[]{2131492948, 2131492946});
        banner.l(5000);
        banner.i(ConvenientBanner.b_2.CENTER_HORIZONTAL);
        banner.setManualPageable(true);
    }

    @Override
    public void showTitle(String result) {
        try {
            JSONObject o = new JSONObject(result);
            // Each key replaces its list only when present. A missing key keeps the previous list,
            // initially empty, so a popup can open with no items.
            if (o.has("nation"))
                nations = JsonUtils.fromJsonArray(o.optString("nation"), String.class);
            if (o.has("industry"))
                industries = JsonUtils.fromJsonArray(o.optString("industry"), String.class);
            if (o.has("classify"))
                classifies = JsonUtils.fromJsonArray(o.optString("classify"), String.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    @OnClick({R.id.ll_all_country, R.id.ll_all_classify, R.id.ll_all_industry})
    @Override
    public void onClick(final View v) {
        // Each header sets filterType, collapses the app bar, highlights its text, preselects the
        // current value and loads its options before showing the popup anchored to its row.
        switch (v.getId()) {
            case R.id.ll_all_country:
                filterType = 1;
                mAppBarLayout.setExpanded(false);
                txtAllCountry.setSelected(true);
                // Country maps the stored "0" back to 全球, so the popup marks the entry that
                // produced it.
                filterPopup.setSelectedItem("0".equals(countryId) ? "全球" : countryId);//已选项
                filterPopup.updateList(nations);//筛选数据
                // If the bar was expanded at click time, the popup is shown 270 ms later, giving
                // the collapse requested above time to move the anchor row. Otherwise it shows at
                // once.
                if (isAppBarExpanded) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.show(llAllCountry);
                        }
                    }, 270);
                } else {
                    filterPopup.show(llAllCountry);
                }
                break;
            case R.id.ll_all_classify:
                filterType = 2;
                mAppBarLayout.setExpanded(false);
                txtAllClassify.setSelected(true);
                // Classify preselects classifyId as stored, which is the literal 资讯 after 全部分类 was
                // chosen.
                filterPopup.setSelectedItem(classifyId);//已选项
                filterPopup.updateList(classifies);//筛选数据
                if (isAppBarExpanded) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.show(llAllClassify);
                        }
                    }, 270);
                } else {
                    filterPopup.show(llAllClassify);
                }
                break;
            case R.id.ll_all_industry:
                filterType = 3;
                mAppBarLayout.setExpanded(false);
                txtAllIndustry.setSelected(true);
                // Industry preselects the stored name rather than the index sent as industryId.
                filterPopup.setSelectedItem(industryName);//已选项
                filterPopup.updateList(industries);//筛选数据
                if (isAppBarExpanded) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.show(llAllIndustry);
                        }
                    }, 270);
                } else {
                    filterPopup.show(llAllIndustry);
                }
                break;
        }
        // Click tracking runs after the switch, for every header and for any other id that reaches
        // this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
