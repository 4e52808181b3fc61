/*
 * Shows a paged, pull-to-refresh list of articles for the attention screen. initView(View) must
 * run before any load, because it creates the article list and the request map. lazyLoad then
 * sends the current page number through SubmitPresenter under "attentionlist", and the reply is
 * handled in showResult. showResult parses the content array into ViewPointBean items, passes them
 * to showArticles, switches loadingView between its content and empty states, and advances page
 * only after a non-empty page. The page field is shared by the refresh listener, which resets it
 * to 1, and by showArticles, which uses it to choose between replacing and appending rows.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.presenter.core.SubmitPresenter;
import com.drabetro.imsilkroad.ui.view.core.SubmitView;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionArticleFragment extends BaseMvpFragment<SubmitPresenter> implements SubmitView {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Empty-state layout taken from loadingView in initView(View); its texts are changed only when
     * that lookup returns a view.
     */
    View emptyView;

    /**
     * One list instance, created in initView(View) and handed to the adapter; showArticles only
     * clears and appends to it, and the click handler indexes it by row position.
     */
    private List<ViewPointBean> articles;
    private Map<String, String> requestParams;
    private BaseRecyclerAdapter<ViewPointBean> adapter;
    /**
     * Page to request next, starting at 1; it is incremented only after a non-empty response, so
     * an empty or unparsable reply leaves the same page to be requested again.
     */
    private int page = 1;

    public static AttentionArticleFragment newInstance() {
        return new AttentionArticleFragment();
    }

    /**
     * Page 1 clears the list first, so a refresh replaces the rows; later pages append. The
     * adapter is built on the first call and attached to rv. After that, page 1 calls adapter.i(),
     * and later pages call adapter.m with the index of the first new row and the count, e.g. 10
     * new rows bringing the total to 30 give m(20, 10). showResult increments page only after this
     * returns, so page here is still the number of the page being shown.
     */
    private void showArticles(List<ViewPointBean> list) {
        if (page == 1){
            articles.clear();
        }
        articles.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ViewPointBean>(context, articles, R.layout.em_article_item_layout) {

                @Override
                public void convert(BaseRecyclerHolder holder, ViewPointBean item, int position, boolean isScrolling) {
                    // Rows are reused, so the image visibility is set in both branches; rows with
                    // an empty thumbnail hide it.
                    if (StringUtils.isEmpty(item.getThumb())) {
                        holder.setVisible(R.id.rv_video, false);
                    } else {
                        holder.setVisible(R.id.rv_video, true);
                        holder.setFrescoImage(R.id.rv_video, item.getThumb());
                    }
                    holder.setText2(R.id.tv_title, item.getTitle());
                    holder.setText2(R.id.tv_time_r, item.getPublished());
                    // Items without a space object leave the avatar, name and tag views untouched
                    // in this pass.
                    if (item.getSpace() != null) {
                        holder.setImageWithPlaceholder(R.id.user_image, item.getSpace().getPhoto(), true, 2131493053);
                        holder.setText2(R.id.tv_user_name, item.getSpace().getName());
                        holder.setText2(R.id.tv_tag, item.getSpace().getTags());
                    }
                }
            };
            rv.setAdapter(adapter);
        } else {
            if (page > 1){
                adapter.m(articles.size() - list.size(), list.size());
            }else {
                adapter.i();
            }
        }
        // The listener is set again on every call; it reads articles when the click happens, so it
        // indexes the current rows.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // appid picks the detail screen: 1 article, 2 gallery, 4 video, 5 audio, 10
                // ZhuanTiActivity, and any other value the article screen. Every branch passes the
                // item id as "contentid".
                switch (articles.get(position).getAppid()) {
                    case 1:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(context, ZhuanTiActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", articles.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Overwrites "page" in the shared request map and submits it; the reply is handled in
     * showResult. The false flag is passed through to the presenter unchanged.
     */
    @Override
    protected void lazyLoad() {
        requestParams.put("page",String.valueOf(page));
        presenter.submit(context,"attentionlist",requestParams,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_article;
    }

    /**
     * Only the presenter is created here; the lists, the request map and the listeners are set up
     * in initView(View).
     */
    @Override
    protected void initView() {
        presenter = new SubmitPresenter();
    }

    @Override
    protected void initView(View view) {
        loadingView.showEmpty();
        articles = new ArrayList<>();
        requestParams = new HashMap<>();
        // The back icon is hidden and the message is replaced, so the placeholder that showResult
        // shows for an empty first page carries this screen's text.
        emptyView = loadingView.getOrInflateView(R.layout.layout_empty_view);
        if (emptyView != null) {
            emptyView.findViewById(R.id.back_icon).setVisibility(View.GONE);
            ((TextView)emptyView.findViewById(R.id.em_cote)).setText("暂无最新内容");
        }

        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh resets page to 1 so that showArticles clears the old rows. The load-more
        // listener calls lazyLoad with page unchanged, which requests the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(@NonNull RefreshLayout refreshlayout) {
                lazyLoad();
            }
        });
    }

    /**
     * Both the refresh and load-more indicators are finished first, whatever the reply holds. Only
     * a non-empty content array advances page. An empty one shows the empty layout on page 1, and
     * on later pages leaves the list as it is. A parse failure shows the content view rather than
     * the empty one.
     */
    @Override
    public void showResult(String resultString) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        try {
            JSONObject object = new JSONObject(resultString);
            if (object.has("content") && object.optJSONArray("content").length() > 0) {
                showArticles(JsonUtils.fromJsonArray(object.optString("content"), ViewPointBean.class));
                if (page == 1){
                    loadingView.showContent();
                }
                page++;
            }else {
                if (page == 1){
                    loadingView.showView(R.layout.layout_empty_view);
                }
            }
        } catch (JSONException e) {
            loadingView.showContent();
            e.printStackTrace();
        }
    }

    /**
     * Only reports the click to the Sensors Data tracker; no view action follows.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
