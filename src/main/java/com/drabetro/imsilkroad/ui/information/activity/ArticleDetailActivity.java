/*
 * Shows one article and everything around it: body, author card, attachments, topic link,
 * keywords, recommended reads with one ad mixed in, likes, favourites, follows and an inline list
 * of up to six comments. initView reads the content id, sets up the lists and requests the ad
 * list. initListener then requests the article, and showAvatar fills the screen from that
 * response. The presenter's other callbacks each toggle or update one piece of local state (liked,
 * collected, follow, comments) and its views. The is_pay flag chooses between a paywall layout and
 * the full content. Paying goes through a WeChat request or a web checkout. Finishing a payment is
 * handled by an event that rechecks access. The share sheet also holds read-aloud and font-size
 * controls, which reload both WebViews.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.drabetro.imsilkroad.ui.consult.bridge.ArticleWebViewClient;
import com.drabetro.imsilkroad.ui.consult.bridge.ImageJsBridge;
import com.drabetro.imsilkroad.ui.consult.view.ConsultView;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.information.adapter.RecommendAdapter;
import com.drabetro.imsilkroad.ui.information.bean.AdvBean;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.ui.information.bean.FileBean;
import com.drabetro.imsilkroad.ui.information.bean.RecommArticleBean;
import com.drabetro.imsilkroad.ui.mine.activity.FontsizeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.log.LogUtil;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.SpeechInputDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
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
 * 文章详情
 */
public class ArticleDetailActivity extends BaseMvpActivity<ArticlePresenter> implements ConsultView, ActionCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Two WebViews get the same wrapped HTML. webView1 shows only in the paywall layout. webView2
     * is configured in initView and carries the image JavaScript bridge.
     */
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.ivAvater)
    CircleImageView ivAvater;
    @BindView(R.id.txtReporterName)
    TextView txtReporterName;
    @BindView(R.id.txtIsAttention)
    RoundTextView txtIsAttention;
    @BindView(R.id.txtSource)
    TextView txtSource;

    @BindView(R.id.rvFile)
    RecyclerView rvFile;
    @BindView(R.id.ivStar)
    ImageView ivStar;
    @BindView(R.id.txtKeywords)
    TextView txtKeywords;
    @BindView(R.id.llKeywords)
    LinearLayout llKeywords;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txtZanNum)
    TextView txtZanNum;
    @BindView(R.id.txtCheckAllComment)
    TextView txtCheckAllComment;
    @BindView(R.id.webView2)
    WebView webView2;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtTags)
    TextView txtTags;
    @BindView(R.id.rlAd)
    RelativeLayout rlAd;
    @BindView(R.id.ivAd)
    SimpleDraweeView ivAd;
    @BindView(R.id.rlDesc)
    RelativeLayout rlDesc;
    @BindView(R.id.txtArticleTitle)
    TextView txtArticleTitle;

    /**
     * Keyword strings from the article's keywords array; joinKeywords turns them into one line.
     */
    private List<String> keywords;
    /**
     * Starts empty in initView; showAvatar replaces it with the response's read list, and
     * setupRecommend may insert one ad entry into it.
     */
    private List<RecommArticleBean> recommendList;
    private RecommendAdapter recommendAdapter;
    /**
     * Empty until showTips stores the advertising response; setupRecommend only inserts an ad if
     * this list already has entries when the article arrives.
     */
    private List<AdvBean> adList;
    private List<FileBean> fileList;
    private BaseRecyclerAdapter<FileBean> fileAdapter;
    /**
     * The inline comments, kept at six or fewer by every path that adds to it; the full list lives
     * in AllCommentActivity.
     */
    private List<CommentBean> commentList;
    private BaseRecyclerAdapter<CommentBean> commentAdapter;
    /**
     * Article id sent with every request here; any prefix up to the first underscore is removed in
     * initView.
     */
    private String contentId;
    /**
     * Created in initView and filled in initListener, so initView must run first.
     */
    private Map<String, String> requestParams;
    /**
     * Author data parsed from the response's space object; stays null when the author block is
     * hidden, and the avatar and follow handlers read it.
     */
    private ReporterBean reporter;
    /**
     * Local favourite and like flags; the handlers flip them on each response and onActivityResult
     * overwrites them.
     */
    private boolean collected;
    private boolean liked;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.txtAllCommentNum)
    TextView txtAllCommentNum;
    @BindView(R.id.txtComment)
    TextView txtComment;
    @BindView(R.id.txtCommentNum)
    TextView txtCommentNum;

    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.llCard)
    LinearLayout llCard;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivSmallZan)
    ImageView ivSmallZan;
    @BindView(R.id.llAuthor)
    LinearLayout llAuthor;

    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtZhuanti)
    TextView txtZhuanti;

    @BindView(R.id.llComment)
    LinearLayout llComment;

    @BindView(R.id.llContent)
    LinearLayout llContent;


    @BindView(R.id.rlTuiJian)
    RelativeLayout rlTuiJian;
    /**
     * 0 means the reader may see the full article; any other value keeps the paywall layout and
     * blocks read-aloud.
     */
    private int isPay = 0;

    /**
     * Created lazily on the first read-aloud tap and reused afterwards for pause and resume;
     * destroyed in onDestroy.
     */
    SpeechSynthesizer speechSynthesizer;
    /**
     * Read-aloud state shown by the share sheet's speak button; cleared when synthesis finishes
     * without error.
     */
    boolean speaking = false;
    /**
     * Raw article HTML kept for font-size reloads and read-aloud.
     */
    private String content;
    /**
     * Whether the response allowed comments; used to show the comment block again after the
     * paywall opens.
     */
    private boolean commentOpen = false;
    /**
     * Index of a comment awaiting deletion; -1 means none, and showCompany resets it to -1 once
     * done.
     */
    int pendingDeleteIndex = -1;
    /**
     * Values from the first entry of the special array. A special_type of 0 opens specialUrl in a
     * web view; any other value opens the topic by specialContentId.
     */
    private int specialType;
    private String specialContentId;
    private String specialTitle;
    private String specialThumb;
    private String specialUrl;
    private boolean fromH5;
    /**
     * When true, leaving this screen first launches MainActivity.
     */
    CustomAlertDialogue.Builder payDialog;
    /**
     * Share image; kept only when the article has a non-empty thumb.
     */
    private String thumbUrl;
    private IWXAPI wxApi;//微信
    /**
     * Order number from the last WeChat pay response; checkPayResult sends it, so it is the empty
     * string if no such response arrived.
     */
    private String outTradeNo = "";

    /**
     * Parses the full article response and fills every section of the screen. An empty, literal
     * "null" or missing space entry hides the author card. Attachments and topic need a present,
     * non-"null", non-empty array, and only the first topic is used. Recommendations, likes,
     * comments and the paywall state follow in that order. A JSONException still ends the loading
     * state, so the screen is not left on the loader.
     */
    @Override
    public void showAvatar(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            final JSONObject article = jObject.optJSONObject("article");

            txtArticleTitle.setText(article.optString("title"));
            // The check treats an empty string, the text "null" and an absent key (opt returns
            // null, which fails instanceof) as having no author.
            if (StringUtils.isEmpty(jObject.optString("space")) || "null".equals(jObject.optString("space")) || !(jObject.opt("space") instanceof Object)) {
                llAuthor.setVisibility(View.GONE);
            } else {
                llAuthor.setVisibility(View.VISIBLE);
                reporter = JsonUtils.fromJson(jObject.optString("space"), ReporterBean.class);

                StringUtils.loadImage(activity, reporter.getPhoto(), ivAvater);
                txtReporterName.setText(reporter.getName());
                txtTags.setText(reporter.getTags());

                // getHiht is the followed flag: true draws the outlined "已关注" style, false the
                // filled "+ 关注" button; showMessage5 toggles between the same two styles.
                if (reporter.getHiht()) {
                    //已关注
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.text_434348));
                    txtIsAttention.setText("已关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.text_434348));
                } else {
                    //未关注
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.c0));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.c0));
                    txtIsAttention.setText("+  关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            // Joins the present parts with "  |  ". For source "A", editor "B" and published "P"
            // the result is "A  |  责任编辑:B  |  P". When both are missing it is just the published
            // value.
            String sourceStr = "";

            if (!StringUtils.isEmpty(article.optString("source")) && !"null".equals(article.optString("source"))) {
                sourceStr = article.optString("source") + "  |  ";
            }
            if (!StringUtils.isEmpty(article.optString("editor")) && !"null".equals(article.optString("editor"))) {
                sourceStr = sourceStr + "责任编辑:" + article.optString("editor") + "  |  ";
            }
            sourceStr = sourceStr + article.optString("published");

            txtSource.setText(sourceStr);

            //文章图片
            if (!StringUtils.isEmpty(article.optString("thumb"))) {
                // thumbUrl keeps its old value when the thumb is empty, so sharing then uses null.
                thumbUrl = article.optString("thumb");
            }

            // An empty description hides the summary block; the same text is used as the share
            // description.
            if (StringUtils.isEmpty(article.optString("description"))) {
                rlDesc.setVisibility(View.GONE);
            } else {
                rlDesc.setVisibility(View.VISIBLE);
                txtDesc.setText(article.optString("description"));
            }
            //给Webview赋值
            content = article.optString("content");
            // Both WebViews get the content wrapped with the stored font size. Each load is
            // repeated through the analytics helper, which receives the same arguments.
            webView1.loadDataWithBaseURL(null, wrapHtml(article.optString("content")), "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView1, null, wrapHtml(article.optString("content")), "text/html", "utf-8", null);
            webView2.loadDataWithBaseURL(null, wrapHtml(article.optString("content")), "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView2, null, wrapHtml(article.optString("content")), "text/html", "utf-8", null);
            // The bridge is registered as "imagelistener" on webView2 only, with the title and the
            // image URLs taken from the content, so taps on pictures in the full article can reach
            // native code.
            webView2.addJavascriptInterface(new ImageJsBridge(this, article.optString("title"), CheckUtils.extractImages(article.optString("content"))), "imagelistener");

            //附件
            if (jObject.has("attachments") && !"null".equals(jObject.optString("attachments")) && jObject.optJSONArray("attachments").length() > 0) {
                // Attachments need the key, a value other than "null" and at least one element;
                // otherwise the file list is hidden.
                rvFile.setVisibility(View.VISIBLE);
                fileList = JsonUtils.fromJsonArray(jObject.optString("attachments"), FileBean.class);
                setupFileList();
            } else {
                rvFile.setVisibility(View.GONE);
            }

            //专题
            if (jObject.has("special") && !"null".equals(jObject.optString("special")) && jObject.optJSONArray("special").length() > 0) {
                // Only the first topic entry is shown and stored; its fields drive the txtZhuanti
                // click in onClick.
                txtZhuanti.setVisibility(View.VISIBLE);
                txtZhuanti.setText("【专题】" + jObject.optJSONArray("special").optJSONObject(0).optString("title"));
                specialType = jObject.optJSONArray("special").optJSONObject(0).optInt("special_type");
                specialContentId = jObject.optJSONArray("special").optJSONObject(0).optString("contentid");
                specialTitle = jObject.optJSONArray("special").optJSONObject(0).optString("title");
                specialThumb = jObject.optJSONArray("special").optJSONObject(0).optString("thumb");
                specialUrl = jObject.optJSONArray("special").optJSONObject(0).optString("url");
            } else {
                txtZhuanti.setVisibility(View.GONE);
            }

            keywords = JsonUtils.fromJsonArray(article.optString("keywords"), String.class);


            // A null or empty keyword list hides the row; otherwise the words are joined by
            // joinKeywords.
            if (keywords == null || keywords.size() == 0) {
                llKeywords.setVisibility(View.GONE);
            } else {
                llKeywords.setVisibility(View.VISIBLE);
                txtKeywords.setText("关键词:" + joinKeywords());
            }

            // A missing collect key reads as false.
            collected = jObject.optBoolean("collect");
            ivStar.setSelected(collected);

            //推荐阅读
            recommendList = JsonUtils.fromJsonArray(jObject.optString("read"), RecommArticleBean.class);
            // The response's read list replaces the empty list from initView; the section is
            // built, with a possible ad, only if it has entries.
            if (recommendList.size() == 0) {
                //不显示推荐阅读
                rlTuiJian.setVisibility(View.GONE);
            } else {
                //显示推荐阅读
                rlTuiJian.setVisibility(View.VISIBLE);
                //给推荐阅读加入广告
                setupRecommend();
            }
            // Content is shown here, before likes and comments are filled, so a failure further
            // down still leaves the page visible.
            loadingView.showContent();
            final JSONObject like = article.optJSONObject("like");
            //点赞的数量
            txtZanNum.setText(like.optString("count"));
            liked = like.optBoolean("isdigg");
            txtZanNum.setSelected(liked);
            ivSmallZan.setSelected(liked);
            JSONObject comment = jObject.optJSONObject("comment");
            // comment.state controls both the comment block and commentOpen, which is needed again
            // when the paywall opens.
            if (comment.optBoolean("state")) {
                llComment.setVisibility(View.VISIBLE);
                commentOpen = true;
            } else {
                llComment.setVisibility(View.GONE);
                commentOpen = false;
            }
            // The "all comments" header needs a present, non-zero commentnum.
            if (comment.has("commentnum") && comment.optInt("commentnum") != 0) {
                txtAllCommentNum.setVisibility(View.VISIBLE);
            } else {
                //不显示
                txtAllCommentNum.setVisibility(View.GONE);
            }
            txtAllCommentNum.setText("全部评论(" + comment.optString("commentnum") + ")");
            txtCommentNum.setText(comment.optString("commentnum"));
            // More than six comments shows the "see all" link, matching the six-item cap used when
            // comments are added locally.
            if (comment.optInt("commentnum") > 6) {
                txtCheckAllComment.setVisibility(View.VISIBLE);
            } else {
                txtCheckAllComment.setVisibility(View.GONE);
            }
            //评论
            commentList = JsonUtils.fromJsonArray(comment.optString("comment"), CommentBean.class);
            // The first call creates the comment adapter; later calls only notify it.
            refreshComments();

            double price = article.optDouble("price");
            txtPrice.setText("合计：" + article.optDouble("price") + "元");
            // is_pay 0 shows the full-content block and hides the paid bar, card and preview
            // WebView. Comments follow commentOpen. Any other value does the reverse and always
            // hides comments.
            isPay = article.optInt("is_pay");
            if (isPay == 0) {
                llBottom.setVisibility(View.GONE);
                webView1.setVisibility(View.GONE);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                if (commentOpen) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }
            } else {
                llBottom.setVisibility(View.VISIBLE);
                webView1.setVisibility(View.VISIBLE);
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
     * Toggles the like flag from its previous local value, not from the response. The result
     * string is then used as the new like count. Both like views share the selected state.
     */
    @Override
    public void showReporterName(final String result) {
        //点赞或取消点赞
        if (liked) {
            liked = false;
            txtZanNum.setSelected(false);
            ivSmallZan.setSelected(false);
            showMessage("取消点赞");
        } else {
            liked = true;
            txtZanNum.setSelected(true);
            ivSmallZan.setSelected(true);
            showMessage("点赞成功");
        }
        txtZanNum.setText(result);
    }

    /**
     * Treats the response as a newly posted comment. It closes the input dialog and updates both
     * counters from cmt_sum. The parsed comment is put at the top of the inline list.
     */
    @Override
    public void showPrice(final String response) {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        showMessage("评论成功");
        txtAllCommentNum.setVisibility(View.VISIBLE);
        try {
            JSONObject jObject = new JSONObject(response);
            txtAllCommentNum.setText("全部评论(" + jObject.optString("cmt_sum") + ")");
            txtCommentNum.setText(jObject.optString("cmt_sum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Inserting first and then trimming keeps the list at six: with six shown, the seventh is
        // added at index 0 and index 6 is cleared, which also shows the "see all" link.
        commentList.add(0, JsonUtils.fromJson(response, CommentBean.class));
        if (commentList.size() > 6) {
            txtCheckAllComment.setVisibility(View.VISIBLE);
            commentList.subList(6, commentList.size()).clear();
        } else {
            txtCheckAllComment.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles the author follow state. It uses reporter's flag before the change and redraws the
     * button in the matching style. The response value itself is not used.
     */
    @Override
    public void showMessage5(final String result) {
        if (reporter.getHiht()) {
            showMessage("取消关注");
            reporter.setHiht(false);
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.c0));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.c0));
            txtIsAttention.setText("+  关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            showMessage("关注成功");
            reporter.setHiht(true);
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.text_434348));
            txtIsAttention.setText("已关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.text_434348));
        }
    }

    /**
     * Recreated on each open by showCommentDialog; showPrice dismisses it when a comment response
     * arrives.
     */
    private SpeechInputDialog commentDialog;

    /**
     * Builds a new input dialog each time. Dismissing or cancelling hides the soft keyboard.
     * Confirm with empty text only shows a toast and keeps the dialog open. Otherwise it sends the
     * text with content_id and appid "1" to comment/reply.
     */
    private void showCommentDialog() {
        commentDialog = new SpeechInputDialog(activity);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //隐藏键盘
                StringUtils.hideKeyboard(activity, txtComment);
            }
        });
        commentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
                commentDialog.dismiss();
            }
        });
        commentDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (StringUtils.isEmpty(commentDialog.getInputText())) {
                    ToastUtils.show(activity, "请输入评论内容");
                } else {
                    StringUtils.hideKeyboard(activity, v);
                    commentDialog.dismiss();
                    Map<String, String> data = new HashMap<>();
                    data.put("content_id", contentId);
                    data.put("appid", "1");
                    // The input text is read after dismiss, so the dialog must still hold its text
                    // at this point.
                    data.put("content", commentDialog.getInputText());
                    presenter.fetchWithMap(activity, "comment/reply", data, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        commentDialog.show();
    }

    /**
     * Inserts one randomly chosen ad from adList into the recommendation list, then builds the
     * adapter and click routing. The ad's type picks the layout: is_pics 1 gives model type 2,
     * else big_pic 1 gives 3, else 1. Plain articles keep type 0.
     */
    private void setupRecommend() {
        //如果有广告就放入一条
        if (adList.size() > 0) {
            Random random = new Random();
            int index = random.nextInt(adList.size());
            RecommArticleBean recommArticleBean = new RecommArticleBean();
            recommArticleBean.setTitle(adList.get(index).getTitle());
            RecommArticleBean.Category category = new RecommArticleBean.Category();
            category.setName(adList.get(index).getCompany());
            recommArticleBean.setCategory(category);
            if (adList.get(index).getIs_pics() == 1) {
                //多图
                recommArticleBean.setModelType(2);
            } else if (adList.get(index).getBig_pic() == 1) {
                //大图
                recommArticleBean.setModelType(3);
            } else {
                //小图
                recommArticleBean.setModelType(1);
            }
            recommArticleBean.setSource(adList.get(index).getSource());
            recommArticleBean.setThumb(adList.get(index).getThumb());
            recommArticleBean.setUrl(adList.get(index).getLink_url());
            recommArticleBean.setId(adList.get(index).getContent_id());
            recommArticleBean.setIs_pics(adList.get(index).getIs_pics());
            recommArticleBean.setPics(adList.get(index).getPics());
            recommArticleBean.setIs_content(adList.get(index).getIs_content());
            recommArticleBean.setIs_special(adList.get(index).getIs_special());
            recommArticleBean.setSpecial_id(adList.get(index).getSpecial_id());
            recommArticleBean.setPlatform(adList.get(index).getPlatform());
            recommArticleBean.setAppid(adList.get(index).getAppid());
            // number is a 1-based slot. With five items and number 3 the ad goes to index 2 and
            // becomes the third item. Number 0 goes to index 0. A number of 5 or more is appended
            // at the end.
            if (adList.get(index).getNumber() < recommendList.size()) {
                if (adList.get(index).getNumber() == 0) {
                    recommendList.add(adList.get(index).getNumber(), recommArticleBean);
                } else {
                    recommendList.add(adList.get(index).getNumber() - 1, recommArticleBean);
                }
            } else {
                recommendList.add(recommArticleBean);
            }
        }

        recommendAdapter = new RecommendAdapter(activity, recommendList);
        recyclerView.setAdapter(recommendAdapter);

        // Model type 0 opens another article. Any other entry (an ad) with id "0" routes its URL
        // with its title. Other entries open a detail screen only when is_content is 1, picked by
        // appid 1, 2, 4 or 5. Other appid values do nothing.
        recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int position = recyclerView.f0(view);
                if (recommendList.get(position).getModelType() == 0) {
                    intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("contentid", recommendList.get(position).getId());
                    startActivity(intent);
                } else {
                    if ("0".equals(recommendList.get(position).getId())) {
                        UrlRouter.routeWithTitle(activity, recommendList.get(position).getUrl(), recommendList.get(position).getTitle());
                    } else {
                        if (recommendList.get(position).getIs_content() == 1) {
                            switch (recommendList.get(position).getAppid()) {
                                case 1:
                                    intent = new Intent(activity, ArticleDetailActivity.class);
                                    intent.putExtra("contentid", recommendList.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent = new Intent(activity, GalleryDetailActivity.class);
                                    intent.putExtra("contentid", recommendList.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    intent = new Intent(activity, VideoDetailActivity.class);
                                    intent.putExtra("contentid", recommendList.get(position).getId());
                                    startActivity(intent);
                                    break;
                                case 5:
                                    intent = new Intent(activity, AudioDetailActivity.class);
                                    intent.putExtra("contentid", recommendList.get(position).getId());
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
     * The adapter is built once with this activity passed in, so later calls only refresh the
     * existing adapter.
     */
    private void refreshComments() {
        if (commentAdapter == null) {
            commentAdapter = new CommentListAdapter(this, activity, commentList, R.layout.item_all_comment_list_layout);
            rvComment.setAdapter((CommentListAdapter) commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the attachment list. The divider line1 shows only above the first row. The icon
     * follows the type string: image, pdf, word or excel. Any other type keeps the layout's
     * default image. Every row, whatever its type, opens CheckPDFActivity with the alias as name
     * and the URL as path.
     */
    private void setupFileList() {
        fileAdapter = new BaseRecyclerAdapter<FileBean>(activity, fileList, R.layout.item_reporter_qualification_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, FileBean item, int position, boolean isScrolling) {
                holder.setVisible(R.id.line1, position == 0);
                holder.setText2(R.id.txtFileName, item.getAlias());

                switch (item.getType()) {
                    case "image":
                        holder.setImageResource2(R.id.ivImg, R.mipmap.ic_img);
                        break;
                    case "pdf":
                        holder.setImageResource2(R.id.ivImg, R.mipmap.ic_pdf);
                        break;
                    case "word":
                        holder.setImageResource2(R.id.ivImg, R.mipmap.ic_doc);
                        break;
                    case "excel":
                        holder.setImageResource2(R.id.ivImg, R.mipmap.ic_excel);
                        break;
                }
            }
        };
        rvFile.setAdapter(fileAdapter);


        fileAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(activity, CheckPDFActivity.class);
                intent.putExtra("name", fileList.get(position).getAlias());
                intent.putExtra("path", fileList.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Rebuilt on each share-sheet open so it carries the current title, description and image.
     */
    private ShareBean shareBean;

    /**
     * Called back through the ShareBean after a share. It reports the content id to sharecontent
     * and ignores every outcome.
     */
    @Override
    public void onShareRecorded() {
        Map<String, String> data = new HashMap<>();
        data.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "sharecontent", data, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Builds the share data from the texts already on screen, so it should open after showAvatar
     * has run. The sheet also holds favourite, read-aloud and font-size buttons. Their initial
     * selected states come from collected and speaking.
     */
    private void showShareDialog() {
        shareBean = new ShareBean();
        shareBean.setTitle(txtArticleTitle.getText().toString());
        shareBean.setDesc(txtDesc.getText().toString());
        shareBean.setLogo(R.mipmap.ic_share_logo);
        shareBean.setImage(thumbUrl);
        shareBean.setBool(true);
        shareBean.setCallBack(this);
        shareBean.setUrl("https://mcloud.portal.example/mobile/sharearticle?contentid=" + contentId);

        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.p0(R.layout.lay_share_dialog_layout);
        niceDialog.setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView txtCollect = holder.getView(R.id.txtCollect);
                        holder.getView(R.id.txtSpeak).setVisibility(View.VISIBLE);
                        holder.getView(R.id.txtFont).setVisibility(View.VISIBLE);
                        final TextView txtSpeak = holder.getView(R.id.txtSpeak);
                        txtSpeak.setSelected(speaking);

                        txtCollect.setSelected(collected);

                        holder.setOnClickListener(R.id.txtWechat, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                new ShareListener(
                                        ArticleDetailActivity.this,
                                        SHARE_MEDIA.WEIXIN,
                                        shareBean);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtWeChatCircle, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                new ShareListener(
                                        ArticleDetailActivity.this,
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        shareBean);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtQQ, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                new ShareListener(
                                        ArticleDetailActivity.this,
                                        SHARE_MEDIA.QQ,
                                        shareBean);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtSina, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                new ShareListener(
                                        ArticleDetailActivity.this,
                                        SHARE_MEDIA.SINA,
                                        shareBean);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtQQZone, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                new ShareListener(
                                        ArticleDetailActivity.this,
                                        SHARE_MEDIA.QZONE,
                                        shareBean);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtCollect, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Same request as the star icon; showDetail then flips collected.
                                presenter.fetchById(activity, "collectcontent", contentId, false);
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        //朗读
                        holder.setOnClickListener(R.id.txtSpeak, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Read-aloud is blocked while isPay is 1 and does nothing when no
                                // content has loaded.
                                if (isPay == 1) {
                                    ToastUtils.show(activity, "请先购买本篇文章");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                if (StringUtils.isEmpty(content)) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                // Pausing keeps the synthesizer for a later resume. Only the first
                                // start creates one through startSpeaking.
                                if (speaking) {
                                    speaking = false;
                                    if (speechSynthesizer != null) speechSynthesizer.pauseSpeaking();
                                    txtSpeak.setSelected(false);
                                } else {
                                    if (speechSynthesizer == null) {
                                        startSpeaking(content);
                                    } else {
                                        speechSynthesizer.resumeSpeaking();
                                    }
                                    speaking = true;
                                    txtSpeak.setSelected(true);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtFont, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                //字号
                                dialog.t();
                                // Request code 4096; a result code of 8194 reloads both WebViews
                                // with the new font size.
                                startActivityForResult(new Intent(activity, FontsizeActivity.class), 4096);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.txtCancel, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
        niceDialog.j0(true);
        niceDialog.k0(true);
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * Sets a white status bar with dark icons, then the layout.
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_article_detail_layout);
    }

    /**
     * Requests the article; its response reaches showAvatar, and requestParams and contentId must
     * already be set by initView.
     */
    @Override
    protected void initListener() {
        requestParams.put("contentid", contentId);
        presenter.fetchAndRefresh(activity, "getarticle", requestParams, false);
    }

    View emptyView;

    /**
     * Reads the launch extras, prepares the lists and RecyclerViews, configures webView2 and
     * requests the ad list. The contentid extra must be present, since contains is called on it.
     */
    @Override
    protected void initView() {
        txtTitle.setText("示例资讯");
        loadingView.showEmpty();
        fromH5 = getIntent().getBooleanExtra("isH5", false);
        contentId = getIntent().getStringExtra("contentid");
        // Keeps only the text after the first underscore: "12_345" becomes "345", and "a_b_c"
        // becomes "b_c".
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        requestParams = new HashMap<>();
        // The empty view's image and text are hidden, so the placeholder shows blank while the
        // article loads; hideLoading removes it.
        emptyView = loadingView.getOrInflateView(R.layout.empty_view);
        if (emptyView != null) {
            emptyView.findViewById(R.id.ivImg).setVisibility(View.GONE);
            emptyView.findViewById(R.id.txtFileName).setVisibility(View.GONE);
        }
        recommendList = new ArrayList<>();
        adList = new ArrayList<>();
        fileList = new ArrayList<>();
        commentList = new ArrayList<>();

        // Nested scrolling is off and the layout managers measure every row, so the three lists
        // scroll with the page instead of on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Mixed content is allowed from Lollipop on, where the setting exists. Caching is off and
        // JavaScript is on, which the image bridge needs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView2.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView2.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView2.getSettings().setUseWideViewPort(true);
        webView2.getSettings().setAllowFileAccess(true);
        webView2.getSettings().setSupportZoom(true);
        webView2.getSettings().setLoadWithOverviewMode(true);
        webView2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView2.getSettings().setJavaScriptEnabled(true);
        webView2.setWebViewClient(new ArticleWebViewClient(activity));
        // The ad list arrives in showTips; if it comes after the article, setupRecommend has
        // already run and no ad is inserted.
        presenter.fetchNoParams(activity, "getcontentadvertising", false);
        // Underlines the topic link text.
        txtZhuanti.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Creates the presenter behind every fetch call here.
     */
    @Override
    protected void initView2() {
        presenter = new ArticlePresenter();
    }


    /**
     * After the base handling, is_view true in the error body shows the full-content layout with
     * comments. Any other case keeps the paywall layout. A body that is not JSON changes nothing.
     */
    @Override
    public void showError(final String result) {
        super.showError(result);
        try {
            JSONObject jObject = new JSONObject(result);
            if (jObject.optBoolean("is_view")) {
                llBottom.setVisibility(View.GONE);
                webView1.setVisibility(View.GONE);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

                llComment.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
                webView1.setVisibility(View.VISIBLE);
                llCard.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the ads for setupRecommend; the list is not drawn here.
     */
    @Override
    public void showTips(final String response) {
        adList = JsonUtils.fromJsonArray(response, AdvBean.class);
    }

    /**
     * Event type 10015 checks the last order through pay_result and re-asks group/check whether
     * the content is now open, before the base class handles the event.
     */
    @Override
    public void doEventBus(MessageEvent event) {
        if (event.getType() == 10015) {
            //查询支付结果
            checkPayResult();
            //重新检查内容是否已付费
            presenter.requestData(activity, "group/check", "content", contentId, false);
        }
        super.doEventBus(event);
    }

    /**
     * Routes the bound clicks. The author avatar opens a reporter page for typeid 1 and an
     * organization page otherwise. Comment opens the input after the permission check. The count
     * and "see all" open the full comment list with the current states and counts. Follow sends
     * cancelcollectcpace or addcollectspace depending on the current flag.
     */
    @Override
    @OnClick({R.id.ivAvater, R.id.ivJoinMember, R.id.ivLeft, R.id.txtComment, R.id.txtCheckAllComment,
            R.id.txtCommentNum, R.id.ivStar, R.id.txtIsAttention, R.id.ivSmallZan, R.id.llZan, R.id.ivShare,
            R.id.txtZhuanti, R.id.ivAd, R.id.txtPrice})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvater:
                //作者详情
                if (reporter.getTypeid() == 1) {
                    intent = new Intent(activity, ReporterDetailActivity.class);
                } else {
                    intent = new Intent(activity, OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporter.getSpaceid());
                startActivity(intent);
                break;
            case R.id.id_7f08010d:
                //会员中心
                intent = new Intent(new Intent(activity, MembershipCenterActivity.class));
                // Opens the membership screen with level 2, using request code 4096.
                intent.putExtra("level", 2);
                startActivityForResult(intent, 4096);
                break;
            case R.id.ivClose:
                // Leaving a screen that was opened from H5 first starts MainActivity so the user
                // lands back in the app.
                if (fromH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.txtComment:
                //发布评论
                requestPermission();
                break;
            case R.id.txtCheckAllComment:
            case R.id.txtCommentNum:
                //去往全部评论
                intent = new Intent(activity, AllCommentActivity.class);
                intent.putExtra("contentid", contentId);
                intent.putExtra("appid", "1");
                intent.putExtra("isCollect", collected);
                intent.putExtra("canComment", commentOpen);
                intent.putExtra("isZan", liked);
                intent.putExtra("commentNum", txtCommentNum.getText().toString());
                intent.putExtra("zanNum", txtZanNum.getText().toString());
                startActivityForResult(intent, 4096);
                break;
            case R.id.ivStar:
                //收藏
                presenter.fetchById(activity, "collectcontent", contentId, false);
                break;
            case R.id.txtIsAttention:
                //关注
                Map<String, String> data = new HashMap<>();
                data.put("spaceid", reporter.getSpaceid());
                data.put("typeid", reporter.getAffiliation());
                if (reporter.getHiht()) {
                    ((ArticlePresenter) presenter).fetchWithParams(activity, "cancelcollectcpace", data, false);
                } else {
                    ((ArticlePresenter) presenter).fetchWithParams(activity, "addcollectspace", data, false);
                }

                break;
            case R.id.ivSmallZan:
            case R.id.id_7f080192:
                //点赞
                presenter.fetchByContentId(activity, "digg", contentId, false);
                break;
            case R.id.ivRight:
                showShareDialog();
                break;
            case R.id.txtZhuanti:
                //专题
                if (specialType == 0) {
                    //链接跳转
                    intent = new Intent(activity, SpecialWebViewActivity.class);
                    intent.putExtra("title", specialTitle);
                    intent.putExtra("image", specialThumb);
                    intent.putExtra("url", specialUrl);
                    startActivity(intent);

                } else {
                    //内容跳转
                    intent = new Intent(activity, ZhuanTiActivity.class);
                    intent.putExtra("contentid", specialContentId);
                    startActivity(intent);
                }
                break;
            case R.id.rlAd:
                //广告详情
                ToastUtils.show(this,"点击了广告");
                break;
            case R.id.id_7f080301:
                //查看价格
                showPayDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Payment choice sheet. WeChat posts pay with pay_type "wechat", and that response continues
     * in showError2. Alipay goes through startPay and a web checkout instead.
     */
    private void showPayDialog() {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.p0(R.layout.dialog_version);
        niceDialog.setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.llWechat).setVisibility(View.VISIBLE);
                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.llWechat, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dialog.t();
                                Map<String, String> map = new HashMap<>();
                                map.put("pay_type", "wechat");
                                map.put("order_type", "article");
                                map.put("product_id", contentId);
                                presenter.fetchSummary(activity, "pay", map, true);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.setOnClickListener(R.id.llAlipay, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                dialog.t();
                                startPay("alipay");
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
        niceDialog.j0(true);
        niceDialog.k0(true);
        niceDialog.i0(240);
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * Wraps article HTML in a page with a device-width viewport and images capped at the screen
     * width. It sets one font size on body, span, div and p with !important, so inline sizes in
     * the content are overridden. The size comes from the fontsize preference, or 17px when it is
     * empty.
     */
    private String wrapHtml(String htmlStr) {
        String str = "<html>" + "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                ".icon{width:25px;height:25px;position:relative;top:5px}" +
                "body{margin:0 15px;font-size: " + (StringUtils.isEmpty(PreferenceUtils.getString("fontsize")) ? "17" : PreferenceUtils.getString("fontsize")) + "px !important;" +
                "color: #1A1B1D;line-height: 180%;}" +
                "span{font-size: " + (StringUtils.isEmpty(PreferenceUtils.getString("fontsize")) ? "17" : PreferenceUtils.getString("fontsize")) + "px !important;}" +
                "div{font-size: " + (StringUtils.isEmpty(PreferenceUtils.getString("fontsize")) ? "17" : PreferenceUtils.getString("fontsize")) + "px !important;}" +
                "p{font-size: " + (StringUtils.isEmpty(PreferenceUtils.getString("fontsize")) ? "17" : PreferenceUtils.getString("fontsize")) + "px !important;}" +
                "</style>" +
                "</head>";
        str += "<body>" + htmlStr + "</body></html>";
        return str;
    }

    /**
     * Switches on the result code, not the request code. 8196 syncs state back from the full
     * comment list. 335876 opens the paywall. 335877 re-checks access. 8194 reloads the text at
     * the new font size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 8196:
                if (data != null) {
                    // The returned like and favourite flags replace the local ones; the like count
                    // changes only when a non-empty value comes back.
                    collected = data.getBooleanExtra("isCollect", false);
                    ivStar.setSelected(collected);

                    liked = data.getBooleanExtra("isZan", false);
                    txtZanNum.setSelected(liked);
                    ivSmallZan.setSelected(liked);
                    if (!StringUtils.isEmpty(data.getStringExtra("zanNum"))) {
                        txtZanNum.setText(data.getStringExtra("zanNum"));
                    }
                    txtAllCommentNum.setText("全部评论(" + data.getStringExtra("commentNum") + ")");
                    txtCommentNum.setText(data.getStringExtra("commentNum"));

                    // A returned comment_id removes the first inline comment with that id, if it
                    // is among the six shown.
                    String commentId = data.getStringExtra("comment_id");
                    if (!StringUtils.isEmpty(commentId)) {
                        for (int i = 0; i < commentList.size(); i++) {
                            if (commentId.equals(commentList.get(i).getComment_id())) {
                                commentList.remove(i);
                                commentAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                    // A returned new comment goes to the top and the list is trimmed back to six,
                    // as in showPrice.
                    if (data.getSerializableExtra("commentBean") != null) {
                        commentList.add(0, (CommentBean) data.getSerializableExtra("commentBean"));
                        if (commentList.size() > 6) {
                            txtCheckAllComment.setVisibility(View.VISIBLE);
                            commentList.subList(6, commentList.size()).clear();
                        } else {
                            txtCheckAllComment.setVisibility(View.GONE);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                    // The header follows the inline list size here, not the returned count.
                    if (commentList.size() == 0) {
                        //不显示
                        txtAllCommentNum.setVisibility(View.GONE);
                    } else {
                        //显示
                        txtAllCommentNum.setVisibility(View.VISIBLE);
                    }


                }
                break;
            // Shows the full content in the same way as is_pay 0 in showAvatar, keeping the
            // comment block tied to commentOpen.
            case 335876:
                //显示全文
                llBottom.setVisibility(View.GONE);
                webView1.setVisibility(View.GONE);
                llCard.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                if (commentOpen) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }
                break;
            case 335877://重新刷新页面
                // Re-asks whether the content is open after a return from another screen.
                presenter.requestData(activity, "group/check", "content", contentId, false);
                break;
            case 8194:
                //字号调节
                webView1.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView1, null, wrapHtml(content), "text/html", "utf-8", null);
                webView2.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView2, null, wrapHtml(content), "text/html", "utf-8", null);
                break;
        }
    }

    /**
     * Puts four spaces before each keyword: ["a", "b"] gives "    a    b", which follows the
     * "关键词:" prefix.
     */
    private String joinKeywords() {
        StringBuffer sb = new StringBuffer();
        for (String string : keywords) {
            sb.append("    ");
            sb.append(string);
        }
        return sb.toString();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != 256) {
            showCommentDialog();
        }
    }

    /**
     * The comment dialog still opens when recording is refused, so a comment can still be typed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showCommentDialog();
    }

    /**
     * Matches the close button: from H5, MainActivity is started before this screen finishes.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the current content view; views read before this point
        // are still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine if read-aloud was ever started.
        if (null != speechSynthesizer) {
            //销毁语音合成
            speechSynthesizer.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech pauses when the screen leaves the foreground; the speaking flag and the button
        // state are not changed here.
        if (speechSynthesizer != null) {
            speechSynthesizer.pauseSpeaking();
        }
    }

    /**
     * Reacts to synthesis events. Only completion changes state: finishing without an error clears
     * speaking, and an error is just logged.
     */
    class SpeechListener implements SynthesizerListener {

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                LogUtil.d("播放完成 ");
                speaking = false;

            } else if (error != null) {
                LogUtil.d(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onSpeakBegin() {
            LogUtil.d(" 开始播放 ");
        }

        @Override
        public void onSpeakPaused() {
            LogUtil.d(" 暂停播放 ");
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onSpeakResumed() {
            LogUtil.d(" 继续播放 ");
        }

    }

    /**
     * Strips the HTML before speaking. The first pattern removes every tag. The second also
     * removes tab and carriage-return characters anywhere. The third removes &nbsp; entities. If
     * nothing is left, no synthesizer is created and the field stays null.
     */
    private void startSpeaking(String str) {
        str = str.replaceAll("</?[^>]+>", "");
        str = str.replaceAll("<a>\\s*|\t|\r|\n</a>", "");//去除制表符、回车及<a>后的空白
        str = str.replaceAll("&nbsp;", "");
        if (StringUtils.isEmpty(str)) {
            return;
        }
        // 创建 SpeechSynthesizer 对象
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, null);
        // Cloud engine with voice vixf at speed 50 and volume 100, on a scale of 0 to 100.
        speechSynthesizer.setParameter("voice_name", "vixf");
        speechSynthesizer.setParameter("speed", "50");
        speechSynthesizer.setParameter("volume", "100");
        speechSynthesizer.setParameter("engine_type", "cloud");
        //开始合成
        speechSynthesizer.startSpeaking(str, new SpeechListener());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls the grant or deny callbacks above and
        // reruns the method marked with code 256.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the comment dialog at once when RECORD_AUDIO is held; otherwise it asks with code 256,
     * and this method runs again after a grant.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            showCommentDialog();
        } else {
            // 请求录音权限
            EasyPermissions.requestPermissions(this, "开启录音权限",
                    256, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Hides the share icon and removes the empty placeholder added in initView.
     */
    @Override
    public void hideLoading() {
        //隐藏
        ivRight.setVisibility(View.GONE);
        loadingView.removeView(R.layout.empty_view);
    }

    /**
     * Checks the order saved in outTradeNo and shows a long toast: success on onSuccess, failure
     * on either error path.
     */
    private void checkPayResult() {
        Map<String, String> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        ApiClient.getInstance().requestGet(activity, "pay_result", map, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                Toast.makeText(ArticleDetailActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(ArticleDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(ArticleDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Treats the response as a WeChat pay order. The trade number is kept only when present, so an
     * older one survives a response without it. Any parsed entity starts the pay request.
     */
    @Override
    public void showError2(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            PayEntity payEntity = JsonUtils.fromJson(response, PayEntity.class);
            if (payEntity != null) {
                if (payEntity.getOut_trade_no() != null) {
                    outTradeNo = payEntity.getOut_trade_no();
                }
                startWechatPay(payEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the PayReq from the order's content fields with the fixed package value "Sign=WXPay"
     * and sends it on a new thread. entity.getContent() must be non-null.
     */
    private void startWechatPay(final PayEntity entity) {
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp("WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = entity.getContent().getAppid();
                req.nonceStr = entity.getContent().getNoncestr();
                req.packageValue = "Sign=WXPay";
                req.partnerId = entity.getContent().getPartnerid();  // 商家ID
                req.prepayId = entity.getContent().getPrepayid();  // 预支付订单
                req.timeStamp = String.valueOf(entity.getContent().getTimestamp());
                req.sign = entity.getContent().getSign();
                wxApi.sendReq(req);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    /**
     * Posts the pay request for the given type. Errors are shown as messages. On success it opens
     * PayWebViewActivity with the trade number, url and content, using request code 0x1000 (4096).
     */
    private void startPay(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_type", "article");
        map.put("pay_type", type);
        map.put("product_id", contentId);
        ApiClient.getInstance().requestPost(activity, "pay", map, true, new HttpCallback() {
            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onSuccess(String response, String msg) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra("out_trade_no", jObject.optString("out_trade_no"));
                    intent.putExtra("url", jObject.optString("url"));
                    intent.putExtra("content", jObject.optString("content"));
                    startActivityForResult(intent, 0x1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Flips the favourite flag from its previous local value and updates the star; the result is
     * not read.
     */
    @Override
    public void showDetail(String result) {
        if (collected) {
            showMessage("取消收藏");
            collected = false;
        } else {
            showMessage("收藏成功");
            collected = true;
        }
        ivStar.setSelected(collected);
    }

    /**
     * Removes the comment at pendingDeleteIndex, if one is pending. It then lowers the shown count
     * by one, so "12" becomes 11. The header is hidden once the inline list is empty.
     */
    @Override
    public void showCompany(final String response) {
        showMessage("删除成功");
        if (pendingDeleteIndex != -1) {
            commentList.remove(pendingDeleteIndex);
            commentAdapter.notifyDataSetChanged();
            String commentNumText = txtCommentNum.getText().toString();
            if (!StringUtils.isEmpty(commentNumText)) {
                int commentNum = Integer.parseInt(commentNumText) - 1;

                if (commentList.size() == 0) {
                    txtAllCommentNum.setVisibility(View.GONE);
                }
                txtAllCommentNum.setText("全部评论(" + commentNum + ")");
                txtCommentNum.setText(commentNum + "");
            }
            pendingDeleteIndex = -1;
        }
    }
}
