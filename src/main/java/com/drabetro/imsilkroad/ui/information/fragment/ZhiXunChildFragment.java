/*
 * Shows one channel's feed of mixed content items through LikePresenter and opens a matching
 * screen for a tapped item. lazyLoad hands token, page and channelId to the presenter.
 * showReporter parses a feed response, keeps its token for the next request, passes the "results"
 * array to showInfos and advances page. initView also requests "getadvertising" data through the
 * presenter; showHint parses that data into advList and gives it to the adapter once one exists.
 * showInfos clears on page 0, appends otherwise, builds the adapter once, and dispatches taps by
 * model type. refresh(true) lets a parent restart from page 0.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.presenter.LikePresenter;
import com.drabetro.imsilkroad.ui.consult.view.ReporterView;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.adapter.InformationAdapter;
import com.drabetro.imsilkroad.ui.information.bean.AdvBean;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiXunChildFragment extends BaseMvpFragment<LikePresenter> implements ReporterView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<InforBean> infoList;
    /**
     * Next page to request. It starts at 0, the first page, rises after each non-empty page and is
     * reset to 0 only by refresh(true).
     */
    private int page;
    private String channelId;
    /**
     * Null until the first response with code 0. Each such response replaces it, and the next
     * lazyLoad sends the new value.
     */
    private String token;
    private InformationAdapter adapter;
    /**
     * Holds is_permission from the latest "memberhasproject" reply.
     */
    private int isPermission;
    private List<AdvBean> advList;

    public static ZhiXunChildFragment newInstance(String channelId) {
        ZhiXunChildFragment zhiXunChildFragment = new ZhiXunChildFragment();
        zhiXunChildFragment.channelId = channelId;
        return zhiXunChildFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void lazyLoad() {
        // Sends the current page, so a call after refresh(false) asks for the next unread page.
        presenter.submitLike(token, page, channelId);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Each time loading is shown, a MessageEvent with code 10002 and empty text is posted on
        // the default EventBus for subscribers elsewhere.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10002, ""));
    }

    private void openProject(InforBean infoBean) {
        // Sent without parameters. The reply decides between opening the project detail with the
        // tapped bean (is_permission 1) and showing the VIP dialog. Error and failure replies are
        // ignored.
        ApiClient.getInstance().requestPost(context, "memberhasproject", null, false, new HttpCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String msg, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    isPermission = jsonObject.optInt("is_permission");
                    if (isPermission == 1) {
                        intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("inforBean", infoBean);
                        startActivity(intent);
                    } else {
                        VipOpenTipsDialog vipOpenTipsDialog = new VipOpenTipsDialog(getContext());
                        vipOpenTipsDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new LikePresenter();
    }

    @Override
    public void showReporter(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only code 0 is handled; any other code leaves the token, list and page as they were.
            if (jsonObject.optInt("code") == 0) {
                token = jsonObject.optString("token");
                // A missing or empty "results" array still reaches showInfos with an empty list,
                // so page 0 clears the feed and page is not advanced.
                if (jsonObject.has("results") && jsonObject.optJSONArray("results").length() > 0) {
                    List<InforBean> inforBeans = JsonUtils.fromJsonArray(jsonObject.optString("results"), InforBean.class);
                    showInfos(inforBeans);
                    // Advanced after showInfos because showInfos checks page == 0 to decide
                    // whether to clear.
                    page++;
                } else {
                    List<InforBean> inforBeans = new ArrayList<>();
                    showInfos(inforBeans);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHint(String userBean) {
        // Replaces advList. If no adapter exists yet, showInfos uses this list when it builds the
        // adapter.
        advList = JsonUtils.fromJsonArray(userBean, AdvBean.class);
        if (adapter != null)
            adapter.insertAdvertisements(advList);
    }

    private void showInfos(List<InforBean> renTuCustomBeans) {
        // Page 0 drops the old items before adding the new ones.
        if (page == 0) {
            infoList.clear();
        }
        infoList.addAll(renTuCustomBeans);
        if (adapter == null) {
            // Adverts are passed to the constructor only when some have already arrived.
            if (advList.size() > 0) {
                adapter = new InformationAdapter(context, infoList, advList);
            } else {
                adapter = new InformationAdapter(context, infoList);
            }
            recyclerView.setAdapter(adapter);
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                // Stop inline playback once its item leaves the list, unless it is fullscreen
                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    IjkVideoView ijkVideoView = view.findViewById(R.id.videoView);
                    if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }
            });
        } else {
            // On every later response the current advList is handed to the adapter again before
            // the list change is reported.
            if (adapter != null)
                adapter.insertAdvertisements(advList);
            if (page == 0) {
                adapter.i();
            } else {
                // Passes the start index and count of the items just appended. With 20 items
                // already shown and 10 new ones, infoList holds 30 and the call gets (20, 10).
                adapter.m(infoList.size() - renTuCustomBeans.size(), renTuCustomBeans.size());
            }
        }
        adapter.setOnItemClickListener(new InformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The position obtained for the tapped view indexes infoList directly, so adapter
                // positions must line up with infoList indices.
                int position = recyclerView.f0(view);
                // Dispatches on getModelType. Content, video and images also pass psn; audio,
                // activity and vote pass only the resource id.
                if ("content".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    intent.putExtra("psn", infoList.get(position).getPsn());
                    startActivity(intent);
                } else if ("project".equals(infoList.get(position).getModelType())) {
                    openProject(infoList.get(position));
                } else if ("video".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    intent.putExtra("psn", infoList.get(position).getPsn());
                    startActivity(intent);
                } else if ("images".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, GalleryDetailActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    intent.putExtra("psn", infoList.get(position).getPsn());
                    startActivity(intent);
                } else if ("audio".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, AudioDetailActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    startActivity(intent);
                } else if ("activity".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, SignUpActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    startActivity(intent);
                } else if ("vote".equals(infoList.get(position).getModelType())) {
                    intent = new Intent(context, VoteActivity.class);
                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                    startActivity(intent);
                } else if ("data".equals(infoList.get(position).getModelType())) {
                    try {
                        // A "data" item carries JSON in its description. cn_name is split on ':'
                        // and its last segment becomes the country, so "a:b:c" gives "c" and a
                        // value without a colon is used whole.
                        JSONObject jsonObject = new JSONObject(infoList.get(position).getDescription());
                        String[] cnNames = jsonObject.optString("cn_name").split(":");
                        intent = new Intent(context, ExponentActivity1.class);
                        intent.putExtra("country", cnNames[cnNames.length - 1]);
                        intent.putExtra("exponentStr", jsonObject.optString("basics_name"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("adv".equals(infoList.get(position).getModelType()) || "adv_mul".equals(infoList.get(position).getModelType())) {
                    // For a resource id of "0", the item's url is routed with its title. Otherwise
                    // is_content 1 picks a detail screen by appid (1 article, 2 gallery, 4 video,
                    // 5 audio, any other value opens nothing), and any other is_content opens the
                    // special web view with title, thumb and url.
                    if ("0".equals(infoList.get(position).getResourceId())) {
                        UrlRouter.routeWithTitle(context, infoList.get(position).getUrl(), infoList.get(position).getTitle());
                    } else {
                        if (infoList.get(position).getIs_content() == 1) {
                            switch (infoList.get(position).getAppid()) {
                                case 1:
                                    intent = new Intent(context, ArticleDetailActivity.class);
                                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(context, GalleryDetailActivity.class);
                                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    intent = new Intent(context, VideoDetailActivity.class);
                                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                                case 5:
                                    intent = new Intent(context, AudioDetailActivity.class);
                                    intent.putExtra("contentid", infoList.get(position).getResourceId());
                                    startActivity(intent);
                                    break;
                            }
                        } else {
                            intent = new Intent(context, SpecialWebViewActivity.class);
                            intent.putExtra("title", infoList.get(position).getTitle());
                            intent.putExtra("image", infoList.get(position).getThumb());
                            intent.putExtra("url", infoList.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        infoList = new ArrayList<>();
        // Both lists start empty here, so showInfos and showHint can use them before any response
        // arrives.
        advList = new ArrayList<>();

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Asks for adverts at setup so they can reach the adapter on or after its creation.
        presenter.loadLikeState(context, "getadvertising", false);
    }

    /**
     * refresh(true) resets page to 0, so the next response clears the feed. refresh(false) loads
     * the page after the last one shown.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        }
        lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhixunchild;
    }

}
