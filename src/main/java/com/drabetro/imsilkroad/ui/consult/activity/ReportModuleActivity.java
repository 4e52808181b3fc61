/*
 * Shows a report module: a collapsing header with the report's cover, name and memo, above a paged
 * list of its issues loaded from the server twelve at a time. The report arrives as a serializable
 * intent extra. initView fills the header and installs the refresh, load-more and scroll
 * listeners, and initListener triggers the first load. Each page response also says whether the
 * user may read every issue. That flag, held in permissionState, decides whether the membership
 * card shows and whether tapping an issue opens its PDF or starts the buy flow. Buying runs
 * through two dialogs to a payment web screen, whose result marks the issue bought.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.drabetro.imsilkroad.R;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.consult.bean.MagazineBean;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.discovery.bean.ReportBean;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.BlurTransformation;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.e.c_2;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportModuleActivity extends BaseActivity {

    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.iv_report)
    ImageView ivReport;

    @BindView(R.id.iv_sj)
    ImageView ivSj;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_card)
    RelativeLayout rlCard;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_card_label)
    TextView txtCardLabel;

    @BindView(R.id.txt_card_name)
    TextView txtCardName;

    @BindView(R.id.txt_memo)
    TextView txtMemo;

    @BindView(R.id.txtReportTitle)
    TextView txtReportTitle;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Set from the launching intent in initView. loadIssues, checkPurchase and the header all read
     * it, so it must be non-null before any of them runs.
     */
    ReportBean report;
    private ImmersionBar immersionBar;
    /**
     * One map is reused by every loadIssues call. Each call overwrites the same three keys, so no
     * stale values remain between pages.
     */
    private Map<String, String> requestParams;
    /**
     * Backing list shared with the adapter. showMagazines changes it in place and then notifies
     * the adapter, so it must not be swapped for a new list.
     */
    private List<MagazineBean> magazines;
    private BaseRecyclerAdapter<MagazineBean> adapter;
    /**
     * Next page to request, counting from 1. It is reset to 1 on pull-to-refresh and advances only
     * after a non-empty page arrives, so an empty load-more asks for the same page again next
     * time.
     */
    private int page = 1;
    /**
     * Holds 1 when the server grants access to every issue and 0 otherwise. loadIssues sets it
     * from is_permission and checkPurchase sets it from is_view; row rendering and item clicks
     * read it.
     */
    private int permissionState = 0;
    /**
     * Becomes true once the user closes the card; after that loadIssues no longer changes the
     * card's visibility.
     */
    private boolean cardHidden = false;

    /**
     * Requests one page of issues for the current report. The callback finishes both the refresh
     * and the load-more indicators whichever one triggered the call, so the same method serves the
     * initial load, refresh and paging.
     */
    private void loadIssues(int i) {
        this.requestParams.put("id", String.valueOf(this.report.getMid()));
        this.requestParams.put("current_page", String.valueOf(i));
        this.requestParams.put("page_size", "12");
        ApiClient.getInstance().requestPost(this.activity, "getreportissue", this.requestParams, Boolean.FALSE, new HttpCallback() {
            @Override
            public void onFailure(String str) {
                // Failure and error are handled alike: stop both indicators if the layout is still
                // bound, then show the message. page is left unchanged, so a retry asks for the
                // same page.
                SmartRefreshLayout smartRefreshLayout = ReportModuleActivity.this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    ReportModuleActivity.this.refreshLayout.finishLoadMore();
                }
                ReportModuleActivity.this.showMessage(str);
            }

            @Override
            public void onError(String str) {
                SmartRefreshLayout smartRefreshLayout = ReportModuleActivity.this.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    ReportModuleActivity.this.refreshLayout.finishLoadMore();
                }
                ReportModuleActivity.this.showMessage(str);
            }

            @Override
            public void onSuccess(String str, String str2) {
                ReportModuleActivity.this.refreshLayout.finishRefresh();
                ReportModuleActivity.this.refreshLayout.finishLoadMore();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // An absent or empty data array still goes through showMagazines with an empty
                    // list, so a refresh that returns nothing clears the rows shown.
                    if (jSONObject.optJSONArray("data") != null && jSONObject.optJSONArray("data").length() > 0) {
                        List<MagazineBean> listFromJsonArray = JsonUtils.fromJsonArray(jSONObject.optString("data"), MagazineBean.class);
                        ReportModuleActivity.this.showMagazines(listFromJsonArray);
                        // page is incremented only after showMagazines, which relies on page still
                        // holding the number of the page just loaded to choose between clearing
                        // and appending.
                        ReportModuleActivity.this.page++;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        ReportModuleActivity.this.showMagazines(arrayList);
                    }
                    // optInt returns 0 for a missing key, so an absent is_permission means no full
                    // access. A value of 1 hides the card (GONE) and anything else shows it,
                    // unless the user has closed the card.
                    ReportModuleActivity.this.permissionState = jSONObject.optInt("is_permission");
                    if (!ReportModuleActivity.this.cardHidden) {
                        if (ReportModuleActivity.this.permissionState == 1) {
                            ReportModuleActivity.this.rlCard.setVisibility(8);
                        } else {
                            ReportModuleActivity.this.rlCard.setVisibility(0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after the views are bound and immersionBar exists, since the scroll callback uses
     * it.
     */
    private void setupListeners() {
        this.refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 layout) {
                // Refresh restarts from page 1 so that showMagazines drops the old rows. Load-more
                // reuses the current page, which already points past the last loaded one.
                ReportModuleActivity.this.page = 1;
                ReportModuleActivity reportModuleActivity = ReportModuleActivity.this;
                reportModuleActivity.loadIssues(reportModuleActivity.page);
            }
        });
        this.refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 layout) {
                ReportModuleActivity reportModuleActivity = ReportModuleActivity.this;
                reportModuleActivity.loadIssues(reportModuleActivity.page);
            }
        });
        this.mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 with the header fully expanded and grows negative as it
                // collapses, so Math.abs gives the collapsed distance in pixels. At 300 or more
                // the collapsed scrim and back icon are used. Below that the expanded ones are
                // used, with dark status-bar text only between 61 and 299.
                if (Math.abs(i) >= 300) {
                    ReportModuleActivity.this.collapsingToolbarLayout.setContentScrimResource(2131034302);
                    ReportModuleActivity.this.ivLeft.setImageResource(2131493011);
                } else {
                    if (Math.abs(i) > 60) {
                        ReportModuleActivity.this.immersionBar.statusBarDarkFont(true, 0.0f);
                        ReportModuleActivity.this.immersionBar.init();
                    } else {
                        ReportModuleActivity.this.immersionBar.statusBarDarkFont(false, 0.0f);
                        ReportModuleActivity.this.immersionBar.init();
                    }
                    ReportModuleActivity.this.collapsingToolbarLayout.setContentScrimResource(2131034283);
                    ReportModuleActivity.this.ivLeft.setImageResource(2131493012);
                }
                // The title is shown whenever the offset is zero or negative; its colour alpha
                // below does the visible fading.
                if (i <= 0) {
                    ReportModuleActivity.this.txtTitle.setVisibility(0);
                } else {
                    ReportModuleActivity.this.txtTitle.setVisibility(8);
                }
                // Alpha is the collapsed fraction. With a total scroll range of 600 and an offset
                // of -150, the title and the toolbar colour both get alpha 0.25, reaching 1.0 when
                // fully collapsed.
                ReportModuleActivity.this.txtTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(ReportModuleActivity.this.activity, 2131034178), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                ReportModuleActivity.this.toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(ReportModuleActivity.this.activity, 2131034302), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
    }

    /**
     * Asks the server to create an order for one issue with the chosen pay type. It then opens
     * PayWebViewActivity with the returned trade number, url and content. The list position
     * travels along so the result can mark the right row as bought.
     */
    final void startPay(final String str, final int i, String str2) {
        HashMap map = new HashMap();
        map.put("order_type", "issue_page");
        map.put("pay_type", str);
        map.put("product_id", str2);
        ApiClient.getInstance().requestPost(this.activity, "pay", map, Boolean.TRUE, new HttpCallback() {
            @Override
            public void onFailure(String str3) {
                ReportModuleActivity.this.showMessage(str3);
            }

            @Override
            public void onError(String str3) {
                ReportModuleActivity.this.showMessage(str3);
            }

            @Override
            public void onSuccess(String str3, String str4) {
                try {
                    JSONObject jSONObject = new JSONObject(str3);
                    ReportModuleActivity reportModuleActivity = ReportModuleActivity.this;
                    reportModuleActivity.intent = new Intent(reportModuleActivity.activity, PayWebViewActivity.class);
                    ReportModuleActivity.this.intent.putExtra("out_trade_no", jSONObject.optString("out_trade_no"));
                    ReportModuleActivity.this.intent.putExtra("url", jSONObject.optString("url"));
                    ReportModuleActivity.this.intent.putExtra("content", jSONObject.optString("content"));
                    ReportModuleActivity.this.intent.putExtra("position", i);
                    ReportModuleActivity reportModuleActivity2 = ReportModuleActivity.this;
                    // Request code 4096 is also used for the membership screen; onActivityResult
                    // tells the two apart by result code, not by request code.
                    reportModuleActivity2.startActivityForResult(reportModuleActivity2.intent, 4096);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges one page of rows into magazines and tells the adapter what changed. The adapter is
     * created on the first call and bound to the same list.
     */
    private void showMagazines(List<MagazineBean> list) {
        // page still equals the page just loaded here, so page 1 means a fresh load or a refresh
        // and the old rows are dropped.
        if (this.page == 1) {
            this.magazines.clear();
        }
        this.magazines.addAll(list);
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            this.adapter = new BaseRecyclerAdapter<MagazineBean>(this.activity, this.magazines, R.layout.layout_report_module_item) {
                @Override
                public void convert(BaseRecyclerHolder baseRecyclerHolder, MagazineBean magazineBean, int i, boolean z) {
                    // Hides the divider under the last row only.
                    if (i == ReportModuleActivity.this.magazines.size() - 1) {
                        baseRecyclerHolder.setVisible(R.id.line, false);
                    } else {
                        baseRecyclerHolder.setVisible(R.id.line, true);
                    }
                    // The marker view shows only for an issue bought on its own while the user
                    // lacks full access.
                    if (ReportModuleActivity.this.permissionState == 0 && magazineBean.getIs_buy() == 1) {
                        baseRecyclerHolder.setVisible(2131231547, true);
                    } else {
                        baseRecyclerHolder.setVisible(2131231547, false);
                    }
                    baseRecyclerHolder.setText2(R.id.txtTitle, magazineBean.getTitle());
                    baseRecyclerHolder.setText2(2131231515, magazineBean.getDescription());
                }
            };
            this.recyclerView.setAdapter(this.adapter);
        } else if (this.page > 1) {
            // A later page sits at the end of the list. With 12 rows shown and 12 arriving, the
            // list grows to 24 and rows 12 to 23 are announced as inserted.
            currentAdapter.notifyItemRangeInserted(this.magazines.size() - list.size(), list.size());
        } else {
            // Page 1 with an existing adapter is a refresh that replaced the whole list, so a full
            // redraw is needed.
            currentAdapter.notifyDataSetChanged();
        }
        // The listener is reattached on every call. It reads the shared list and permissionState
        // at tap time, so later changes to either are seen.
        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                // An issue opens when the user has full access or has bought that issue. The PDF
                // screen gets the issue's eid as mid and isExample 0, unlike the sample opened
                // from onClick, which gets the report's mid and isExample 1.
                if (ReportModuleActivity.this.permissionState == 1 || ReportModuleActivity.this.magazines.get(i).getIs_buy() == 1) {
                    ReportModuleActivity reportModuleActivity = ReportModuleActivity.this;
                    reportModuleActivity.intent = new Intent(reportModuleActivity.activity, PdfDisplayActivity.class);
                    ReportModuleActivity.this.intent.putExtra("mid", ReportModuleActivity.this.magazines.get(i).getEid());
                    ReportModuleActivity.this.intent.putExtra("title", ReportModuleActivity.this.magazines.get(i).getTitle());
                    ReportModuleActivity.this.intent.putExtra("isExample", 0);
                    ReportModuleActivity reportModuleActivity2 = ReportModuleActivity.this;
                    reportModuleActivity2.startActivity(reportModuleActivity2.intent);
                    return;
                }
                // Otherwise the buy flow starts. It carries the row position so the payment result
                // can update this row.
                ReportModuleActivity reportModuleActivity3 = ReportModuleActivity.this;
                reportModuleActivity3.showBuyDialog(i, reportModuleActivity3.magazines.get(i));
            }
        });
    }

    /**
     * Asks the server whether the user may view the whole report. An is_view of true sets full
     * access and hides the card; false or missing clears access and shows the card.
     */
    private void checkPurchase() {
        HashMap map = new HashMap();
        map.put("type", "magazine");
        map.put("id", "" + this.report.getMid());
        ApiClient.getInstance().requestPost(this.activity, "group/check", map, Boolean.FALSE, new HttpCallback() {
            @Override
            public void onFailure(String str) {
                ReportModuleActivity.this.showMessage(str);
            }

            @Override
            public void onError(String str) {
                ReportModuleActivity.this.showMessage(str);
            }

            @Override
            public void onSuccess(String str, String str2) {
                try {
                    if (new JSONObject(str).optBoolean("is_view")) {
                        ReportModuleActivity.this.permissionState = 1;
                        ReportModuleActivity.this.rlCard.setVisibility(8);
                    } else {
                        ReportModuleActivity.this.permissionState = 0;
                        ReportModuleActivity.this.rlCard.setVisibility(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step of buying. It lets the user pick wechat or alipay and passes the position and
     * product id on to startPay. Each handler calls the dialog's t() first, then acts, then
     * reports the click to analytics.
     */
    final void showPayDialog(final int i, final String str) {
        NiceDialog dialog = NiceDialog.init();
        dialog.p0(R.layout.pop_choose_paytype_layout);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                holder.getView(2131231645).setVisibility(8);
                holder.setOnClickListener(2131230966, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseNiceDialog.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                holder.setOnClickListener(2131231645, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseNiceDialog.t();
                        ReportModuleActivity.this.startPay("wechat", i, str);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                holder.setOnClickListener(2131231471, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseNiceDialog.t();
                        ReportModuleActivity.this.startPay("alipay", i, str);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
        dialog.j0(true);
        dialog.k0(true);
        dialog.i0(180);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * First step of buying. It shows the report thumbnail, the issue title and its price after a ¥
     * sign. The confirm view hands the issue's eid, as a string, to showPayDialog as the product
     * id.
     */
    private void showBuyDialog(final int i, final MagazineBean magazineBean) {
        NiceDialog dialog = NiceDialog.init();
        dialog.p0(R.layout.pop_buy_report_layout);
        dialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
                StringUtils.loadImage(ReportModuleActivity.this.activity, ReportModuleActivity.this.report.getThumb(), imageView);
                holder.setText(R.id.txtReportTitle, magazineBean.getTitle());
                holder.setText(2131231581, "¥ " + magazineBean.getPrice());
                holder.setOnClickListener(2131230966, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseNiceDialog.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                holder.setOnClickListener(2131231489, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        baseNiceDialog.t();
                        ReportModuleActivity.this.showPayDialog(i, String.valueOf(magazineBean.getEid()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
        dialog.j0(true);
        dialog.k0(false);
        dialog.i0(264);
        dialog.l0(320);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_report_module);
    }

    @Override
    protected void initListener() {
        // Starts the first page load. It depends on initView having set report and requestParams,
        // which would otherwise be null here.
        loadIssues(this.page);
    }

    @Override
    protected void initView() {
        // Lays a transparent status bar over the toolbar with light text to match the expanded
        // header; the scroll listener switches the text colour later.
        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.fitsSystemWindows(false);
        this.immersionBar.transparentStatusBar();
        this.immersionBar.titleBar(this.toolbar);
        this.immersionBar.statusBarDarkFont(false, 0.0f);
        this.immersionBar.init();
        this.requestParams = new HashMap();
        this.magazines = new ArrayList();
        // Nested scrolling is disabled so the list does not scroll apart from the collapsing
        // layout around it.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new FullyLinearLayoutManager(this.activity, 1, false));
        // The launching screen must supply a ReportBean under "report". A missing extra leaves
        // report null, and the next line then throws.
        this.report = (ReportBean) getIntent().getSerializableExtra("report");
        this.txtTitle.setText(this.report.getName());
        this.txtTitle.setVisibility(8);
        StringUtils.loadImage(this.activity, this.report.getThumb(), this.ivReport);
        this.txtReportTitle.setText(this.report.getName());
        this.txtMemo.setText(this.report.getMemo());
        // The same thumbnail is loaded twice: plain into the cover image, and blurred through
        // BlurTransformation into the header background.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.activity).load(this.report.getThumb());
        requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(this.activity)));
        requestBuilder.into(this.ivBg);
        setupListeners();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Branches on the result code, not the request code, and ignores unknown codes.
        switch (i2) {
            // 335877 re-checks access from the server. 335876 marks the row at the returned
            // position as bought and redraws only that row, and does nothing when the position
            // extra is absent.
            case 335877:
                checkPurchase();
                break;
            case 335876:
                if (intent != null) {
                    int intExtra = intent.getIntExtra("position", -1);
                    if (intExtra != -1) {
                        this.magazines.get(intExtra).setIs_buy(1);
                        this.adapter.notifyItemChanged(intExtra);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // All bound clicks land here and are told apart by view id. Ids without a case still reach
        // the analytics call at the end.
        switch (view.getId()) {
            case 2131231069:
                this.intent = new Intent(this.activity, ReportModuleBriefActivity.class);
                this.intent.putExtra("report", this.report);
                startActivity(this.intent);
                break;
            case R.id.iv_left:
                finish();
                break;
            // Opens the sample issue, passing the report's own mid, the report name with a fixed
            // suffix as the title, and isExample 1.
            case 2131231534:
                this.intent = new Intent(this.activity, PdfDisplayActivity.class);
                this.intent.putExtra("mid", this.report.getMid());
                this.intent.putExtra("title", this.report.getName() + "样刊");
                this.intent.putExtra("isExample", 1);
                startActivity(this.intent);
                break;
            // Closing the card is remembered in cardHidden so later page loads leave it hidden.
            case 2131230923:
                this.cardHidden = true;
                this.rlCard.setVisibility(8);
                break;
            // Tapping the card opens the membership screen for a result, and its result code
            // decides whether access is re-checked.
            case R.id.rl_card:
                this.intent = new Intent(this.activity, MembershipCenterActivity.class);
                startActivityForResult(this.intent, 4096);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
