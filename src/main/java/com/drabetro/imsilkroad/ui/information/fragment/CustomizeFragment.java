/*
 * Shows a paged list of information items filtered by the nation, classify and industry_id values
 * of the ItemsBean passed to newInstance, and opens a detail screen when an item is tapped.
 * lazyLoad sends the current token and page through CommentPresenter, and the reply comes back in
 * showCountry. That method stores the token, hands the items to updateList and advances page.
 * Pull-to-refresh sets page back to 0 so the next reply replaces the list, while load-more asks
 * for the current page and appends. initView(View) must run before any reply arrives, because it
 * creates the inforBeans list that updateList fills and the adapter shares.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.presenter.CommentPresenter;
import com.drabetro.imsilkroad.ui.consult.view.CountryView;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.information.adapter.InformationAdapter;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.information.bean.ItemsBean;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * from: menu
 */

public class CustomizeFragment extends BaseMvpFragment<CommentPresenter> implements CountryView {

    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Empty-state view taken from the loading view; its text is set once in initView(View).
     */
    View emptyView;

    /**
     * page is the zero-based page the next request asks for and only grows after a non-empty
     * reply; permission keeps the last is_permission value returned by the server.
     */
    private int page = 0, permission;
    /**
     * token is read from each successful reply and sent with the next request. response holds the
     * raw text of the latest reply, and showLoading uses it to choose between the error and
     * content states.
     */
    private String token = "", response;
    /**
     * Created on the first reply in updateList and reused after that.
     */
    private InformationAdapter adapter;
    /**
     * The same list object is handed to the adapter, so adding or clearing here changes what the
     * adapter sees.
     */
    private List<InforBean> inforBeans;
    private ItemsBean itemsBean;

    /**
     * Stores the ItemsBean under "itemsBean" so lazyLoad can read it back. A fragment built
     * without this method has no arguments, and lazyLoad would then fail.
     */
    public static CustomizeFragment newInstance(ItemsBean itemsBean) {
        CustomizeFragment customizeFragment = new CustomizeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemsBean", itemsBean);
        customizeFragment.setArguments(bundle);
        return customizeFragment;
    }

    /**
     * 判断当前用户是否已开通项目库
     */
    private void openProjectDetail(InforBean bean) {
        // Posts to "memberhasproject" with no parameters, and the reply decides whether the
        // project screen or the VIP dialog opens.
        ApiClient.getInstance().requestPost(context, "memberhasproject", null, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String token) {
                try {
                    JSONObject obj1 = new JSONObject(result);
                    // optInt gives 0 when the field is missing, so a reply without it shows the
                    // VIP dialog.
                    permission = obj1.optInt("is_permission");

                    //可以打开
                    if (permission == 1) {
                        //带到项目详情页面
                        intent = new Intent(context, ProjectDetailActivity.class);
                        // The whole tapped InforBean is passed as the extra, not just its id.
                        intent.putExtra("inforBean", bean);
                        startActivity(intent);
                    } else {
                        //打开vip
                        new VipOpenTipsDialog(getContext()).show();
                    }
                } catch (JSONException e) {
                    // If the reply is not valid JSON, neither the project screen nor the dialog
                    // opens.
                    e.printStackTrace();
                }
            }

            // Server errors and network failures are ignored, so the tap has no visible effect.
            @Override
            public void onError(String response) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_information;
    }

    /**
     * On page 0 the list is replaced; on later pages the new items are appended. Example: 20 items
     * shown and a 10-item reply on page 2 gives 30 items, and adapter.m receives 20 and 10.
     */
    private void updateList(List<InforBean> bean) {
        if (page == 0) {
            inforBeans.clear();
        }
        inforBeans.addAll(bean);
        // The first reply creates the adapter and attaches the detach listener once; later replies
        // only notify the existing adapter.
        if (adapter == null) {
            adapter = new InformationAdapter(context, inforBeans);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.q() {
                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // When a row scrolls off screen, its player is stopped unless it is in full
                    // screen, so a full-screen video keeps playing.
                    IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.player);
                    if (videoView != null && !videoView.isFullScreen()) {
                        videoView.stopPlayback();
                    }
                }
            });
        } else {
            if (page == 0) {
                adapter.i();
            } else {
                adapter.m(inforBeans.size() - bean.size(), bean.size());
            }
        }
        // The click listener is set again on every update, replacing the previous one.
        adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The tapped view is turned into an index into inforBeans, and the item's model
                // type then picks the target screen.
                int position = recyclerView.f0(view);
                if ("content".equals(inforBeans.get(position).getModelType())) {//文章
                    intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    intent.putExtra("psn", inforBeans.get(position).getPsn());
                    startActivity(intent);
                } else if ("project".equals(inforBeans.get(position).getModelType())) {//项目库
                    openProjectDetail(inforBeans.get(position));
                } else if ("video".equals(inforBeans.get(position).getModelType())) {//视频
                    intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    intent.putExtra("psn", inforBeans.get(position).getPsn());
                    startActivity(intent);
                } else if ("images".equals(inforBeans.get(position).getModelType())) {//图组
                    intent = new Intent(context, GalleryDetailActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    intent.putExtra("psn", inforBeans.get(position).getPsn());
                    startActivity(intent);
                } else if ("audio".equals(inforBeans.get(position).getModelType())) {//音频
                    intent = new Intent(context, AudioDetailActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    startActivity(intent);
                } else if ("activity".equals(inforBeans.get(position).getModelType())) {//活动
                    intent = new Intent(context, SignUpActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    startActivity(intent);
                } else if ("vote".equals(inforBeans.get(position).getModelType())) {//投票
                    intent = new Intent(context, VoteActivity.class);
                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                    startActivity(intent);
                } else if ("data".equals(inforBeans.get(position).getModelType())) {//指数
                    try {
                        // For index items the description holds JSON. The text after the last ":"
                        // in cn_name becomes the country, so "A:B" gives "B" and a value with no
                        // colon is used whole.
                        JSONObject obj = new JSONObject(inforBeans.get(position).getDescription());
                        String[] hz = obj.optString("cn_name").split(":");
                        intent = new Intent(context, ExponentActivity1.class);
                        intent.putExtra("country", hz[hz.length - 1]);
                        intent.putExtra("exponentStr", obj.optString("basics_name"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("adv".equals(inforBeans.get(position).getModelType()) || "adv_mul".equals(inforBeans.get(position).getModelType())) {
                    // An advert whose resource id is "0" is opened as a URL with its title instead
                    // of as in-app content.
                    if ("0".equals(inforBeans.get(position).getResourceId())) {
                        UrlRouter.routeWithTitle(context, inforBeans.get(position).getUrl(), inforBeans.get(position).getTitle());
                    } else {
                        // In-app content is chosen by appid: 1 article, 2 gallery, 4 video, 5
                        // audio; any other appid opens nothing. Non-content adverts open the
                        // special-topic screen using special_id.
                        if (inforBeans.get(position).getIs_content() == 1) {
                            switch (inforBeans.get(position).getAppid()) {
                                case 1:
                                    intent = new Intent(context, ArticleDetailActivity.class);
                                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(context, GalleryDetailActivity.class);
                                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    intent = new Intent(context, VideoDetailActivity.class);
                                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 5:
                                    intent = new Intent(context, AudioDetailActivity.class);
                                    intent.putExtra("contentid", inforBeans.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            intent = new Intent(context, ZhuanTiActivity.class);
                            intent.putExtra("contentid", inforBeans.get(position).getSpecial_id());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter is created here, and lazyLoad relies on it being set.
        presenter = new CommentPresenter();
    }

    @Override
    protected void lazyLoad() {
        // The arguments are read again on every load, so refresh and load-more reuse the same
        // filters.
        itemsBean = (ItemsBean) getArguments().getSerializable("itemsBean");
        presenter.submitComment(token, page, itemsBean.getNation(), itemsBean.getClassify(), itemsBean.getIndustry_id());
    }

    @Override
    public void showCountry(String result) {
        // The raw reply is kept before parsing, so showLoading treats even a failed or non-zero
        // reply as received content.
        this.response = result;
        try {
            JSONObject obj = new JSONObject(result);
            // When code is not 0, the token, list and page all stay unchanged.
            if (obj.optInt("code") == 0) {
                token = obj.optString("token");
                if (obj.has("results") && obj.optJSONArray("results").length() > 0) {
                    updateList(JsonUtils.fromJsonArray(obj.optString("results"), InforBean.class));
                    // page is advanced after updateList, so updateList still sees the page the
                    // data belongs to; for the first reply that is 0, which replaces the list.
                    page++;
                    loadingView.showContent();
                } else {
                    // An empty reply on the first page shows the empty layout and clears the list.
                    // On later pages nothing is appended and page does not advance, so the next
                    // load-more asks for the same page again.
                    if (page == 0) {
                        loadingView.showLayout(R.layout.view_empty);
                    }
                    updateList(new ArrayList<InforBean>());
                }
            }
        } catch (JSONException e) {
            if (page == 1) {
                loadingView.showLayout(R.layout.view_empty);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void showCategory(String result) {
    }

    @Override
    public void showTitle(String result) {

    }

    @Override
    public void showDescription(String result) {

    }

    /**
     * Closes the HUD, shows the error state if no reply has been stored yet and the content state
     * otherwise, then ends both the refresh and load-more animations; each view is null-checked
     * first.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        SimpleHUD.dismiss();
        if (loadingView != null) {
            if (TextUtils.isEmpty(response)) {
                loadingView.showError();
            } else {
                loadingView.showContent();
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView(View rootView) {
        //空布局
        emptyView = loadingView.getOrInflateView(R.layout.view_empty);
        if (emptyView != null) {
            TextView tv = emptyView.findViewById(R.id.tv);
            tv.setText("暂无数据");
        }

        // The empty state shows until the first reply arrives.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry reloads the current page with the current token.
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Created before any request can return; the adapter later shares this same instance.
        inforBeans = new ArrayList<>();
        inforBeans.clear();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page makes the next reply replace the list; the token is kept.
                page = 0;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(RefreshLayout refreshlayout) {
                // Load-more requests the current page value, which showCountry has already
                // advanced past the pages shown.
                lazyLoad();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks only report the view to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
