/*
 * Shows one video article and handles every action on it: playback, likes, favourites, comments,
 * sharing and paid unlocking. initView reads the content id and sets up the lists and player, and
 * initListener then requests "getarticle". showAvatar parses the article JSON and fills the
 * player, metadata, album and recommended lists, up to six comments and the paywall card. Later
 * results arrive through ConsultView callbacks whose names differ from their jobs here:
 * showReporterName takes a like toggle, showDetail a favourite toggle, showPrice a posted comment,
 * showCompany a deletion and showError2 a WeChat order. contentId, commentList, isZan, isCollect
 * and deletePosition are the state these callbacks share.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.ActionCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.PayEntity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyGridLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;
import com.drabetro.imsilkroad.ui.consult.view.ConsultView;
import com.drabetro.imsilkroad.ui.information.bean.AlbumVideoBean;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.ui.information.bean.VideoBean;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StandardVideoController1;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.SpeechInputDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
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

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

/**
 * ConsultView supplies the response callbacks, ActionCallback the recordShare hook handed to
 * ShareBean, and PermissionCallbacks the results of the recording permission request.
 */
public class VideoDetailActivity extends BaseMvpActivity<ArticlePresenter> implements ConsultView, ActionCallback, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.txt_cate)
    TextView txtCate;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.rl_zhuanji)
    RelativeLayout rlZhuanji;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuiJian;
    @BindView(R.id.rv_zhuanji)
    RecyclerView rvZhuanji;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_zan_num)
    TextView txtZanNum;
    @BindView(R.id.iv_small_zan)
    ImageView ivSmallZan;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.txt_video_title)
    TextView txtVideoTitle;
    @BindView(R.id.txt_all_comment_num)
    TextView txtAllCommentNum;
    @BindView(R.id.txt_check_all_comment)
    TextView txtCheckAllComment;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.txt_kaitong_huiyuan)
    TextView txtKaiTongHuiYuan;
    @BindView(R.id.txt_video_huiyuan_Label)
    TextView txtVideoHuiYuanLabel;
    @BindView(R.id.iv_video_huiyuan)
    ImageView ivVideoHuiYuan;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_comment_num)
    TextView txtCommentNum;
    /**
     * Rebuilt for each article in showAvatar from contentId and playtime, and the cover thumbnail
     * is loaded into its thumb view.
     */
    private StandardVideoController1 administrator;
    /**
     * Set from the article's top-level "collect" flag, then flipped locally by showDetail and
     * overwritten by results from AllCommentActivity.
     */
    private boolean isCollect;
    private List<AlbumVideoBean> albumList;
    private BaseRecyclerAdapter<AlbumVideoBean> albumAdapter;
    private List<VideoBean> videoList;
    private BaseRecyclerAdapter<VideoBean> videoAdapter;
    private List<CommentBean> commentList;
    private BaseRecyclerAdapter<CommentBean> commentAdapter;
    /**
     * Key for every request on this screen; initView removes everything up to and including the
     * first underscore.
     */
    private String contentId;
    /**
     * Created in initView and used only for the "getarticle" request, so initView has to run
     * before initListener.
     */
    private Map<String, String> params;
    /**
     * Like state; showReporterName flips it locally instead of reading it from the response.
     */
    private boolean isZan;
    /**
     * Overlay inflated into loadingView in initView; hideLoading removes it again.
     */
    View loadingOverlay;
    private PlayerConfig playerConfig;
    private ShareBean shareBean;
    private SpeechInputDialog messageEditDialog;
    private ImmersionBar immersionBar;
    private IWXAPI api;
    private String authorText = "";
    /**
     * Copied from "is_pay"; 0 means no paywall, and any other value shows the paywall card and
     * hides the comment bar.
     */
    private int payStatus = 0;
    /**
     * When true, leaving through back or the left icon opens MainActivity first.
     */
    private boolean isH5;
    /**
     * Taken from comment.state; decides whether the comment bar shows once content is unlocked.
     */
    private boolean canComment = false;
    /**
     * Holds the most recent delete-confirmation builder so the dialog can be shown through the
     * activity.
     */
    CustomAlertDialogue.Builder alertBuilder;
    /**
     * -1 means no delete is pending; DeleteConfirmListener sets it and showCompany uses it, then
     * resets it.
     */
    int deletePosition = -1;
    /**
     * Raw article fields kept after showAvatar; only thumb is read again, as the share image.
     */
    private String video;
    private String thumb;
    private String title;
    private String playtime;
    /**
     * Order number from the last WeChat pay order; until showError2 stores one, checkPayResult
     * sends an empty value.
     */
    private String outTradeNo = "";

    /**
     * Asks the server for the result of the order in outTradeNo and reports it only as a toast; it
     * does not touch the paywall, so doEventBus pairs it with a separate "group/check" request.
     */
    private void checkPayResult() {
        Map<String,String> map = new HashMap<>();
        map.put("out_trade_no", outTradeNo);
        ApiClient.getInstance().requestGet(activity, "pay_result", map, false, new HttpCallback() {

            // Both failure paths show the same "payment failed" toast.
            @Override
            public void onFailure(String s) {
                Toast.makeText(VideoDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String s) {
                Toast.makeText(VideoDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String s, String s1) {
                Toast.makeText(VideoDetailActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });


    }
    /**
     * Payment sheet with two routes: WeChat sends a "pay" order through the presenter, whose order
     * JSON is then handled by showError2, and Alipay goes through payWithAlipay. The WeChat row
     * leaves the sheet open, while the Alipay row dismisses it first.
     */
    private void showPayDialog() {
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_pay);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                // The WeChat row is forced visible, whatever the layout's default is.
                holder.getView(R.id.layout_wecar).setVisibility(View.VISIBLE);
                holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.layout_wecar, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Order type "article" with the current contentId as the product; the true
                        // flag is passed through unchanged to the presenter.
                        Map<String, String> map = new HashMap<>();
                        map.put("pay_type", "wechat");
                        map.put("order_type", "article");
                        map.put("product_id", contentId);
                        presenter.fetchSummary(activity, "pay", map, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.layout_zhifubao, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();

                        payWithAlipay();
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
     * Posts an Alipay order and opens PayWebViewActivity with the returned out_trade_no, url and
     * content, using request code 0x1000. onActivityResult switches on the result code, not this
     * request code.
     */
    private void payWithAlipay() {
        Map<String,String> map = new HashMap<>();
        map.put("order_type", "article");
        map.put("pay_type", "alipay");
        map.put("product_id", contentId);
        ApiClient.getInstance().requestPost(activity, "pay", map, true, new HttpCallback() {
            @Override
            public void onFailure(String s) {
                showMessage(s);
            }

            @Override
            public void onError(String s) {
                showMessage(s);
            }

            @Override
            public void onSuccess(String s, String s1) {
                try {
                    // A response that is not valid JSON is only logged, so no page opens and no
                    // message is shown.
                    JSONObject jsonObject = new JSONObject(s);
                    intent = new Intent(activity, PayWebViewActivity.class);
                    intent.putExtra("out_trade_no", jsonObject.optString("out_trade_no"));
                    intent.putExtra("url", jsonObject.optString("url"));
                    intent.putExtra("content", jsonObject.optString("content"));
                    startActivityForResult(intent, 0x1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /**
     * Builds a new SpeechInputDialog on each call and replaces the field, so showPrice dismisses
     * only the latest one.
     */
    private void showCommentDialog() {
        messageEditDialog = new SpeechInputDialog(activity);
        messageEditDialog.setCanceledOnTouchOutside(true);
        messageEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
            }
        });
        // Cancelling hides the keyboard and then dismisses explicitly, so the dismiss listener
        // hides it a second time.
        messageEditDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
                messageEditDialog.dismiss();
            }
        });
        messageEditDialog.setConfirmListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Empty input keeps the dialog open with a prompt, and the click is still
                        // tracked before the early return.
                        if (StringUtils.isEmpty(messageEditDialog.getInputText())) {
                            ToastUtils.showToast(activity, "请输入评论内容");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        StringUtils.hideKeyboard(activity, v);
                        // The text is read after dismiss, so it relies on the dialog keeping its
                        // input once it is closed.
                        messageEditDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("content_id", contentId);
                        // appid "4" matches the value this screen passes to AllCommentActivity.
                        map.put("appid", "4");
                        map.put("content", messageEditDialog.getInputText());
                        presenter.fetchWithMap(activity, "comment/reply", map, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        messageEditDialog.show();
    }

    /**
     * EasyPermissions calls this method again after request 0x100 is granted, and that grant
     * reopens the comment dialog through the first branch.
     */
    @AfterPermissionGranted(0x100)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.RECORD_AUDIO)) {
            //有权限
            showCommentDialog();
        } else {
            //没有权限，现在去申请
            EasyPermissions.requestPermissions(this, "开启录音权限", 0x100, android.Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);
    }

    /**
     * First network load. It depends on initView having set contentId and params and on initView2
     * having created the presenter.
     */
    @Override
    protected void initListener() {
        params.put("contentid", contentId);
        presenter.fetchAndRefresh(activity, "getarticle", params, false);

    }

    /**
     * Parses the full article response. Only JSONException is caught, and loadingView.showContent
     * runs afterwards even when parsing failed.
     */
    @Override
    public void showAvatar(String imageUrl) {
        try {
            JSONObject jsonObject = new JSONObject(imageUrl);
            // optJSONObject returns null when "videotape" is absent, so every read below assumes
            // that object is present.
            JSONObject jsonDetail = jsonObject.optJSONObject("videotape");
            video = jsonDetail.optString("video");
            thumb = jsonDetail.optString("thumb");
            title = jsonDetail.optString("title");
            ijkVideoView.setTitle(title);
            playtime = jsonDetail.optString("playtime");
            // A new controller is built for each article, so the thumbnail must be loaded into it
            // before it is attached to the player.
            administrator=new StandardVideoController1(this,contentId,playtime);
            Glide.with(activity).load(thumb).into(administrator.getThumb());

            ijkVideoView.setUrl(video);
            ijkVideoView.setVideoController(administrator);
            txtVideoTitle.setText(title);
            // Both checks are needed because optJSONObject would return null for a category
            // without an object value.
            if (jsonDetail.has("category")) {
                if (jsonDetail.optJSONObject("category").has("name")) {
                    txtCate.setText(jsonDetail.optJSONObject("category").optString("name"));
                }
            }
            txtTime.setText(jsonDetail.optString("published"));
            // When both author and editor are set, the editor line wins because it is assigned
            // second, e.g. author "A", editor "B" gives "编辑：B".
            if (!StringUtils.isEmpty(jsonDetail.optString("author"))) {
                authorText = "记者：" + jsonDetail.optString("author");
            }
            if (!StringUtils.isEmpty(jsonDetail.optString("editor"))) {
                authorText = "编辑：" + jsonDetail.optString("editor");
            }
            if (StringUtils.isEmpty(authorText)) {
                txtAuthor.setVisibility(View.GONE);
            } else {
                txtAuthor.setVisibility(View.VISIBLE);
                txtAuthor.setText(authorText);
            }
            // The favourite flag comes from the top level, but the like data sits inside
            // videotape.
            isCollect = jsonObject.optBoolean("collect");
            ivStar.setSelected(isCollect);
            // optJSONObject returns null when "like" is absent, so the count and isdigg reads
            // assume the object is present.
            JSONObject jsonLike = jsonDetail.optJSONObject("like");
            txtZanNum.setText(jsonLike.optString("count"));
            isZan = jsonLike.optBoolean("isdigg");
            txtZanNum.setSelected(isZan);
            ivSmallZan.setSelected(isZan);
            txtDesc.setText(jsonDetail.optString("description"));
            // The album section shows only for a non-empty array; otherwise albumList keeps its
            // earlier contents and the section is hidden.
            if (jsonObject.has("album")) {
                if (jsonObject.optJSONArray("album").length() > 0) {
                    rlZhuanji.setVisibility(View.VISIBLE);
                    // Replaces the list object, so the adapters must be rebuilt afterwards, which
                    // setupRecyclerViews does.
                    albumList = JsonUtils.fromJsonArray(jsonObject.optString("album"), AlbumVideoBean.class);
                } else {
                    rlZhuanji.setVisibility(View.GONE);
                }

            } else {
                rlZhuanji.setVisibility(View.GONE);
            }
            if (jsonObject.has("read")) {
                if (jsonObject.optJSONArray("read").length() > 0) {
                    rlTuiJian.setVisibility(View.VISIBLE);
                    videoList = JsonUtils.fromJsonArray(jsonObject.optString("read"), VideoBean.class);
                } else {
                    rlTuiJian.setVisibility(View.GONE);
                }

            } else {
                rlTuiJian.setVisibility(View.GONE);
            }

            // Called on every article load, so both adapters are created again around the current
            // albumList and videoList.
            setupRecyclerViews();
            // optJSONObject returns null when "comment" is absent, so the comment reads below
            // assume the object is present.
            JSONObject jsonComment = jsonObject.optJSONObject("comment");
            if (jsonComment.optBoolean("state")) {
                canComment = true;
            } else {
                canComment = false;
            }

            // The total header hides when commentnum is missing or 0; e.g. commentnum 3 shows it.
            if (!jsonComment.has("commentnum")) {
                txtAllCommentNum.setVisibility(View.GONE);
            } else {
                if (jsonComment.optInt("commentnum") == 0) {
                    txtAllCommentNum.setVisibility(View.GONE);
                } else {
                    txtAllCommentNum.setVisibility(View.VISIBLE);
                }

            }
            // The text is set even when the header is hidden; a missing count gives "全部评论()".
            txtAllCommentNum.setText("全部评论(" + jsonComment.optString("commentnum") + ")");
            txtCommentNum.setText(jsonComment.optString("commentnum"));

            // Six comments fit on this page; e.g. commentnum 7 shows the "see all" link, and 6
            // hides it.
            if (jsonComment.optInt("commentnum") > 6) {
                txtCheckAllComment.setVisibility(View.VISIBLE);
            } else {
                txtCheckAllComment.setVisibility(View.GONE);
            }
            // Replaces commentList with the server's comments before refreshComments binds or
            // notifies the adapter.
            commentList = JsonUtils.fromJsonArray(jsonComment.optString("comment"), CommentBean.class);
            refreshComments();
            JSONObject jsonDetailPrice = jsonDetail;
            jsonDetailPrice.optDouble("price");
            // The price prints as a double, e.g. 9.9 gives "合计：9.9元" and 10 gives "合计：10.0元".
            txtPrice.setText("合计：" + jsonDetailPrice.optDouble("price") + "元");
            payStatus = jsonDetailPrice.optInt("is_pay");
            // Paywall state: with 0 the card, badge and join link hide and the comment bar follows
            // canComment; with any other value the paywall shows and commenting is hidden.
            if (payStatus == 0) {
                ll_card.setVisibility(View.GONE);
                ivVideoHuiYuan.setVisibility(View.GONE);
                txtVideoHuiYuanLabel.setVisibility(View.GONE);
                txtKaiTongHuiYuan.setVisibility(View.GONE);
                if (canComment) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }

            } else {
                ll_card.setVisibility(View.VISIBLE);
                ivVideoHuiYuan.setVisibility(View.VISIBLE);
                txtVideoHuiYuanLabel.setVisibility(View.VISIBLE);
                txtKaiTongHuiYuan.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Leaves the empty state that initView set.
        loadingView.showContent();
    }

    /**
     * Builds the album (horizontal) and recommended (two-column grid) adapters. Tapping an item
     * opens another VideoDetailActivity on top of this one, with the album using getContentid and
     * the recommended list using getId.
     */
    private void setupRecyclerViews() {
        albumAdapter = new BaseRecyclerAdapter<AlbumVideoBean>(activity, albumList, R.layout.item_zhuanji) {
            @Override
            public void convert(BaseRecyclerHolder holder, AlbumVideoBean item, int position, boolean isScrolling) {
                // Only the last album card gets a right margin; e.g. with 3 items, position 2 gets
                // 15 on both sides and positions 0 and 1 get 15 on the left only.
                if (position == albumList.size() - 1) {
                    holder.setMargins2(R.id.ll_video, activity, (int) (15), 0, (int) (15), 0);
                } else {
                    holder.setMargins2(R.id.ll_video, activity, (int) (15), 0, 0, 0);
                }
                holder.setFrescoImage(R.id.img_thumb, item.getThumb());
                holder.setText2(R.id.txt_time, item.getPlaytime());
                holder.setText2(R.id.txt_title, item.getTitle());
            }
        };
        rvZhuanji.setAdapter(albumAdapter);

        albumAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtra("contentid", albumList.get(position).getContentid());
                startActivity(intent);
            }

        });

        videoAdapter = new BaseRecyclerAdapter<VideoBean>(activity, videoList, R.layout.item_video_tuijian) {
            @Override
            public void convert(BaseRecyclerHolder holder, VideoBean item, int position, boolean isScrolling) {
                holder.setFrescoImage(R.id.img_thumb, item.getThumb());
                holder.setText2(R.id.txt_time, item.getPlaytime());
                holder.setText2(R.id.txt_title, item.getTitle());
            }
        };
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtra("contentid", videoList.get(position).getId());
                startActivity(intent);
            }

        });
    }

    /**
     * The adapter is built only on the first call, around the commentList reference current at
     * that moment; later calls only notify it.
     */
    private void refreshComments() {
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this,activity,commentList, R.layout.item_comment);
            rvComment.setAdapter(commentAdapter);

        } else {
            commentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Like toggle result: the argument is the new like count, which is set as text, while the
     * selected state and toast come from flipping the local isZan.
     */
    @Override
    public void showReporterName(String reporterName) {
        if (isZan) {
            isZan = false;
            txtZanNum.setSelected(false);
            ivSmallZan.setSelected(false);
            showMessage("取消点赞");
        } else {
            isZan = true;
            txtZanNum.setSelected(true);
            ivSmallZan.setSelected(true);
            showMessage("点赞成功");
        }
        txtZanNum.setText(reporterName);

    }

    /**
     * 初始化组件
     */
    @Override
    protected void initView() {
        // Status bar styling plus a fullscreen window flag; hideLoading and onConfigurationChanged
        // reapply the bar style.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarColor(R.color.colorBar);
        immersionBar.statusBarDarkFont(false, 1.0f);
        immersionBar.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "contentid" extra is required, because contains is called on it at once.
        contentId = getIntent().getStringExtra("contentid");

        isH5 = getIntent().getBooleanExtra("isH5", false);
        // Only the first underscore counts, e.g. "v_123" becomes "123" and "a_b_c" becomes "b_c".
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        params = new HashMap<>();
        // The empty state stays until showAvatar calls showContent.
        loadingView.showEmpty();

        // The overlay's spinner and text are hidden, so only its background shows until
        // hideLoading removes it.
        loadingOverlay = loadingView.getOrInflateView(R.layout.view_liveroom_loading_overlay);
        if (loadingOverlay != null) {
            loadingOverlay.findViewById(R.id.loading_progress).setVisibility(View.GONE);
            loadingOverlay.findViewById(R.id.loading_text).setVisibility(View.GONE);
        }
        //播放器配置

        playerConfig = new PlayerConfig.Builder()
                .enableCache()
                .autoRotate()
                .addToPlayerManager()
                .savingProgress() //保存播放进度
                .build();
        // Caching, auto-rotation, registration with the player manager and saved playback progress
        // all come from this config.
        ijkVideoView.setPlayerConfig(playerConfig);

        // Starts the lists empty so code that reads them before the first response does not hit
        // null.
        albumList = new ArrayList<>();
        videoList = new ArrayList<>();
        commentList = new ArrayList<>();

        // Nested scrolling is off for all three lists, so they scroll with the page rather than on
        // their own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        // Grid spacing of 20 between the two recommended columns, without outer edge spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvZhuanji.setNestedScrollingEnabled(false);
        rvZhuanji.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * 运行时权限授予-允许成功
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request codes other than 256 (0x100) open the dialog here; a grant for 0x100
        // reaches it through the @AfterPermissionGranted method instead.
        if (requestCode != 256) {
            showCommentDialog();
        }
    }

    @Override
    protected void initView2() {
        // The presenter is created here, and initListener needs it already set.
        presenter = new ArticlePresenter();
    }

    @Override
    public void showMessage5(String message) {

    }

    /**
     * After the base handling, the message is read as JSON: is_view true hides both the paywall
     * and the comment bar, and false shows both. A message that is not JSON is only logged.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optBoolean("is_view")) {
                ll_card.setVisibility(View.GONE);
                ivVideoHuiYuan.setVisibility(View.GONE);
                txtVideoHuiYuanLabel.setVisibility(View.GONE);
                txtKaiTongHuiYuan.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);

            } else {
                ll_card.setVisibility(View.VISIBLE);
                ivVideoHuiYuan.setVisibility(View.VISIBLE);
                txtVideoHuiYuanLabel.setVisibility(View.VISIBLE);
                txtKaiTongHuiYuan.setVisibility(View.VISIBLE);
                llComment.setVisibility(View.VISIBLE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTips(String tips) {

    }

    /**
     * Handles a deleted comment. Nothing changes in the list unless deletePosition was set by
     * DeleteConfirmListener, and the slot is reset afterwards.
     */
    @Override
    public void showCompany(String message) {
        showMessage("删除成功");
        if (deletePosition != -1) {
            commentList.remove(deletePosition);
            commentAdapter.notifyDataSetChanged();
            // The count is read back from the screen, so txtCommentNum must hold an integer, e.g.
            // "5" becomes 4 in both labels.
            String commentNumText = txtCommentNum.getText().toString();
            if (!StringUtils.isEmpty(commentNumText)) {
                int commentNum = Integer.parseInt(commentNumText) - 1;
                txtAllCommentNum.setText("全部评论(" + commentNum + ")");
                txtCommentNum.setText(commentNum+"");
            }
            deletePosition = -1;
        }

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A single handler dispatches on view id, and every path ends with the tracking call below
        // the switch.
        switch (v.getId()) {
            case R.id.iv_right:
                showShareDialog();
                break;
            case R.id.iv_small_zan:
            case R.id.txt_zan_num:
                // Like toggle; the result updates the count and state in showReporterName.
                presenter.fetchByContentId(activity, "digg", contentId, false);
                break;
            case R.id.iv_star:
                presenter.fetchById(activity, "collectcontent", contentId, false);
                break;
            case R.id.iv_left:
                // The left icon closes the screen, first opening MainActivity when the page was
                // reached with isH5 set.
                if (isH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.txt_comment:
                // The comment dialog opens only through the recording permission check.
                requestPermission();
                break;
            case R.id.txt_check_all_comment:
            case R.id.txt_comment_num:
                // Passes the current like, favourite and count state; onActivityResult reads the
                // same keys back under result code 0x2004.
                intent = new Intent(activity, AllCommentActivity.class);
                intent.putExtra("contentid", contentId);
                intent.putExtra("appid","4");
                intent.putExtra("isCollect", isCollect);
                intent.putExtra("canComment", canComment);
                intent.putExtra("isZan", isZan);
                intent.putExtra("commentNum", txtCommentNum.getText().toString());
                intent.putExtra("zanNum", txtZanNum.getText().toString());
                startActivityForResult(intent, 4096);
                break;
            case R.id.txt_kaitong_huiyuan:
            case R.id.btn_extra:
                // The membership page uses request code 0x1000, the same code as the Alipay page.
                intent = new Intent(new Intent(activity, MembershipCenterActivity.class));
                startActivityForResult(intent, 0x1000);

                break;
            case R.id.btn_bottom:
                // Opens the payment sheet for this article.
                showPayDialog();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void doEventBus(MessageEvent msg) {
        // Event code 10015 triggers a payment result check and a content access recheck; every
        // event is still passed to the base class.
        if (msg.getCode() == 10015) {
            checkPayResult();
            presenter.requestData(activity, "group/check", "content", contentId, false);
        }
        super.doEventBus(msg);
    }

    /**
     * A new ShareBean is built on each open from the current title, description and thumbnail,
     * with this activity as the callback whose recordShare logs the share.
     */
    private void showShareDialog() {
        shareBean = new ShareBean();
        shareBean.setTitle(txtVideoTitle.getText().toString());
        shareBean.setDesc(txtDesc.getText().toString());
        shareBean.setLogo(R.mipmap.logo_circle);
        shareBean.setImage(thumb);
        shareBean.setBool(true);
        shareBean.setCallBack(this);
        // The share link carries the stripped contentId as its query value.
        shareBean.setUrl("https://share.example/mobile/sharevideo?contentid=" + contentId);
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_share);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView txtCollect = (TextView) holder.getView(R.id.txt_collect);
                // The favourite entry mirrors isCollect when the sheet opens and sends the same
                // "collectcontent" toggle as the star icon.
                txtCollect.setSelected(isCollect);
                holder.setOnClickListener(R.id.share_wx, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A new ShareListener is made for each target and is not kept; each share
                        // button closes the sheet afterwards.
                        new ShareListener(VideoDetailActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.share_wxcircle, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(VideoDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.share_qq, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(VideoDetailActivity.this, SHARE_MEDIA.QQ, shareBean);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.share_weibo, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(VideoDetailActivity.this, SHARE_MEDIA.SINA, shareBean);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.share_qqzone, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        new ShareListener(VideoDetailActivity.this, SHARE_MEDIA.QZONE, shareBean);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_collect, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        presenter.fetchById(activity, "collectcontent", contentId, false);
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.txt_cancel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        dialog.dismiss();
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
     * The comment dialog opens even when recording permission is denied.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //权限没有授予
        showCommentDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passing the result to EasyPermissions is what drives the granted and denied callbacks
        // and the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Logs a share on the server; every response is ignored. The local params map shadows the
     * field.
     */
    @Override
    public void recordShare() {

        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "sharecontent", params, false, new HttpCallback() {

            @Override
            public void onFailure(String s) {
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(String message, String s1) {
            }
        });
    }

    /**
     * Handles a posted comment: it updates both counts from cmt_sum, puts the new comment first
     * and keeps six at most. commentAdapter must already exist, which holds once showAvatar has
     * run.
     */
    @Override
    public void showPrice(String response) {
        if (messageEditDialog != null) {
            messageEditDialog.dismiss();
        }

        showMessage("评论成功");
        try {
            JSONObject jsonObject = new JSONObject(response);
            txtAllCommentNum.setText("全部评论(" + jsonObject.optString("cmt_sum") + ")");
            txtCommentNum.setText(jsonObject.optString("cmt_sum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole response is also parsed as the new CommentBean.
        commentList.add(0, JsonUtils.fromJson(response, CommentBean.class));
        // Trimming keeps the first six, e.g. 6 items plus a new one gives 7, index 6 is cleared
        // and "see all" shows.
        if (commentList.size() > 6) {
            txtCheckAllComment.setVisibility(View.VISIBLE);
            commentList.subList(6, commentList.size()).clear();
        } else {
            txtCheckAllComment.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Switches on the result code, not the request code: 0x52005 rechecks access, 0x2004 syncs
     * state from AllCommentActivity and 0x52004 drops the paywall.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0x52005:
                presenter.requestData(activity, "group/check", "content", contentId, false);
                break;
            case 0x2004:
                if (data != null) {
                    isCollect = data.getBooleanExtra("isCollect", false);
                    ivStar.setSelected(isCollect);
                    isZan = data.getBooleanExtra("isZan", false);
                    txtZanNum.setSelected(isZan);
                    ivSmallZan.setSelected(isZan);
                    // A returned like count replaces the text only when it is not empty; the flags
                    // are always overwritten, defaulting to false.
                    if (!StringUtils.isEmpty(data.getStringExtra("zanNum"))) {
                        txtZanNum.setText(data.getStringExtra("zanNum"));
                    }
                    txtAllCommentNum.setText("全部评论(" + data.getStringExtra("commentNum") + ")");
                    txtCommentNum.setText(data.getStringExtra("commentNum"));
                    String comment_id = data.getStringExtra("comment_id");
                    if (!StringUtils.isEmpty(comment_id)) {
                        // Only the first comment with a matching id is removed.
                        for (int i = 0; i < commentList.size(); i++) {
                            if (comment_id.equals(commentList.get(i).getComment_id())) {
                                commentList.remove(i);
                                commentAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    // A comment returned from the full list is placed first and the list is
                    // trimmed to six, as in showPrice.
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
                }
                break;
            case 0x52004:
                ll_card.setVisibility(View.GONE);
                ivVideoHuiYuan.setVisibility(View.GONE);
                txtVideoHuiYuanLabel.setVisibility(View.GONE);
                txtKaiTongHuiYuan.setVisibility(View.GONE);
                // The comment bar follows canComment, as in the is_pay 0 branch of showAvatar.
                if (canComment) {
                    llComment.setVisibility(View.VISIBLE);
                } else {
                    llComment.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen and forces portrait, and only a second back leaves the
        // screen.
        if (ijkVideoView.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ijkVideoView.stopFullScreen();
        } else {
            if (isH5) {
                intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
            }
            super.onBackPressed();
        }

    }

    /**
     * Builds a WeChat PayReq from the order's content fields, with the fixed package value
     * "Sign=WXPay", and sends it from a new thread.
     */
    private void payWithWechat(PayEntity entity) {
        api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = entity.getContent().getAppid();
                req.nonceStr = entity.getContent().getNoncestr();
                req.packageValue = "Sign=WXPay";
                req.partnerId = entity.getContent().getPartnerid();
                req.prepayId = entity.getContent().getPrepayid();
                // PayReq takes the timestamp as a string.
                req.timeStamp = String.valueOf(entity.getContent().getTimestamp());
                req.sign = entity.getContent().getSign();
                api.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles a WeChat pay order: the message must parse as a JSON object before it is mapped to
     * PayEntity, and outTradeNo changes only when the order has one, so an earlier number would
     * stay.
     */
    @Override
    public void showError2(String message) {
        try {
            new JSONObject(message);
            PayEntity entity = JsonUtils.fromJson(message, PayEntity.class);
            if (entity != null) {
                if (entity.getOut_trade_no() != null) {
                    outTradeNo = entity.getOut_trade_no();
                }
                payWithWechat(entity);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 生命周期
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放视频播放器
        if (ijkVideoView != null) {
            // Frees the player when the screen is destroyed; the null check covers views that were
            // never bound.
            ijkVideoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ijkVideoView != null) {
            // Playback pauses and resumes with the activity.
            ijkVideoView.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (ijkVideoView != null) {
            ijkVideoView.resume();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations apply the same light-font bar style again after the rotation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            immersionBar.statusBarColor(R.color.colorBar);
            immersionBar.statusBarDarkFont(false, 1.0f);
            immersionBar.init();
        } else { //横屏
            immersionBar.statusBarColor(R.color.colorBar);
            immersionBar.statusBarDarkFont(false, 1.0f);
            immersionBar.init();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Favourite toggle result: the response text is not read, and the state is flipped locally
     * with a matching toast.
     */
    @Override
    public void showDetail(String message) {
        if (isCollect) {
            showMessage("取消收藏");
            isCollect = false;
        } else {
            showMessage("收藏成功");
            isCollect = true;
        }
        ivStar.setSelected(isCollect);
    }

    /**
     * Hides the share icon, switches to a dark status font, shows a close icon and removes the
     * overlay added in initView.
     */
    @Override
    public void hideLoading() {
        ivRight.setVisibility(View.GONE);
        immersionBar.statusBarColor(R.color.colorBar);
        immersionBar.statusBarDarkFont(true, 1.0f);
        immersionBar.init();
        ivLeft.setImageResource(R.mipmap.iv_close);
        loadingView.hideView(R.layout.view_liveroom_loading_overlay);
    }

    /**
     * Keeps the outer activity so delete clicks can reach its presenter, deletePosition and
     * window.
     */
    class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {
        final VideoDetailActivity activity;

        CommentAdapter(VideoDetailActivity activity, Context context, List<CommentBean> list, int i) {
            super(context, list, i);
            this.activity = activity;
        }

        @Override
        public void convert(BaseRecyclerHolder holder, CommentBean t, int position, boolean b) {
            holder.setImageWithPlaceholder(R.id.img_head, t.getPassport().getImg_url(), true, 2131493053);
            holder.setText2(R.id.txt_nickname, t.getPassport().getNickname());
            holder.setText2(R.id.txt_content, t.getContent());
            // create_time is in seconds; multiplying by 1000L gives milliseconds as a long, so
            // large second counts such as 1,700,000,000 do not overflow int.
            holder.setText2(R.id.txt_time, DateUtils.format(DateUtils.toDate(t.getCreate_time() * 1000L)));
            // The delete icon shows only for the user's own comments (is_self == 1).
            holder.setVisible(R.id.iv_delete, t.getPassport().getIs_self() == 1);
            // The position is captured at bind time and later becomes deletePosition.
            holder.setOnClickListener2(R.id.iv_delete, new CommentDeleteClickListener(CommentAdapter.this, position, t));

        }
    }

    /**
     * Opens a confirmation dialog for one comment; its confirm listener is DeleteConfirmListener,
     * and the other listener only closes the dialog.
     */
    class CommentDeleteClickListener implements View.OnClickListener {
        final CommentAdapter adapter;
        final int position;
        final CommentBean comment;

        CommentDeleteClickListener(CommentAdapter adapter, int position, CommentBean comment) {
            this.adapter = adapter;
            this.position = position;
            this.comment = comment;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(adapter.activity.activity);
            builder.Y(CustomAlertDialogue.o.DIALOGUE);
            builder.Z("提示");
            builder.M("确定要删除评论吗？");
            builder.V("确定");
            builder.O("取消");
            builder.K(10);
            builder.X(0.85f);
            builder.W(16f);
            builder.U(2131034162);
            builder.P(16f);
            builder.N(2131034178);
            builder.S(new DeleteConfirmListener(CommentDeleteClickListener.this));
            builder.R(new CustomAlertDialogue.m() {
                        @Override
                        public void a(View v, Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
            // The dialog is attached to the activity's decor view.
            builder.L(adapter.activity.getWindow().getDecorView());
            builder.a();
            // The builder is stored on the activity before showing it.
            adapter.activity.alertBuilder = builder;
            adapter.activity.alertBuilder.a0();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 删除确认
     */
    class DeleteConfirmListener implements CustomAlertDialogue.n {
        /**
         * Confirming stores the comment's bound position as deletePosition and then sends
         * "comment/delete" with its id, so showCompany can remove that row when the delete
         * succeeds.
         */
        final CommentDeleteClickListener listener;

        DeleteConfirmListener(CommentDeleteClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void a(View v, Dialog dialog) {
            dialog.dismiss();
            // This assignment must come before the request, since showCompany reads deletePosition
            // once the delete succeeds.
            listener.adapter.activity.deletePosition = listener.position;
            ((ArticlePresenter) listener.adapter.activity.presenter).fetchDetailById(listener.adapter.activity.activity, "comment/delete", listener.comment.getComment_id(), false);

        }
    }
}
