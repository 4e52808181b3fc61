/*
 * Paged search list backed by a SubmitPresenter: lazyLoad and onRefresh reset paging and fetch the
 * first page, loading more fetches the next, and showResult merges each reply into the results
 * list the adapter shows. page and token carry the paging state between requests and only a
 * successful, non-empty reply advances page. Tapping a row routes by the item's psn and model type
 * to a web page, a share page, a permission-checked project screen, an index screen or a native
 * detail screen.
 */
package com.drabetro.imsilkroad.ui.search.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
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
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Search results for the screen's "keyword" in one category (recommend route B, as SearchResultActivity1);
// the other Search*Fragments only name their category: a model type and a classify, "0" = any.
public class SearchAllFragment extends BaseMvpFragment<SubmitPresenter> implements SubmitView, OnRefreshListener,
        OnLoadMoreListener, InformationAdapter.OnItemClickListener {
    /**
     * Fixed per instance and sent with every request, so each subclass keeps its own category
     * across refreshes and page loads.
     */
    private final String modelType, classify;
    /**
     * The adapter is given this same list, so rows are only cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private final List<InforBean> results = new ArrayList<>();
    private XLoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Token from the last successful reply, passed back with the next page request; empty for the
     * first page.
     */
    private String token = "";
    /**
     * Index of the next page to request; starts at 0 and counts only replies that brought rows.
     */
    private int page;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; searches with
     * "0" for both values.
     */
    public SearchAllFragment() {
        this("0", "0");
    }

    /**
     * Package-private, so only classes in this package, such as the category subclasses, can pick
     * their own values.
     */
    SearchAllFragment(String modelType, String classify) {
        this.modelType = modelType;
        this.classify = classify;
    }

    public static SearchAllFragment newInstance() {
        return new SearchAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_com_refresh;
    }

    @Override
    protected void initPresenter() {
        presenter = new SubmitPresenter();
    }

    @Override
    protected void initView(View view) {
        loadingView = view.findViewById(R.id.loadingView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        InformationAdapter adapter = new InformationAdapter(context, results);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The loading view stays up until the first showResult swaps in the list or the empty
        // layout.
        loadingView.showLoading();
    }

    @Override
    protected void lazyLoad() {
        // page is zeroed before the request so that showResult clears the old rows when the first
        // page arrives.
        page = 0;
        token = "";
        onLoadMore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lazyLoad();
    }

    /**
     * The keyword is read from the host activity's intent on each call, and an empty or missing
     * one is sent as the literal "!_search"; page is not changed here, only in showResult.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        String keyword = getActivity().getIntent().getStringExtra("keyword");
        presenter.submit(token, modelType, page, 0, 0, StringUtils.isEmpty(keyword) ? "!_search" : keyword, classify, "0", 0);
    }

    /**
     * Stops both the refresh and load-more indicators rather than showing a spinner.
     */
    @Override
    public void showLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showResult(String result) {
        // Cleared before parsing, so a failed or empty first page leaves the list empty and shows
        // the empty layout.
        if (page == 0) {
            results.clear();
        }
        try {
            JSONObject json = new JSONObject(result);
            // Only code 0 updates the token and rows; any other code or malformed JSON keeps page
            // and token, so the next load asks for the same page again.
            if (json.optInt("code") == 0) {
                token = json.optString("token");
                List<InforBean> list = JsonUtils.fromJsonArray(json.optString("results", "[]"), InforBean.class);
                // Example: page 0 returns 20 rows, the list holds 20 and page becomes 1; a later
                // empty reply adds nothing and page stays, so loading more repeats that request.
                if (!list.isEmpty()) {
                    results.addAll(list);
                    page++;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Refreshed even when parsing failed, since the first-page clear above may already have
        // emptied the list.
        recyclerView.getAdapter().notifyDataSetChanged();
        if (results.isEmpty()) {
            loadingView.showEmpty(R.layout.xloading_empty_layout);
        } else {
            loadingView.showContent();
        }
    }

    // Opens a result as SearchResultActivity1 does: by its psn and model type.
    @Override
    public void onItemClick(View view) {
        // The tapped row's adapter position indexes results directly, because the adapter shows
        // this same list.
        InforBean bean = results.get(recyclerView.getChildAdapterPosition(view));
        String type = String.valueOf(bean.getModelType()), psn = bean.getPsn(), id = bean.getResourceId();
        // Any psn other than the two listed opens the item's URL through UrlRouter; every later
        // branch handles only those two values.
        if (!"10001".equals(psn) && !"10005".equals(psn)) {
            UrlRouter.routeWithTitle(context, bean.getUrl(), "示例新闻");
        } else if ("project".equals(type)) {
            // Project items ask the server on every tap whether the member may open projects:
            // is_permission 1 opens the detail with the whole bean, any other value shows
            // VipOpenTipsDialog, and unparsable data opens nothing.
            ApiClient.getInstance().requestPost(context, "memberhasproject", null, false, new HttpCallback() {
                @Override
                public void onSuccess(String data, String msg) {
                    try {
                        if (new JSONObject(data).optInt("is_permission") == 1) {
                            startActivity(new Intent(context, ProjectDetailActivity.class).putExtra("inforBean", bean));
                        } else {
                            new VipOpenTipsDialog(getActivity()).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if ("data".equals(type)) {
            try {
                // Data items carry JSON in their description; the last ":"-separated part of
                // cn_name is passed as the country, so "x:y:z" gives "z", and basics_name goes
                // along as the index string.
                JSONObject data = new JSONObject(bean.getDescription());
                String[] names = data.optString("cn_name").split(":");
                startActivity(new Intent(context, ExponentActivity1.class).putExtra("country", names[names.length - 1])
                        .putExtra("exponentStr", data.optString("basics_name")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("10005".equals(psn)) {
            // Maps the model type to the share page name; any other type gets null and the tap
            // does nothing.
            String share = switch (type) {
                case "content" -> "article";
                case "images" -> "picture";
                case "video", "audio" -> type;
                default -> null;
            };
            if (share != null) {
                // The content id is the part of id after its first underscore: "content_42" gives
                // "42", while an id with no underscore is used whole because indexOf returns -1.
                startActivity(new Intent(context, EnShareWebViewActivity.class).putExtra("title", "示例新闻").putExtra("url",
                        "https://share.example/h55/share_" + share + ".html?contentid=" + id.substring(id.indexOf("_") + 1)));
            }
        } else {
            // The remaining psn opens a native detail screen chosen by model type, passing the raw
            // id as contentid; unknown types do nothing.
            Class<?> screen = switch (type) {
                case "content" -> ArticleDetailActivity.class;
                case "images" -> GalleryDetailActivity.class;
                case "video" -> VideoDetailActivity.class;
                case "audio" -> AudioDetailActivity.class;
                case "activity" -> SignUpActivity.class;
                case "vote" -> VoteActivity.class;
                default -> null;
            };
            if (screen != null) {
                startActivity(new Intent(context, screen).putExtra("contentid", id));
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
