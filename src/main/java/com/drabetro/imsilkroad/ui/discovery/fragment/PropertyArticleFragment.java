/*
 * Lists articles for a category id, paged through RecordFormPresenter.saveRecord with
 * "intellectualist" and page/catid params. Replies arrive in showReplyResult, which feeds
 * showArticles: page 1 replaces the list and later pages append. catId comes from newInstance. For
 * ids 800 and 796, initView labels and preselects the tabs; every branch hides llMenu. A tab click
 * switches catId, resets page to 1, shows the loading HUD and reloads. refresh lets a caller
 * restart from page 1 or ask for the next page, and showLoading posts MessageEvent 10001 on
 * EventBus.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.discovery.bean.IntellectualPropertyBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.presenter.detail.RecordFormPresenter;
import com.drabetro.imsilkroad.ui.action.view.ReplyView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyArticleFragment extends BaseMvpFragment<RecordFormPresenter> implements ReplyView {
    @BindView(R.id.xloading_view)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;//菜单
    @BindView(R.id.tv_cat1)
    TextView txtCat1;
    @BindView(R.id.tv_cat2)
    TextView txtCat2;
    @BindView(R.id.tv_cat3)
    TextView txtCat3;


    private BaseRecyclerAdapter<IntellectualPropertyBean> adapter;
    /**
     * Created in initView and only cleared or appended afterwards, so the adapter keeps working on
     * this same list object.
     */
    private List<IntellectualPropertyBean> items;
    /**
     * Next page to request; advanced only after a reply with a non-empty content array.
     */
    private int page = 1;
    /**
     * Set by newInstance before the view is built and overwritten by tab clicks; it is kept only
     * in this field.
     */
    int catId;
    /**
     * Chosen in initView; decides which ids the first two tabs switch to.
     */
    private boolean isLawCategory;//是否类法律分类
    /**
     * One map reused for every request; both keys are overwritten on each load.
     */
    private Map<String, String> params;

    /**
     * @param catId 分类ID
     */
    public static PropertyArticleFragment newInstance(int catId) {

        PropertyArticleFragment fragment = new PropertyArticleFragment();
        fragment.catId = catId;
        return fragment;
    }

    /**
     * page still holds the number of the page just received, because showReplyResult increments it
     * only after this call.
     */
    private void showArticles(final List<IntellectualPropertyBean> items) {
        if (page == 1) {
            this.items.clear();
        }

        this.items.addAll(items);

        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<IntellectualPropertyBean>(context, this.items, R.layout.cmd_item_article) {
                @Override
                public void convert(BaseRecyclerHolder holder, IntellectualPropertyBean item, int position, boolean isInit) {
                    //分割线
                    if (position == PropertyArticleFragment.this.items.size() - 1) {
                        holder.setVisible(R.id.view_line, false);
                    } else {
                        holder.setVisible(R.id.view_line, true);
                    }

                    holder.setText2(R.id.tv_title, item.getTitle());
                    holder.setText2(R.id.tv_time, item.getPublished());
                    if (StringUtils.isEmpty(item.getThumb())) {
                        holder.setVisible(R.id.iv_thumb, false);
                    } else {
                        holder.setVisible(R.id.iv_thumb, true);
                        holder.setFrescoImage(R.id.iv_thumb, item.getThumb());
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // For later pages, the notification starts at the old size. Example: 10 rows plus 10
            // new gives m(10, 10).
            if (page == 1) {
                adapter.i();
            } else {
                adapter.m(this.items.size() - items.size(), items.size());
            }
        }

        // The listener is installed again on every call and looks up the clicked row in the shared
        // list at click time.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("contentid", PropertyArticleFragment.this.items.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new RecordFormPresenter();
    }

    @Override
    @OnClick({R.id.tv_cat1, R.id.tv_cat2, R.id.tv_cat3})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tab marks only itself selected, picks an id, resets to page 1 and reloads. The HUD
        // is dismissed in showReplyResult.
        switch (v.getId()) {
            case R.id.tv_cat1:
                txtCat1.setSelected(true);
                txtCat2.setSelected(false);
                txtCat3.setSelected(false);
                if (isLawCategory) {
                    catId = 817;
                } else {
                    //IP特约观察
                    catId = 802;
                }
                SimpleHUD.showLoadingMessage(context, "加载中...", true);
                page = 1;
                lazyLoad();
                break;
            case R.id.tv_cat2:
                txtCat1.setSelected(false);
                txtCat2.setSelected(true);
                txtCat3.setSelected(false);

                if (isLawCategory) {
                    catId = 818;
                } else {
                    //IP转载观点
                    catId = 803;
                }
                SimpleHUD.showLoadingMessage(context, "加载中...", true);
                page = 1;
                lazyLoad();

                break;
            case R.id.tv_cat3:

                txtCat1.setSelected(false);
                txtCat2.setSelected(false);
                txtCat3.setSelected(true);
                // The third tab uses the same id whether or not isLawCategory is set.
                catId = 819;


                SimpleHUD.showLoadingMessage(context, "加载中...", true);
                page = 1;
                lazyLoad();
                break;
            default:
                break;
        }
        // Analytics tracking runs after the switch for every clicked view, including unmatched
        // ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView(View v) {
        // Must exist before any reply arrives, since showArticles clears and appends to it.
        items = new ArrayList<>();

        // Only ids 800 and 796 set up tab labels and preselection; any other id only hides the
        // menu.
        if (catId == 800) {
            isLawCategory = true;
            llMenu.setVisibility(View.GONE);
            txtCat1.setSelected(true);
        } else if (catId == 796) {
            isLawCategory = false;
            llMenu.setVisibility(View.GONE);
            txtCat1.setSelected(true);
            txtCat1.setText("IP特约观察");
            txtCat2.setText("IP转载观点");
            txtCat3.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.GONE);
        }
        params = new HashMap<>();

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void lazyLoad() {

        // Both values are sent as strings, and the current page is sent as-is, so the page counter
        // decides which page comes back.
        params.put("page", String.valueOf(page));
        params.put("catid", String.valueOf(catId));

        presenter.saveRecord(context, "intellectualist", params, false);

    }

    /**
     * The HUD is dismissed before parsing. A non-empty content array is shown and advances page.
     * Anything else shows an empty list, which clears rows on page 1 and adds nothing later,
     * leaving page unchanged. Malformed JSON is only logged.
     */
    @Override
    public void showReplyResult(String ret) {
        SimpleHUD.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(ret);
            if (jsonObject.has("content") &&
                    jsonObject.optJSONArray("content").length() > 0) {
                showArticles(JsonUtils.fromJsonArray(jsonObject.optString("content"), IntellectualPropertyBean.class));
                page++;
            } else {
                showArticles(new ArrayList<IntellectualPropertyBean>());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading() {
        EventBus.getDefault().post(new MessageEvent(10001, ""));
    }

    /**
     * true restarts at page 1. false re-requests the current counter, which is the next page after
     * a non-empty reply or the same page after an empty one.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_law;
    }
}
