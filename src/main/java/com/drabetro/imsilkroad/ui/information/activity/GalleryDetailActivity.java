/*
 * Shows one paid or free picture-gallery article: it loads the article, ads, author, comments and
 * recommendations, and lets the reader like, collect, follow, share, comment and pay. initView
 * resets the lists and asks the presenter for ads, initListener asks for the article, and the
 * presenter's replies come back through the ConsultView callbacks (showAvatar fills the page,
 * showTips stores ads, the other show* methods apply the result of a toggle or post). The fields
 * isCollected, isLiked, canComment, comments and galleries hold the page state that those
 * callbacks, onClick and onActivityResult read and change. Payment runs either through a WeChat
 * PayReq sent from showError2 or through a web page opened by startAlipay, and the unlock is then
 * applied through onActivityResult or an event code.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.ActionCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.PayEntity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.consult.view.ConsultView;
import com.drabetro.imsilkroad.ui.information.adapter.RecommendAdapter;
import com.drabetro.imsilkroad.ui.information.bean.AdvBean;
import com.drabetro.imsilkroad.ui.information.bean.AlbumImageBean;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;
import com.drabetro.imsilkroad.ui.information.bean.RecommArticleBean;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.SpeechInputDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

/**
 * Acts as the view for ArticlePresenter, as the ActionCallback that the share sheet reports back
 * to, and as the EasyPermissions listener for the audio permission that the comment dialog asks
 * for.
 */
public class GalleryDetailActivity extends BaseMvpActivity<ArticlePresenter> implements ConsultView, ActionCallback, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_avater)
    CircleImageView ivAvater;
    @BindView(R.id.txt_reporter_name)
    TextView txtReporterName;
    @BindView(R.id.txt_is_attention)
    RoundTextView txtIsAttention;
    @BindView(R.id.txt_tags)
    TextView txtTags;
    @BindView(R.id.txt_source)
    TextView txtSource;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    View loadingHeaderView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.txt_all_comment_num)
    TextView txtAllCommentNum;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.txt_comment_num)
    TextView txtCommentNum;
    @BindView(R.id.txt_zan_num)
    TextView txtZanNum;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.iv_small_zan)
    ImageView ivSmallZan;
    @BindView(R.id.ll_author)
    LinearLayout llAuthor;
    @BindView(R.id.rl_desc)
    RelativeLayout rlDesc;
    @BindView(R.id.txt_keywords)
    TextView txtKeywords;
    @BindView(R.id.ll_keywords)
    LinearLayout llKeywords;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_tui_jian)
    RelativeLayout rlTuiJian;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_check_all_comment)
    TextView txtCheckAllComment;
    @BindView(R.id.txt_article_title)
    TextView txtArticleTitle;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Reused query map for the article request; it is created in initView, so initListener depends
     * on initView having run first.
     */
    private Map<String, String> requestParams;
    /**
     * Article id taken from the launching intent; when it holds an underscore, initView keeps only
     * the text after the first one.
     */
    private String contentId;
    private BaseRecyclerAdapter<GalleryBean> galleryAdapter;
    private BaseRecyclerAdapter<CommentBean> commentAdapter;
    private RecommendAdapter recommendAdapter;
    private ReporterBean reporter;
    /**
     * Local copy of the collected state; showDetail flips it and does not re-read the server, so
     * it must start from the value showAvatar sets.
     */
    private boolean isCollected;
    private boolean isLiked;
    private ShareBean shareBean;
    /**
     * Holds at most six comments at a time; the insertion paths trim anything past index 5 and
     * show the "view all" link instead.
     */
    private List<CommentBean> comments;
    /**
     * Set when the page was opened with the isH5 extra; on leaving, the page then starts
     * MainActivity first so the user does not fall out of the app.
     */
    private boolean fromH5;
    /**
     * Full gallery list from the article; the paywall passes only a sublist view of its first item
     * to the adapter, and the full list is restored on unlock.
     */
    private List<GalleryBean> galleries;
    private IWXAPI wxApi;
    List<AlbumImageBean> albumImages;
    /**
     * Keeps the last delete-confirmation builder that a comment's delete button created.
     */
    CustomAlertDialogue.Builder alertBuilder;
    private List<RecommArticleBean> recommendArticles;


    /**
     * Ad entries from showTips, starting empty; if the article reply arrives before the ads,
     * setupRecommend finds this list empty and inserts no ad.
     */
    private List<AdvBean> advList;

    private SpeechInputDialog speechDialog;
    private List<String> authors;
    private List<String> keywords;
    private String shareImage;
    /**
     * The article's is_pay value; 0 shows the whole gallery, and any other value shows only the
     * first picture with the pay card.
     */
    private int payStatus = 0;
    /**
     * Taken from the comment block's state flag; it decides whether the comment row is shown once
     * the content is unlocked and is passed on to the comment-list screen.
     */
    private boolean canComment = false;
    /**
     * Index of the comment waiting for a delete reply, or -1 when none is pending; showCompany
     * removes only when it is not -1 and then resets it.
     */
    int deletePosition = -1;
    /**
     * Trade number from the last WeChat pay order; it stays empty until showError2 receives one,
     * and queryPayResult sends it as is.
     */
    private String outTradeNo = "";

    /**
     * Sets up the status bar (white background, dark icons, fitting system windows) and then
     * inflates the layout, so the bound views exist only after this runs.
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0f);
        immersionBar.init();
        setContentView(R.layout.activity_pic_detail);
    }

    /**
     * Sends the article request; it needs requestParams and contentId from initView, or the put
     * would throw on a null map.
     */
    @Override
    protected void initListener() {
        requestParams.put("contentid", contentId);
        presenter.fetchAndRefresh(activity, "getarticle", requestParams, false);
    }

    /**
     * Reads the intent, prepares the loading header, creates the empty lists and starts the ad
     * request, showing the loading state until the article reply calls showContent.
     */
    @Override
    protected void initView() {
        txtTitle.setText("示例资讯");
        loadingView.showLoading();
        fromH5 = getIntent().getBooleanExtra("isH5", false);
        contentId = getIntent().getStringExtra("contentid");
        // Example: "12_345" becomes "345"; for "a_b_c" only the first underscore counts, giving
        // "b_c".
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        requestParams = new HashMap<>();
        // The custom header comes from the loading view; its right-side button and text are hidden
        // so the header shows no action while loading or on error.
        loadingHeaderView = loadingView.getCustomView(R.layout.layout_main_header);
        if (loadingHeaderView != null) {
            loadingHeaderView.findViewById(R.id.top_right_br).setVisibility(View.GONE);
            loadingHeaderView.findViewById(R.id.txt_right).setVisibility(View.GONE);
        }

        recommendArticles = new ArrayList<>();
        advList = new ArrayList<>();
        comments = new ArrayList<>();
        galleries = new ArrayList<>();
        albumImages = new ArrayList<>();
        // Nested scrolling is turned off on each of the three lists and each gets a
        // FullyLinearLayoutManager, so they are laid out inside the page's outer scroll instead of
        // scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvGallery.setNestedScrollingEnabled(false);
        rvGallery.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The ad list is requested here, before the article, because setupRecommend can only mix
        // in an ad that has already arrived.
        presenter.fetchNoParams(activity, "getcontentadvertising", false);
    }


    /**
     * Creates the presenter; every presenter call in this class uses this field.
     */
    @Override
    protected void initView2() {
        presenter = new ArticlePresenter();
    }

    /**
     * Ignores the reply body and inverts isCollected, so a repeated or lost reply leaves the star
     * out of step with the server.
     */
    @Override
    public void showDetail(String data) {
        if (isCollected) {
            showMessage("取消收藏");
            isCollected = false;
        } else {
            showMessage("收藏成功");
            isCollected = true;
        }
        ivStar.setSelected(isCollected);
    }

    /**
     * After the base class handles the error text, the same text is read as JSON, and its is_view
     * flag picks between the unlocked layout and the one-picture paywall layout.
     */
    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        try {
            JSONObject object = new JSONObject(errMsg);
            // optBoolean returns false when is_view is missing, so an error without that key falls
            // into the paywall branch.
            boolean istype = object.optBoolean("is_view");
            if (istype) {
                // Unlocked layout: hides the bottom pay bar and the pay card and shows the content
                // and comment row; unlike showAvatar, canComment is not checked here.
                llBottom.setVisibility(View.GONE);
                setupGalleryAdapter(galleries);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);
            } else {
                // Paywall layout: the pay bar and card appear, and the content and comments are
                // hidden.
                llBottom.setVisibility(View.VISIBLE);
                //只可以看第一张
                List<GalleryBean> galls = galleries.subList(0, Math.min(1, galleries.size()));
                // The sublist bound here holds at most one item; for a gallery of 4 it is just the
                // first picture, and for an empty gallery it is empty, because of the Math.min
                // bound.
                setupGalleryAdapter(galls);
                llCard.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Treats the data as a signed pay order; the unused JSONObject still acts as a check, since
     * invalid JSON throws before the WeChat request is built.
     */
    @Override
    public void showError2(String data) {//服务器返回的数据签名后传过来的 需要唤醒微信支付



        try {
            JSONObject object = new JSONObject(data);
            PayEntity payEntity = JsonUtils.fromJson(data, PayEntity.class);
            if (payEntity != null) {
                // The trade number is kept only when present, so a missing one leaves the previous
                // value for queryPayResult.
                if (payEntity.getOut_trade_no() != null) {
                    outTradeNo = payEntity.getOut_trade_no();
                }
                // Starts the payment even when there is no trade number; only a null parse result
                // stops it.
                startWechatPay(payEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Replaces the ad list with whatever the reply parses to; setupRecommend reads it later.
     */
    @Override
    public void showTips(String tips) {
        advList = JsonUtils.fromJsonArray(tips, AdvBean.class);
    }

    /**
     * Fills the whole page from the article reply: title, author card, source line, description,
     * keywords, collect and like state, gallery, recommendations, comments, price and pay state.
     * Any JSONException is caught and the content is shown with whatever was set up to that point.
     */
    @Override
    public void showAvatar(String avatarUrl) {
        try {
            JSONObject object = new JSONObject(avatarUrl);
            JSONObject article = object.optJSONObject("article");
            //标题
            txtArticleTitle.setText(article.optString("title"));

            // The author row is hidden when the space value is missing, empty or the text "null";
            // reporter stays unset in that case, and the follow and avatar clicks read it.
            if (StringUtils.isEmpty(object.optString("space")) || "null".equals(object.optString("space")) || !(object.opt("space") instanceof Object)) {
                llAuthor.setVisibility(View.GONE);
            } else {
                llAuthor.setVisibility(View.VISIBLE);
                // The follow button's look depends on getHiht: true gives a white fill with grey
                // text and "已关注", false gives an orange fill with white text and "+  关注";
                // showMessage5 uses the same two looks.
                reporter = JsonUtils.fromJson(object.optString("space"), ReporterBean.class);
                StringUtils.loadImage(activity, reporter.getPhoto(), ivAvater);
                txtReporterName.setText(reporter.getName());
                txtTags.setText(reporter.getTags());
                //根据用户是否已经关注该作者设置按钮状态
                if (reporter.getHiht()) {
                    //设置带色的边框
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.color_a0a0a0));
                    txtIsAttention.setText("已关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.color_a0a0a0));
                } else {
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.color_e96a35));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.color_e96a35));
                    txtIsAttention.setText("+  关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }

            // Example: source "Daily", published "10:30" and author ["A","B"] give "Daily  |
            // 10:30  |  责任编辑:A、B"; with no source the line starts at the published value.
            String source = "";
            // 格式：来源  |  发布时间  |  责任编辑:作者
            if (!StringUtils.isEmpty(article.optString("source")) && !"null".equals(article.optString("source"))) {
                source += article.optString("source") + "  |  ";
            }
            source += article.optString("published");
            // The author field is read as a JSON array of names; joinAuthors needs the list this
            // sets.
            if (!StringUtils.isEmpty(article.optString("author")) && !"null".equals(article.optString("author"))) {
                authors = JsonUtils.fromJsonArray(article.optString("author"), String.class);
                source += "  |  责任编辑:" + joinAuthors();
            }
            txtSource.setText(source);

            // Only the image field is stored for sharing, and only when thumb is non-empty;
            // otherwise shareImage keeps its last value, null on first load.
            if (!StringUtils.isEmpty(article.optString("thumb"))) {
                shareImage = article.optString("image");

            }

            if (StringUtils.isEmpty(article.optString("description"))) {
                rlDesc.setVisibility(View.GONE);
            } else {
                rlDesc.setVisibility(View.VISIBLE);
                txtDesc.setText(article.optString("description"));
            }

            // An empty or missing keyword array hides the row; otherwise joinKeywords builds the
            // indented list after the label.
            keywords = JsonUtils.fromJsonArray(article.optString("keywords"), String.class);
            if (keywords == null || keywords.size() == 0) {
                llKeywords.setVisibility(View.GONE);
            } else {
                llKeywords.setVisibility(View.VISIBLE);
                txtKeywords.setText("关键词:" + joinKeywords());
            }

            // Seeds the collected flag that showDetail and the share sheet toggle from.
            isCollected = object.optBoolean("collect");
            ivStar.setSelected(isCollected);

            // Binds the full gallery first; the is_pay check below may rebind it with the
            // one-picture sublist.
            galleries = JsonUtils.fromJsonArray(object.optString("gallery"), GalleryBean.class);
            setupGalleryAdapter(galleries);

            // Stored in albumImages; nothing else in this class reads the list.
            albumImages = JsonUtils.fromJsonArray(object.optString("recommend"), AlbumImageBean.class);

            // With no recommended articles the section is hidden and setupRecommend is not called,
            // so no ad is inserted either.
            recommendArticles = JsonUtils.fromJsonArray(object.optString("read"), RecommArticleBean.class);
            if (recommendArticles.size() == 0) {
                rlTuiJian.setVisibility(View.GONE);
            } else {
                rlTuiJian.setVisibility(View.VISIBLE);
                setupRecommend();
            }
            // Content is shown before the like and comment blocks are read, so a failure in those
            // blocks still leaves the page visible.
            loadingView.showContent();

            // The like block gives the count text and whether this user has liked; the count view
            // and the small icon share the selected state.
            JSONObject isZan = article.optJSONObject("like");
            txtZanNum.setText(isZan.optString("count"));//点赞数量
            isLiked = isZan.optBoolean("isdigg");//判断有没有赞
            txtZanNum.setSelected(isLiked);
            ivSmallZan.setSelected(isLiked);

            // State true lets the user comment; it only takes effect in the unlocked layout.
            JSONObject comment = object.optJSONObject("comment");

            if (comment.optBoolean("state")) {
                canComment = true;
            } else {
                canComment = false;
            }
            // The "all comments" header is hidden for a zero or missing count, but its text is
            // still set so it is ready when it reappears.
            if (comment.has("commentnum") && comment.optInt("commentnum") != 0) {
                txtAllCommentNum.setVisibility(View.VISIBLE);
            } else {
                txtAllCommentNum.setVisibility(View.GONE);
            }
            txtAllCommentNum.setText("全部评论(" + comment.optString("commentnum") + ")");
            txtCommentNum.setText(comment.optString("commentnum"));
            // Example: a count of 7 shows the "view all" link, while 6 or fewer hides it, since
            // the inline list holds at most six.
            if (comment.optInt("commentnum") > 6) {
                txtCheckAllComment.setVisibility(View.VISIBLE);
            } else {
                txtCheckAllComment.setVisibility(View.GONE);
            }
            // Builds the comment adapter on the first load; after that the existing adapter
            // refreshes.
            comments = JsonUtils.fromJsonArray(comment.optString("comment"), CommentBean.class);
            setupCommentAdapter();

            double price = article.optDouble("price");
            txtPrice.setText("合计：" +article.optDouble("price") + "元");

            // Example: is_pay 0 unlocks every picture and shows the comment row only if
            // canComment; is_pay 1 shows the first picture and the pay card.
            payStatus = article.optInt("is_pay");
            if (payStatus == 0) {
                llBottom.setVisibility(View.GONE);
                setupGalleryAdapter(galleries);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                if (canComment) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }
            } else {
                // Paywall branch; it matches the locked layout in showError.
                llBottom.setVisibility(View.VISIBLE);
                //只可以看第一张
                List<GalleryBean> galls = galleries.subList(0, Math.min(1, galleries.size()));
                // The adapter gets only the first picture, or none when the gallery is empty.
                setupGalleryAdapter(galls);
                llCard.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loadingView.showContent();
        }
    }

    /**
     * Registers the app with the WeChat API and then sends the PayReq on a new thread; the request
     * fields come from the order's content block, with a fixed package value of "Sign=WXPay".
     */
    private void startWechatPay(PayEntity payEntity) {
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // payEntity is captured by the runnable, so its content must not be null when the thread
        // runs.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = payEntity.getContent().getAppid();
                req.nonceStr = payEntity.getContent().getNoncestr();
                req.packageValue = "Sign=WXPay";
                req.partnerId = payEntity.getContent().getPartnerid();
                req.prepayId = payEntity.getContent().getPrepayid();
                req.timeStamp = String.valueOf(payEntity.getContent().getTimestamp());
                req.sign = payEntity.getContent().getSign();//签名
                wxApi.sendReq(req);
            }
        };
        // A fresh thread is started for each pay attempt; nothing here waits for it or keeps it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Asks the server for the outcome of outTradeNo and only shows a toast; the unlock itself
     * comes through the group/check request that doEventBus sends next to this call.
     */
    private void queryPayResult() {
        Map<String, String> params = new HashMap<>();
        params.put("out_trade_no", outTradeNo);
        // Both error callbacks show the same failure toast, so the user cannot tell a server error
        // from a network failure.
        ApiClient.getInstance().requestGet(activity, "pay_result", params, false, new HttpCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(GalleryDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(String errString) {
                Toast.makeText(GalleryDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String data, String message) {
                Toast.makeText(GalleryDetailActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Runs when a comment delete succeeds; it removes the row at deletePosition and lowers the
     * shown count by one.
     */
    @Override
    public void showCompany(String errMsg) {
        //删除评论
        showMessage("删除成功");
        // No removal happens unless DeleteConfirmListener set a position first, which protects
        // against a reply with no pending delete.
        if (deletePosition != -1) {
            comments.remove(deletePosition);

            commentAdapter.i();

            // Example: a count text of "5" becomes 4 in both labels; an empty text leaves the
            // labels unchanged, and text that is not a number would throw in parseInt.
            String commentNumText = txtCommentNum.getText().toString();
            if (!StringUtils.isEmpty(commentNumText)) {
                // The header is hidden when the inline list is now empty, even if the server count
                // is still above zero.
                int num = Integer.parseInt(commentNumText) - 1;//评论数-1

                if (comments.size() == 0) {
                    txtAllCommentNum.setVisibility(View.GONE);
                }
                txtAllCommentNum.setText("全部评论(" + num + ")");
                txtCommentNum.setText(num + "");
            }
            // Reset so that a later reply cannot remove a second row.
            deletePosition = -1;//恢复到默认值
        }
    }

    /**
     * Applies a follow or unfollow reply by inverting reporter's flag and restyling the button to
     * match, without reading the reply; reporter must already be set.
     */
    @Override
    public void showMessage5(String errMsg) {
        //刷新作者关注状态
        if (reporter.getHiht()) {
            showMessage("取消关注");
            reporter.setHiht(false);
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.color_e96a35));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.color_e96a35));
            txtIsAttention.setText("+  关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            showMessage("关注成功");
            reporter.setHiht(true);
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.color_a0a0a0));
            txtIsAttention.setText("已关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.color_a0a0a0));
        }
    }

    /**
     * Handles a posted comment: closes the input dialog, takes the new total from cmt_sum, and
     * puts the returned comment at the top of the list.
     */
    @Override
    public void showPrice(String errMsg) {
        //评论成功，更新UI试图
        if (speechDialog != null)
            speechDialog.dismiss();
        showMessage("评论成功");
        // The header is shown even if cmt_sum cannot be read, since the list is about to hold at
        // least one comment.
        txtAllCommentNum.setVisibility(View.VISIBLE);
        //评论数量变化
        try {
            JSONObject object = new JSONObject(errMsg);
            txtAllCommentNum.setText("全部评论(" + object.optString("cmt_sum") + ")");
            txtCommentNum.setText(object.optString("cmt_sum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same reply text is parsed again as a CommentBean, so the counter and the new row
        // come from one object.
        comments.add(0, JsonUtils.fromJson(errMsg, CommentBean.class));
        // Example: six comments plus the new one make seven; items from index 6 on are cleared,
        // leaving the newest six, and the "view all" link appears.
        if (comments.size() > 6) {
            txtCheckAllComment.setVisibility(View.VISIBLE);
            comments.subList(6, comments.size()).clear();

        } else {
            txtCheckAllComment.setVisibility(View.GONE);
        }
        commentAdapter.i();

    }

    /**
     * Applies a like or unlike reply: flips isLiked and both selected states, then shows the reply
     * text as the new count.
     */
    @Override
    public void showReporterName(String errMsg) {

        if (isLiked) {
            isLiked = false;
            txtZanNum.setSelected(false);
            ivSmallZan.setSelected(false);
            showMessage("取消点赞");
        } else {
            isLiked = true;
            txtZanNum.setSelected(true);
            ivSmallZan.setSelected(true);
            showMessage("点赞成功");
        }
        // The reply body is used as the count text directly, so it must be the number alone.
        txtZanNum.setText(errMsg);//点赞数量
    }

    /**
     * On event code 10015, asks for the pay result and requests the purchase check again, then
     * passes every event on to the base class.
     */
    @Override
    public void doEventBus(MessageEvent event) {
        if (event.getCode() == 10015) {
            //无论成功失败去服务端查结果
            queryPayResult();
            //更新购买状态
            presenter.requestData(activity, "group/check", "content", contentId, false);
        }
        // Called for all events, including 10015, so the base class still sees them.
        super.doEventBus(event);
    }

    /**
     * Builds a new ShareBean from the title and description shown on screen and the stored share
     * image, then opens a share sheet with five platform buttons, a collect toggle and cancel.
     */
    private void showShareDialog() {
        shareBean = new ShareBean();
        shareBean.setTitle(txtArticleTitle.getText().toString());
        shareBean.setDesc(txtDesc.getText().toString());
        shareBean.setImage(shareImage);
        shareBean.setLogo(R.mipmap.icon);
        // This activity is set as the share callback, so a share can reach reportShare.
        shareBean.setBool(true);
        shareBean.setCallBack(this);
        // The link embeds contentId after it has been stripped in initView, so the prefix before
        // an underscore is not shared.
        shareBean.setUrl("https://media.example/mobile/sharepicture?contentid=" + contentId);
        final NiceDialog dialog = NiceDialog.n0();
        dialog.p0(R.layout.dialog_share).o0(new ViewConvertListener() {
            @Override
            public void a(com.othershe.nicedialog.b_2 holder, final BaseNiceDialog dialog) {
                // The collect icon in the sheet reflects isCollected at the moment the sheet
                // opens.
                TextView txtCollect = holder.b(R.id.txt_collect);
                txtCollect.setSelected(isCollected);
                holder.c(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信好友分享
                        new ShareListener(activity, SHARE_MEDIA.WEIXIN, shareBean);
                        dialog.t();
                    }
                });
                holder.c(R.id.ll_wx_friend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信朋友圈分享
                        new ShareListener(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                        dialog.t();
                    }
                });
                holder.c(R.id.ll_qq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //QQ好友分享
                        new ShareListener(activity, SHARE_MEDIA.QQ, shareBean);
                        dialog.t();
                    }
                });
                holder.c(R.id.ll_weibo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微博分享
                        new ShareListener(activity, SHARE_MEDIA.SINA, shareBean);
                        dialog.t();
                    }
                });
                holder.c(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //QQ空间分享
                        new ShareListener(activity, SHARE_MEDIA.QZONE, shareBean);
                        dialog.t();
                    }
                });
                // Sends the same collectcontent request as the star icon; showDetail then flips
                // the state.
                holder.c(R.id.txt_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //收藏或者取消
                        presenter.fetchById(activity, "collectcontent", contentId, false);
                        dialog.t();
                    }
                });

                holder.c(R.id.txt_share_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.t();
                    }
                });

            }
        }).j0(true).k0(true).m0(j0());
    }

    /**
     * Opens the pay sheet; its WeChat row is hidden, so only cancel and the alipay path can be
     * tapped.
     */
    private void showPayDialog() {
        final NiceDialog dialog = NiceDialog.n0();
        dialog.p0(R.layout.dialog_pay).o0(new ViewConvertListener() {
            @Override
            public void a(com.othershe.nicedialog.b_2 holder, final BaseNiceDialog dialog) {
                // The WeChat view is hidden, but a listener is still attached to it below, sending
                // a pay request with pay_type wechat for this article.
                holder.b(R.id.txt_wechat_pay).setVisibility(View.GONE);
                holder.c(R.id.txt_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.t();
                    }
                });
                // This handler does not close the sheet, unlike the alipay one.
                holder.c(R.id.txt_wechat_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //微信支付
                        Map<String, String> params = new HashMap<>();
                        params.put("pay_type", "wechat");
                        params.put("order_type", "article");
                        params.put("product_id", contentId);
                        presenter.fetchSummary(activity, "pay", params, true);
                    }
                });
                // Closes the sheet and then posts the alipay order.
                holder.c(R.id.txt_alipay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付宝支付
                        dialog.t();
                        startAlipay();
                    }
                });
            }
        }).j0(true).k0(true).i0(240).m0(j0());
    }

    /**
     * Joins author names with "、": ["A","B"] gives "A、B、", and the last mark is removed, giving
     * "A、B"; an empty list gives "".
     */
    private String joinAuthors() {
        StringBuffer authorBuff = new StringBuffer();
        for (String author : authors) {
            authorBuff.append(author);
            authorBuff.append("、");
        }
        // Only one trailing character is removed, which is the separator just appended.
        if (authorBuff.toString().endsWith("、")) {
            authorBuff.deleteCharAt(authorBuff.length() - 1);
        }

        return authorBuff.toString();
    }

    /**
     * Puts four spaces before each keyword: ["x","y"] gives "    x    y", so the text after "关键词:"
     * starts with spaces.
     */
    private String joinKeywords() {
        StringBuffer keywordBuff = new StringBuffer();
        for (String keyword : keywords) {
            keywordBuff.append("    ");
            keywordBuff.append(keyword);
        }


        return keywordBuff.toString();
    }


    /**
     * Optionally mixes one random ad into the recommended list as an article-like item, then binds
     * the list and routes item taps by model type, id and appid.
     */
    private void setupRecommend() {
        // With no ads the recommendations are shown unchanged.
        if (advList.size() > 0) {
            Random random = new Random();
            // Picks an index in [0, size), so each ad has the same chance.
            int number = random.nextInt(advList.size());
            RecommArticleBean recommArticleBean = new RecommArticleBean();
            recommArticleBean.setTitle(advList.get(number).getTitle());
            RecommArticleBean.Category category = new RecommArticleBean.Category();
            category.setName(advList.get(number).getCompany());
            recommArticleBean.setCategory(category);
            // An ad flagged as pictures gets model type 2, and any other ad gets 1; neither is 0,
            // so ad taps never take the plain-article branch below.
            if (advList.get(number).getIs_pics() == 1) {
                recommArticleBean.setModelType(2);
            } else {
                recommArticleBean.setModelType(1);
            }
            recommArticleBean.setThumb(advList.get(number).getThumb());
            recommArticleBean.setUrl(advList.get(number).getLink_url());
            recommArticleBean.setId(advList.get(number).getContent_id());
            recommArticleBean.setIs_pics(advList.get(number).getIs_pics());
            recommArticleBean.setPics(advList.get(number).getPics());
            recommArticleBean.setIs_content(advList.get(number).getIs_content());
            recommArticleBean.setIs_special(advList.get(number).getIs_special());
            recommArticleBean.setSpecial_id(advList.get(number).getSpecial_id());
            recommArticleBean.setPlatform(advList.get(number).getPlatform());
            recommArticleBean.setAppid(advList.get(number).getAppid());
            // The ad's number is a 1-based slot: with 5 articles, number 3 goes in at index 2,
            // number 0 goes at the top, and number 5 or more is appended at the end.
            if (advList.get(number).getNumber() < recommendArticles.size()) {
                if (advList.get(number).getNumber() == 0) {
                    recommendArticles.add(advList.get(number).getNumber(), recommArticleBean);
                } else {
                    recommendArticles.add(advList.get(number).getNumber() - 1, recommArticleBean);
                }
            } else {
                recommendArticles.add(recommArticleBean);
            }
        }
        // A new adapter is created on each call, bound to the same list that the insertion above
        // changed.
        recommendAdapter = new RecommendAdapter(activity, recommendArticles);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The position is looked up from the tapped view in recyclerView and indexes
                // recommendArticles, which matches because the adapter shows that same list.
                int position = recyclerView.f0(view);
                // Model type 0 marks a plain recommended article and opens the article page by id.
                if (recommendArticles.get(position).getModelType() == 0) {
                    intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("contentid", recommendArticles.get(position).getId());
                    startActivity(intent);
                } else {
                    // An id of "0" marks an external link, which is opened by URL with its title.
                    if ("0".equals(recommendArticles.get(position).getId())) {//外链
                        UrlRouter.routeWithTitle(activity, recommendArticles.get(position).getUrl(), recommendArticles.get(position).getTitle());
                    } else {
                        // Only items with is_content 1 open a page; appid 1, 2, 4 and 5 choose the
                        // article, gallery, video or audio screen, and 0, 3 or any other value do
                        // nothing.
                        if (recommendArticles.get(position).getIs_content() == 1) {
                            switch (recommendArticles.get(position).getAppid()) {
                                case 0:
                                    break;
                                case 1://图文
                                    intent = new Intent(activity, ArticleDetailActivity.class);
                                    intent.putExtra("contentid", recommendArticles.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 2://图集
                                    intent = new Intent(activity, GalleryDetailActivity.class);
                                    intent.putExtra("contentid", recommendArticles.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 3:
                                    break;
                                case 4://视频
                                    intent = new Intent(activity, VideoDetailActivity.class);
                                    intent.putExtra("contentid", recommendArticles.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 5://音频
                                    intent = new Intent(activity, AudioDetailActivity.class);
                                    intent.putExtra("contentid", recommendArticles.get(position).getId());
                                    startActivity(intent);
                                    break;

                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Makes a new gallery adapter for the given list each time, which is how the layout switches
     * between the one-picture and full views.
     */
    private void setupGalleryAdapter(List<GalleryBean> galleries) {
        galleryAdapter = new GalleryImageAdapter(this, activity, galleries, R.layout.item_gallery_image, galleries);
        rvGallery.setAdapter(galleryAdapter);
    }

    /**
     * Creates and binds the comment adapter once; later calls reuse it with the same comments
     * list.
     */
    private void setupCommentAdapter() {
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, activity, comments, R.layout.item_all_comment);
            rvComment.setAdapter(commentAdapter);
        } else {
            commentAdapter.i();
        }
    }

    /**
     * Posts an alipay order for this article; on success it opens PayWebViewActivity with the
     * returned trade number, URL and content, using request code 4096.
     */
    private void startAlipay() {
        Map<String, String> params = new HashMap<>();
        params.put("order_type", "article");
        params.put("pay_type", "alipay");
        params.put("product_id", contentId);
        ApiClient.getInstance().requestPost(activity, "pay", params, true, new HttpCallback() {
            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onFailure(String errString) {
                showMessage(errString);
            }

            // The outcome of that page comes back through onActivityResult, which acts on the
            // result code and not on the request code.
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object = new JSONObject(data);
                    intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra("out_trade_no", object.optString("out_trade_no"));
                    intent.putExtra("url", object.optString("url"));
                    intent.putExtra("content", object.optString("content"));
                    // Reply text that is not valid JSON is only logged, and no page opens.
                    startActivityForResult(intent, 4096);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new input dialog each time; closing it in any way hides the keyboard, and
     * confirming with text posts the comment.
     */
    private void showCommentDialog() {
        speechDialog = new SpeechInputDialog(activity);
        speechDialog.setCanceledOnTouchOutside(true);
        // The keyboard is hidden against txtComment, the view that opened the dialog.
        speechDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
            }
        });
        speechDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
                speechDialog.dismiss();
            }
        });
        // Empty input shows a hint and keeps the dialog open; otherwise the dialog closes before
        // the request, and showPrice handles the reply.
        speechDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read again after dismiss when the params are built, so the dialog
                // must still return its input after closing.
                if (StringUtils.isEmpty(speechDialog.getInputText())) {
                    ToastUtils.show(activity, "请输入评论内容");
                    return;
                }

                StringUtils.hideKeyboard(activity, v);

                speechDialog.dismiss();

                // The appid 2 sent here matches the value given to the comment-list screen for
                // this page type.
                Map<String, String> params = new HashMap<>();
                params.put("content_id", contentId);
                params.put("appid", "2");
                params.put("content", speechDialog.getInputText());
                presenter.fetchWithMap(activity, "comment/reply", params, false);
            }
        });
        speechDialog.show();
    }

    /**
     * Hides the share icon and switches the loading view to the header layout whose right-side
     * items were hidden in initView.
     */
    @Override
    public void hideLoading() {
        ivRight.setVisibility(View.GONE);
        loadingView.showCustomView(R.layout.layout_main_header);
    }

    /*
    回调ActionCallback接口
     */
    @Override
    public void reportShare() {
        // Reports a finished share to the server; each of the three reply callbacks is empty, so
        // the result is ignored.
        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "sharecontent", params, false, new HttpCallback() {

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String errString) {

            }

            @Override
            public void onSuccess(String data, String message) {

            }
        });
    }

    /**
     * Routes taps by view id; the follow and avatar cases read reporter, which showAvatar sets
     * only when the article has an author space.
     */
    @OnClick({R.id.iv_avater, R.id.txt_is_attention, R.id.iv_zan, R.id.txt_zan_num, R.id.iv_down, R.id.iv_back, R.id.iv_share, R.id.iv_docs, R.id.iv_star,
            R.id.txt_comment, R.id.txt_comment_num, R.id.txt_check_all_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // getHiht decides between the unfollow and follow requests; showMessage5 then flips
            // the stored flag.
            case R.id.txt_is_attention:
                //加入当前作者关注列表
                Map<String, String> params = new HashMap<>();
                params.put("spaceid", reporter.getSpaceid());
                params.put("typeid", reporter.getAffiliation());
                if (reporter.getHiht()) {//已经关注直接取消关注
                    ((ArticlePresenter) presenter).fetchWithParams(activity, "cancelcollectcpace", params, false);
                } else {
                    ((ArticlePresenter) presenter).fetchWithParams(activity, "addcollectspace", params, false);
                }

                break;
            // Commenting goes through the audio permission check first, because the input dialog
            // can record speech.
            case R.id.txt_comment:
                requestPermission();
                break;
            // Opens the full comment list with the current collect, like, comment-permission and
            // count state; the updated state comes back in onActivityResult under result code
            // 8196.
            case R.id.txt_comment_num:
            case R.id.txt_check_all_comment:
                intent = new Intent(activity, AllCommentActivity.class);
                intent.putExtra("contentid", contentId);
                intent.putExtra("appid", "2");
                intent.putExtra("isCollect", isCollected);
                intent.putExtra("canComment", canComment);
                intent.putExtra("isZan", isLiked);
                intent.putExtra("commentNum", txtCommentNum.getText().toString());
                intent.putExtra("zanNum", txtZanNum.getText().toString());
                startActivityForResult(intent, 4096);
                break;
            // Author type 1 opens the reporter page, and any other type opens the organization
            // page, both keyed by spaceid.
            case R.id.iv_avater:
                if (reporter.getTypeid() == 1) {//作者
                    intent = new Intent(activity, ReporterDetailActivity.class);
                } else {//组织
                    intent = new Intent(activity, OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporter.getSpaceid());
                startActivity(intent);
                break;
            // Either like control sends the same digg toggle; showReporterName applies the reply.
            case R.id.iv_small_zan:
            case R.id.id_7f080192:
                presenter.fetchByContentId(activity, "digg", contentId, false);//喜欢或取消喜欢
                break;
            // Opens the membership page with level 2 for a result with request code 4096.
            case R.id.id_7f08010d:
                intent = new Intent(new Intent(activity, MembershipCenterActivity.class));
                intent.putExtra("level", 2);
                startActivityForResult(intent, 4096);

                break;
            // Closing from an H5 launch starts MainActivity before finishing, the same as
            // onBackPressed.
            case R.id.iv_left:
                if (fromH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_right:
                showShareDialog();
                break;
            // Opens the pay sheet.
            case R.id.id_7f080301:
                showPayDialog();//支付入口
                break;
            case R.id.iv_star:
                presenter.fetchById(activity, "collectcontent", contentId, false);//收藏或取消收藏
                break;
        }
    }

    /**
     * Acts on the result code: 335876 unlocks the full gallery, 335877 requests the purchase check
     * again, and 8196 syncs state from the comment-list screen; any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Same unlocked layout as is_pay 0 in showAvatar, including the canComment check.
            case 335876:
                llBottom.setVisibility(View.GONE);
                setupGalleryAdapter(galleries);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                if (canComment) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }
                break;
            // Only sends the check; the layout changes when the reply reaches the view callbacks.
            case 335877:

                //更新购买状态
                presenter.requestData(activity, "group/check", "content", contentId, false);

                break;


            // Reads the same extras the comment list was given, plus an optional deleted
            // comment_id and a new commentBean; a null intent skips the whole sync.
            case 8196:
                if (data != null) {
                    isCollected = data.getBooleanExtra("isCollect", false);
                    ivStar.setSelected(isCollected);

                    isLiked = data.getBooleanExtra("isZan", false);
                    txtZanNum.setSelected(isLiked);
                    ivSmallZan.setSelected(isLiked);
                    if (!StringUtils.isEmpty(data.getStringExtra("zanNum"))) {
                        //赞数量变化
                        txtZanNum.setText(data.getStringExtra("zanNum"));
                    }

                    txtAllCommentNum.setText("全部评论(" + data.getStringExtra("commentNum") + ")");
                    txtCommentNum.setText(data.getStringExtra("commentNum"));
                    // Removes only the first comment with that id; if it is not among the six
                    // shown, the list stays as it is.
                    String commentId = data.getStringExtra("comment_id");
                    if (!StringUtils.isEmpty(commentId)) {
                        for (int i = 0; i < comments.size(); i++) {
                            if (commentId.equals(comments.get(i).getComment_id())) {
                                comments.remove(i);
                                commentAdapter.i();
                                break;
                            }
                        }
                    }
                    // A new comment goes to the top and the list is trimmed to six, as in
                    // showPrice.
                    if (data.getSerializableExtra("commentBean") != null) {
                        comments.add(0, (CommentBean) data.getSerializableExtra("commentBean"));
                        if (comments.size() > 6) {
                            txtCheckAllComment.setVisibility(View.VISIBLE);
                            comments.subList(6, comments.size()).clear();
                        } else {
                            txtCheckAllComment.setVisibility(View.GONE);
                        }
                        commentAdapter.i();
                    }
                    //最后判断下 评论数量是否大于0 如果是0的话，隐藏 全部评论
                    if (comments.size() == 0) {
                        txtAllCommentNum.setVisibility(View.GONE);
                    } else {
                        txtAllCommentNum.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }

    /**
     * Starts MainActivity when the page came from H5, then finishes; the base call runs after
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (fromH5) {
            intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();

    }

    /**
     * Shows the dialog at once when audio permission is held; otherwise it asks with code 0x100,
     * which equals the 256 in the annotation, so EasyPermissions runs this method again after a
     * grant.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            showCommentDialog();
        } else {
            EasyPermissions.requestPermissions(this, "开启录音权限", 0x100, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Passes the system result to EasyPermissions, which calls the granted or denied callbacks and
     * the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Code 256 is skipped because the annotated requestPermission already opens the dialog for it,
     * and handling it here too would open a second one.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != 256) {
            showCommentDialog();
        }
    }

    /**
     * The comment dialog opens even when audio permission is refused, so users can still type.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showCommentDialog();
    }

    /**
     * Binds comment rows and gives each row a delete listener that knows its position and comment.
     */
    class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {

      final GalleryDetailActivity activity;

      /**
       * Keeps the owning activity so the listeners can reach its presenter, window and fields.
       */
      CommentAdapter(GalleryDetailActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
      }

      /**
       * Fills avatar, nickname, text and time for one comment and shows the delete control only
       * for the user's own comments.
       */
      @Override
      public void convert(BaseRecyclerHolder holder, CommentBean commentBean, final int position,
          boolean isScrolling) {
        holder.setImageWithPlaceholder(R.id.iv_avater, commentBean.getPassport().getImg_url(), true,
            2131493053);
        holder.setText2(R.id.txtName, commentBean.getPassport().getNickname());
        holder.setText2(2131231515, commentBean.getContent());
        // create_time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so large values do not overflow int.
        holder.setText2(R.id.txtTime, DateUtils.toFriendlyTime(DateUtils.formatMillis(commentBean.getCreate_time() * 1000L)));
        // Visible only when is_self is 1; any other value hides the delete control.
        holder.setVisible(2131231526, commentBean.getPassport().getIs_self() == 1 ? true : false);
        holder.setOnClickListener2(2131231526,
            new CommentDeleteClickListener(this, position, commentBean));
      }
    }

    /**
     * Opens a confirmation dialogue for deleting one comment, holding the adapter, the row
     * position at bind time and the comment.
     */
    class CommentDeleteClickListener implements View.OnClickListener {

      final CommentAdapter adapter;

      /**
       * The position comes from the bind, so it can be stale if the list changed without the rows
       * being bound again.
       */
      final int position;

      final CommentBean comment;

      CommentDeleteClickListener(CommentAdapter adapter, int position,
          CommentBean comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
      }

      /**
       * Sets up the prompt "确定要删除评论吗？" with confirm and cancel labels; confirm goes to
       * DeleteConfirmListener, and cancel only closes the dialogue.
       */
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
          CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(adapter.activity.activity);
          builder.Y(CustomAlertDialogue.o.DIALOGUE);
          builder.Z("提示");
          builder.M("确定要删除评论吗？");
          builder.V("确定");
          builder.O("取消");
          builder.K(10);
          builder.X(0.85f);
          builder.W(16);
          builder.U(2131034162);
          builder.P(16);
          builder.N(2131034178);
          builder.S(new DeleteConfirmListener(this));
          builder.R(new CustomAlertDialogue.m() {
                @Override
                public void a(View view, Dialog dialogue) {
                  dialogue.dismiss();
                }
              });
          builder.L(adapter.activity.getWindow().getDecorView());
          builder.a();
          // The builder is kept on the activity's alertBuilder field, and its final call is made
          // through that field; the click is then passed to the analytics helper.
          adapter.activity.alertBuilder = builder;

            adapter.activity.alertBuilder.a0();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    }

    /**
     * Handles the confirm button of the delete dialogue.
     */
    class DeleteConfirmListener implements CustomAlertDialogue.n {

      final CommentDeleteClickListener clickListener;

      DeleteConfirmListener(CommentDeleteClickListener clickListener) {
        this.clickListener = clickListener;
      }

      @Override
      public void a(View view, Dialog dialogue) {
        dialogue.dismiss();
        // deletePosition must be set before the delete request, because showCompany reads it when
        // the reply arrives to know which row to remove.
        clickListener.adapter.activity.deletePosition = clickListener.position;
        ((ArticlePresenter) clickListener.adapter.activity.presenter).fetchDetailById(clickListener.adapter.activity.activity, "comment/delete", clickListener.comment.getComment_id(), false);
      }
    }
}
