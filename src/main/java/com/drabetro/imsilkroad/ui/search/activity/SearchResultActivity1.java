/*
 * Shows a paged list of search results for a keyword taken from the launching intent, and lets the
 * user narrow it by category and by a sort and time filter in a side drawer. Every search goes
 * through presenter.submit with the same nine arguments built from this activity's fields. The
 * presenter's reply arrives in showResult, which stores the returned token, replaces or appends
 * results and advances pageIndex. Startup sends three independent posts: a token request whose
 * success starts the first search, a category list for the popup, and filter conditions for the
 * drawer panel. Tapping a result opens a screen chosen by the item's psn and model type.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.EnShareWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.adapter.InformationAdapter;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.ui.submit.presenter.SubmitPresenter;
import com.drabetro.imsilkroad.ui.submit.view.SubmitView;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.IndexComparator;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity1 extends BaseMvpActivity<SubmitPresenter> implements SubmitView {

    @BindView(R.id.etSearch)
    SearchEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.navigationView)
    LinearLayout navigationView;
    @BindView(R.id.txtFilter)
    TextView txtFilter;
    @BindView(R.id.txtClassify)
    TextView txtClassify;
    /**
     * Created on the first showResults call and reused afterwards; it wraps resultList itself, so
     * results are changed in place rather than by assigning a new list.
     */
    private InformationAdapter adapter;
    /**
     * Built in initView and placed inside navigationView; bindListeners registers its callback, so
     * it must exist before that call.
     */
    private RightSlideLayout filterLayout;
    View emptyView;
    private SimpleListFilterPopup categoryPopup;

    /**
     * Shared by the adapter and the click handler; the adapter position of a tapped row is used
     * directly as an index into this list.
     */
    private List<InforBean> resultList;
    /**
     * Assigned only when the conditions reply contains "nation"; until then it is null.
     */
    private List<String> countryList;
    private List<String> industryList;
    /**
     * Filled in the same loop as categoryCodes, so the name at index i belongs to the code at
     * index i; the popup callback relies on this pairing.
     */
    private List<String> categoryNames;
    private List<String> categoryCodes;

    /**
     * Page number sent to the server, where 0 means the first page, which replaces the list. It
     * rises only after a non-empty page, so a load-more after an empty page asks for the same
     * index again.
     */
    int pageIndex = 0;
    /**
     * Time range from the drawer filter; both stay 0 until onFilter supplies values.
     */
    long startTime = 0;
    long endTime = 0;
    String keyword;
    /**
     * Null until getdrtoken succeeds; after that each successful search reply replaces it, so
     * every submit sends the token from the latest reply.
     */
    String drToken;
    /**
     * Sent as "0" until the user picks a category in the popup.
     */
    String categoryCode = "0";
    String sortKey = "0";
    int sortIndex = 0;

    /**
     * Holds the last is_permission value read in checkProjectPermission; only 1 opens the project
     * detail screen.
     */
    private int permission;//项目权限

    @Override
    protected void initParams(Bundle bundle) {
        // Status bar styling is applied before setContentView; onConfigurationChanged reapplies
        // the same white bar with dark text on return to portrait.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0f);
        immersionBar.init();
        setContentView(R.layout.activity_search_result_layout);
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("keyword");
        etSearch.setText(keyword);
        // Places the cursor after the prefilled text, e.g. "tea" puts it at 3; a missing extra
        // leaves keyword null, so the position falls back to 0.
        etSearch.setSelection(keyword == null ? 0 : keyword.length());

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The loading state stays until showResult switches to content or to the empty layout.
        loadingView.showLoading();
        emptyView = loadingView.setEmptyView(R.layout.xloading_empty_layout);
        // setEmptyView can return null, so the empty text is set only when a view came back.
        if (emptyView != null) {
            TextView txtEmpty = (TextView) emptyView.findViewById(R.id.txtEmpty);
            txtEmpty.setText("暂无内容");
        }
        //筛选
        drawer.P(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        filterLayout = new RightSlideLayout(activity);
        navigationView.addView(filterLayout);

        // These lists are created before any request is sent, because the reply callbacks add to
        // them; countryList is not created here since it is assigned from its reply.
        resultList = new ArrayList<>();
        industryList = new ArrayList<>();
        categoryNames = new ArrayList<>();
        categoryCodes = new ArrayList<>();
        // On selection the code at the same index as the chosen name becomes categoryCode, e.g.
        // the third name sends categoryCodes.get(2); pageIndex is reset so the reply replaces the
        // list.
        categoryPopup = new SimpleListFilterPopup(activity, new SimpleListFilterPopup.SimpleSelectListener() {
            @Override
            public void onItemSelected(int index, String name) {
                categoryCode = categoryCodes.get(index);
                txtClassify.setText(name);
                pageIndex = 0;
                presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
            }

            @Override
            public void onDismiss() {
                txtClassify.setSelected(false);
            }
        });
        categoryPopup.initPopup();

        // Must follow the creation of filterLayout, which bindListeners registers a callback on.
        bindListeners();
    }

    @Override
    protected void initData() {
        // The three replies may arrive in any order. Only the token reply starts a search, so the
        // list shows the loading state until it arrives.
        requestDrToken();
        loadCategories();
        loadConditions();
    }

    @Override
    protected void initView2() {
        // Every submit call in this activity goes through the presenter created here.
        presenter = new SubmitPresenter();
    }

    private void requestDrToken() {
        // Error and failure callbacks are empty, so on those paths no search is started and the
        // loading view stays.
        ApiClient.getInstance().requestPost(activity, "getdrtoken", null, false, new HttpCallback() {
            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                drToken = data;
                // The first search sends the defaults: category "0", page 0, both times 0 and sort
                // "0" with index 0, plus the intent keyword.
                presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
            }
        });
    }

    private void loadCategories() {
        // The reply is an array of objects; each object's "cn" becomes a display name and its "en"
        // the matching code. A parse error part way keeps the pairs added before it.
        ApiClient.getInstance().requestPost(activity, "getcategory", null, false, new HttpCallback() {
            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        categoryNames.add(obj.optString("cn"));
                        categoryCodes.add(obj.optString("en"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadConditions() {
        Map<String, String> condition = new HashMap<>();
        // Asks for the filter conditions of one category; the reply object may carry "nation" and
        // "industry", and each key is handled only when present.
        condition.put("category", "资讯");

        ApiClient.getInstance().requestPost(activity, "getconditions", condition, false, new HttpCallback() {
            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("nation")) {
                        countryList = JsonUtils.fromJsonArray(jsonObject.optString("nation"), String.class);

                        //添加国家列表
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The country list is ordered with IndexComparator before the
                                // panel receives it.
                                Collections.sort(countryList, new IndexComparator());

                                filterLayout.setCountries(countryList);
                            }
                        }).start();

                    }
                    if (jsonObject.has("industry")) {
                        // Industries are handed to the panel in the order the server sent them.
                        industryList = JsonUtils.fromJsonArray(jsonObject.optString("industry"), String.class);
                        filterLayout.setIndustries(industryList);

                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        info.wangchen.simplehud.a_2.d();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void bindListeners() {
        // Wires four triggers, namely drawer filter, keyboard search, pull-to-refresh and
        // load-more, and each one calls submit with the current fields. All except load-more reset
        // pageIndex to 0 so the reply replaces the list.
        filterLayout.setCloseMenuCallBack(new RightSlideLayout.FilterCallback() {
            @Override
            public void onClose() {
                drawer.d(Gravity.END);
            }

            @Override
            public void onFilter(String sortKey, int sortIndex, long startTime, long endTime, boolean isFiltered) {
                txtFilter.setSelected(isFiltered);

                // The callback parameters share names with the fields, so the fields are set
                // through SearchResultActivity1.this; the submit below reads the parameters, which
                // hold the same values.
                SearchResultActivity1.this.sortKey = sortKey;
                SearchResultActivity1.this.sortIndex = sortIndex;
                SearchResultActivity1.this.startTime = startTime;
                SearchResultActivity1.this.endTime = endTime;
                SearchResultActivity1.this.pageIndex = 0;
                info.wangchen.simplehud.a_2.i(activity, "加载中...", true);
                presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    info.wangchen.simplehud.a_2.i(activity, "加载中...", true);
                    // Blank input is sent as the literal "!_search" instead of an empty keyword,
                    // e.g. "   " becomes "!_search" while " tea " becomes "tea".
                    keyword = StringUtils.isEmpty(etSearch.getText().toString().trim()) ? "!_search" : etSearch.getText().toString().trim();
                    pageIndex = 0;
                    presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(j_2 refreshlayout) {
                info.wangchen.simplehud.a_2.i(activity, "加载中...", true);
                pageIndex = 0;
                presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(j_2 refreshlayout) {
                info.wangchen.simplehud.a_2.i(activity, "加载中...", true);
                // pageIndex is not reset here; showResult already advanced it after the last
                // non-empty page, so this asks for the next one.
                presenter.submit(drToken, categoryCode, pageIndex, startTime, endTime, keyword, "0", sortKey, sortIndex);
            }
        });
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("code") == 0) {

                drToken = jsonObject.optString("token");

                if (jsonObject.has("results") && jsonObject.optJSONArray("results").length() > 0) {
                    List<InforBean> inforBeanList = JsonUtils.fromJsonArray(jsonObject.optString("results"), InforBean.class);
                    showResults(inforBeanList);
                    pageIndex++;
                    loadingView.showContent();
                } else {
                    // An empty first page shows the empty layout; an empty later page keeps the
                    // rows already shown.
                    if (pageIndex == 0) {
                        loadingView.showEmpty(R.layout.xloading_empty_layout);
                    }
                    showResults(new ArrayList<InforBean>());
                }
            } else {
                // A non-zero code shows the empty layout whatever page was requested.
                loadingView.showEmpty(R.layout.xloading_empty_layout);
            }
        } catch (JSONException e) {
            // A reply that fails to parse shows the empty layout only for the first page and
            // leaves later pages on screen.
            if (pageIndex == 0) {
                loadingView.showEmpty(R.layout.xloading_empty_layout);
            }
            e.printStackTrace();
        }
    }

    private void showResults(List<InforBean> list) {
        // showResult increments pageIndex only after this call, so here it still holds the
        // requested page and 0 means replace instead of append.
        if (pageIndex == 0) {
            resultList.clear();
        }
        resultList.addAll(list);

        if (adapter == null) {
            adapter = new InformationAdapter(activity, resultList);
            recyclerView.setAdapter(adapter);
            // Added once, when the adapter is created; a row that leaves the window stops its
            // video player unless that player is in full screen.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.q() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    IjkVideoView ijkVideoView = view.findViewById(R.id.videoPlayer);
                    if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }
            });
        } else {
            if (pageIndex == 0) {
                adapter.i();
            } else {
                // The arguments are the offset and size of the appended block, e.g. 20 rows after
                // adding 10 gives 10 and 10.
                adapter.m(resultList.size() - list.size(), list.size());
            }
        }

        // Set again on every showResults call; it reads resultList when tapped, so it always sees
        // the current rows.
        adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int position = recyclerView.f0(view);
                // Takes the text after the first underscore of the resource id, e.g. "news_123"
                // gives "123"; with no underscore indexOf gives -1 and the whole id is kept. Only
                // the 10005 branch uses it.
                String contentId = resultList.get(position).getResourceId().substring(resultList.get(position).getResourceId().indexOf("_") + 1);
                // "10001" opens in-app detail screens with the full resource id, "10005" opens
                // share web pages with the trimmed id, and any other value routes by the item's
                // url. A model type with no matching branch does nothing.
                switch (resultList.get(position).getPsn()) {
                    case "10001":
                        if ("content".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, ArticleDetailActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("images".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, GalleryDetailActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("video".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, VideoDetailActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("audio".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, AudioDetailActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("activity".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, SignUpActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("vote".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, VoteActivity.class);
                            intent.putExtra("contentid", resultList.get(position).getResourceId());
                            startActivity(intent);
                        } else if ("project".equals(resultList.get(position).getModelType())) {
                            // The server decides access first, so the detail screen opens only
                            // after the permission reply.
                            checkProjectPermission(resultList.get(position));

                        } else if ("data".equals(resultList.get(position).getModelType())) {
                            try {
                                // The description holds JSON; the country is the last
                                // colon-separated part of "cn_name", e.g. "Asia:China" gives
                                // "China", and "basics_name" is passed unchanged.
                                JSONObject dataObj = new JSONObject(resultList.get(position).getDescription());
                                String[] strs = dataObj.optString("cn_name").split(":");

                                intent = new Intent(activity, ExponentActivity1.class);
                                intent.putExtra("country", strs[strs.length - 1]);
                                intent.putExtra("exponentStr", dataObj.optString("basics_name"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "10005":
                        //10005.英文共享视讯
                        if ("content".equals(resultList.get(position).getModelType())) {
                            // Each model type here opens the same web view with its own share page
                            // path and the trimmed id; activity and vote items have no branch
                            // under this psn.
                            intent = new Intent(activity, EnShareWebViewActivity.class);
                            intent.putExtra("title", "示例新闻");
                            intent.putExtra("url", "https://share.example/h55/share_article.html?contentid=" + contentId);
                            startActivity(intent);
                        } else if ("images".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, EnShareWebViewActivity.class);
                            intent.putExtra("title", "示例新闻");
                            intent.putExtra("url", "https://share.example/h55/share_picture.html?contentid=" + contentId);
                            startActivity(intent);
                        } else if ("video".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, EnShareWebViewActivity.class);
                            intent.putExtra("title", "示例新闻");
                            intent.putExtra("url", "https://share.example/h55/share_video.html?contentid=" + contentId);
                            startActivity(intent);
                        } else if ("audio".equals(resultList.get(position).getModelType())) {
                            intent = new Intent(activity, EnShareWebViewActivity.class);
                            intent.putExtra("title", "示例新闻");
                            intent.putExtra("url", "https://share.example/h55/share_audio.html?contentid=" + contentId);
                            startActivity(intent);
                        } else if ("project".equals(resultList.get(position).getModelType())) {
                            checkProjectPermission(resultList.get(position));
                        } else if ("data".equals(resultList.get(position).getModelType())) {
                            try {
                                JSONObject dataObj = new JSONObject(resultList.get(position).getDescription());
                                String[] strs = dataObj.optString("cn_name").split(":");

                                intent = new Intent(activity, ExponentActivity1.class);
                                intent.putExtra("country", strs[strs.length - 1]);
                                intent.putExtra("exponentStr", dataObj.optString("basics_name"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        // Any other psn is handed to UrlRouter with the item's own url.
                        UrlRouter.routeWithTitle(activity, resultList.get(position).getUrl(), "示例新闻");
                        break;

                }
            }
        });
    }

    @OnClick({R.id.ivClose, R.id.txtClassify, R.id.txtFilter})
    @Override
    public void onClick(View v) {
        // Bound by the OnClick annotation to the close button and the two filter labels.
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.txtClassify:
                StringUtils.hideSoftInput(activity, v);
                // The selected state set here is cleared by the popup's onDismiss callback.
                txtClassify.setSelected(true);
                categoryPopup.setSelectedItem(txtClassify.getText().toString());
                // The popup gets whatever category names have arrived so far; before the
                // getcategory reply the list is empty.
                categoryPopup.updateList(categoryNames);
                categoryPopup.show(v);
                break;
            case R.id.txtFilter:
                StringUtils.hideSoftInput(activity, v);
                drawer.G(Gravity.END);
                break;
        }
    }

    //检测项目权限
    private void checkProjectPermission(final InforBean inforBean) {
        // Any is_permission other than 1, including a missing key that optInt reads as 0, shows
        // the membership dialog. Errors and failures are ignored, so the tap then has no effect.
        ApiClient.getInstance().requestPost(activity, "memberhasproject", null, false, new HttpCallback() {
            @Override
            public void onError(String data) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    permission = jsonObject.optInt("is_permission");
                    if (permission == 1) {
                        intent = new Intent(activity, ProjectDetailActivity.class);
                        intent.putExtra("inforBean", inforBean);
                        startActivity(intent);
                    } else {
                        new VipOpenTipsDialog(SearchResultActivity1.this).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        //退出全屏播放
        if (VideoViewManager.instance().onBackPressed())
            return;
        //关闭筛选
        if (drawer != null && drawer.A(Gravity.END)) {
            drawer.d(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //释放播放器
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String orientationInfo = "orientation:" + newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColor(R.color.white);
            immersionBar.statusBarDarkFont(true, 0f);
            immersionBar.init();
        } else {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(false);
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(false, 0f);
            immersionBar.init();
        }
        super.onConfigurationChanged(newConfig);
    }

}
