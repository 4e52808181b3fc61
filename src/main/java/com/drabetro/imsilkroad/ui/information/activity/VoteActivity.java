/*
 * Shows a vote page for one content id: a WebView loads the mobile vote page, and a separate
 * getarticle request fills in the comment settings and the latest comments shown beneath it.
 * initListener reads contentId, which only initView sets from the launch intent. Posting a comment
 * runs from the comment prompt through an audio-permission check and a speech-capable input dialog
 * to submitComment, which puts the new comment first and trims the list back to six. Deleting runs
 * from a row's delete button through a confirmation dialog to deleteComment, and deletePosition
 * carries the row index between those two steps.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.drabetro.imsilkroad.widgets.SpeechInputDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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
 * Implements the EasyPermissions callbacks so that the result of the audio request in
 * requestPermission, forwarded by onRequestPermissionsResult, lands in onPermissionsGranted or
 * onPermissionsDenied.
 */
public class VoteActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private ImmersionBar immersionBar;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * 评论数量
     */
    @BindView(R.id.txt_all_comment_num)
    TextView txtAllCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.txt_check_all_comment)
    TextView txtCheckAllComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.txt_comment_num)
    TextView txtCommentNum;
    @BindView(R.id.txt_comment)
    TextView txtComment;

    /**
     * Article id sent in every request and placed in the page URL; initView keeps only the part
     * after the first underscore of the intent extra, e.g. "vote_123" becomes "123".
     */
    private String contentId;
    /**
     * Backing list for the comment rows; submitComment keeps it at six entries or fewer, while
     * initListener swaps in whatever list the server returns.
     */
    private List<CommentBean> comments;
    private BaseRecyclerAdapter<CommentBean> commentAdapter;
    /**
     * Taken from comment.state in the article response, read when the page finishes loading to
     * show or hide the comment bar, and passed on to the all-comments screen as canComment.
     */
    private boolean commentEnabled;
    /**
     * Replaced by a fresh dialog on every showCommentDialog call; submitComment reads its text and
     * dismisses it on success.
     */
    private SpeechInputDialog inputDialog;
    /**
     * Holds the builder of the most recent delete confirmation, set by CommentClickListener just
     * before the dialog is shown.
     */
    CustomAlertDialogue.Builder alertBuilder;
    /**
     * Row index of the comment awaiting deletion, or -1 when there is none; ConfirmDeleteListener
     * sets it before calling deleteComment, and a successful delete resets it.
     */
    int deletePosition = -1;

    /**
     * Posts the typed text to comment/reply under appid 8; on success the response data is read
     * twice, once as JSON for the new total cmt_sum and once as the CommentBean to insert.
     */
    private void submitComment() {
        Map<String, String> map = new HashMap<>();
        map.put("content_id", contentId);
        map.put("appid", "8");
        map.put("content", inputDialog.getInputText());
        ApiClient.getInstance().requestPost(activity, "comment/reply", map, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                showMessage("评论成功");
                // A first comment must make the header visible, since it is hidden while the total
                // is zero.
                txtAllCommentNum.setVisibility(View.VISIBLE);
                try {
                    JSONObject object = new JSONObject(data);
                    txtAllCommentNum.setText("全部评论(" + object.optString("cmt_sum") + ")");
                    txtCommentNum.setText(object.optString("cmt_sum"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Newest first: the new comment goes in at index 0 and pushes the others down.
                comments.add(0, JsonUtils.fromJson(data, CommentBean.class));
                // Keeps six rows: with six shown and one added, size 7 clears index 6 (the oldest)
                // and reveals the view-all link.
                if (comments.size() > 6) {
                    txtCheckAllComment.setVisibility(View.VISIBLE);
                    comments.subList(6, comments.size()).clear();
                } else {
                    txtCheckAllComment.setVisibility(View.GONE);
                }
                refreshComments();
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Asks the server to delete comment id; the local list and counts change only on success and
     * only when deletePosition holds a row, otherwise just the toast appears.
     */
    final void deleteComment(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getInstance().requestPost(activity, "comment/delete", map, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                showMessage("删除成功");
                if (deletePosition != -1) {
                    comments.remove(deletePosition);
                    commentAdapter.notifyDataSetChanged();
                    // The new total comes from the count on screen rather than from the response,
                    // e.g. 5 becomes 4; the text must be a plain integer or parseInt throws.
                    int num = Integer.parseInt(txtCommentNum.getText().toString()) - 1;
                    if (comments.size() == 0) {
                        txtAllCommentNum.setVisibility(View.GONE);
                    }
                    // Header and bottom count are updated together, so both keep showing the same
                    // total.
                    txtAllCommentNum.setText("全部评论(" + num + ")");
                    txtCommentNum.setText("" + num);
                    deletePosition = -1;
                }
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Builds a new speech input dialog each time; both dismiss and cancel hide the keyboard, so
     * the soft keyboard does not stay up after the dialog closes.
     */
    private void showCommentDialog() {
        inputDialog = new SpeechInputDialog(activity);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StringUtils.hideKeyboard(activity, txtComment);
            }
        });
        inputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                StringUtils.hideKeyboard(activity, txtComment);
                inputDialog.dismiss();
            }
        });
        inputDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a toast; the click is still reported
                // to analytics before returning.
                if (StringUtils.isEmpty(inputDialog.getInputText())) {
                    ToastUtils.showToast(activity, "请输入评论内容");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                StringUtils.hideKeyboard(activity, v);
                // The dialog is closed before the request starts; submitComment still reads the
                // text from inputDialog afterwards.
                inputDialog.dismiss();
                submitComment();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inputDialog.show();
    }

    /**
     * Creates the adapter and attaches it on first use; after that it only notifies, so the
     * adapter stays on the list object it was built with.
     */
    private void refreshComments() {
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, activity, comments, R.layout.item_vote_comment);
            rvComment.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, "android.permission.RECORD_AUDIO")) {
            showCommentDialog();
        } else {
            EasyPermissions.requestPermissions(this, "开启录音权限", 256, "android.permission.RECORD_AUDIO");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode != 256) {
            showCommentDialog();
        }
    }

    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_vote);
    }

    @Override
    protected void initListener() {
        Map<String, String> map = new HashMap<>();
        map.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "getarticle", map, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                try {
                    JSONObject object = new JSONObject(data);
                    // The response must hold a comment object, because the following lines read it
                    // without a null check.
                    JSONObject comment = object.optJSONObject("comment");
                    if (comment.optBoolean("state")) {
                        commentEnabled = true;
                    } else {
                        commentEnabled = false;
                    }
                    // Header shows only for a present, nonzero commentnum; e.g. 0 or a missing key
                    // hides it.
                    if (comment.has("commentnum") && comment.optInt("commentnum") != 0) {
                        txtAllCommentNum.setVisibility(View.VISIBLE);
                    } else {
                        txtAllCommentNum.setVisibility(View.GONE);
                    }
                    txtAllCommentNum.setText("全部评论(" + comment.optString("commentnum") + ")");
                    txtCommentNum.setText(comment.optString("commentnum"));
                    // A total above six means some comments are not listed here, so the view-all
                    // link appears; e.g. 7 shows it, 6 hides it.
                    if (comment.optInt("commentnum") > 6) {
                        txtCheckAllComment.setVisibility(View.VISIBLE);
                    } else {
                        txtCheckAllComment.setVisibility(View.GONE);
                    }
                    // Replaces the list object rather than refilling it; refreshComments then
                    // builds the adapter on this new list if none exists yet.
                    comments = JsonUtils.fromJsonArray(comment.optString("comment"), CommentBean.class);
                    refreshComments();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void initView() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.keyboardEnable(true);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true, 0.0F);
        immersionBar.init();
        contentId = getIntent().getStringExtra("contentid");
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        loadingView.showLoading();

        //设置头的高度及位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        // Header height is 44dp plus the status bar height, because the transparent status bar
        // lets content draw beneath it.
        layoutParams.height = ColorUtils.dip2px(activity, 44.0F) + ImmersionBar.getStatusBarHeight(activity);
        rlTop.setLayoutParams(layoutParams);

        // Starts empty so submitComment has a list to add to even before the article request
        // returns.
        comments = new ArrayList<>();

        // Nested scrolling is off so the comment list moves with the enclosing MyScrollView
        // instead of scrolling on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Fade distance is 147dp minus the header height; alpha below is the share of it
                // scrolled, e.g. halfway gives 0.5 and the full distance gives 1.
                int alphaHeight = ColorUtils.dip2px(activity, 147.0F) - layoutParams.height;
                float alpha = scrollY * 1.0f / alphaHeight;
                // Past the fade distance the header becomes opaque white and the icon and title
                // switch to their scrolled look.
                if (scrollY >= alphaHeight) {
                    //白色
                    ivLeft.setImageResource(2131493011);
                    txtTitle.setTextColor(ContextCompat.getColor(activity, 2131034178));
                    rlTop.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    // At the very top the title is white over the page; between the top and the
                    // fade distance the icon and title are tinted by alpha.
                    if (scrollY == 0) {
                        ivLeft.setImageResource(2131493012);
                        txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        ivLeft.setColorFilter(ColorUtils.withAlpha(ContextCompat.getColor(activity, 2131034178), alpha));
                        txtTitle.setTextColor(ColorUtils.withAlpha(ContextCompat.getColor(activity, 2131034178), alpha));
                    }
                    // Background opacity follows the same alpha, so the header fades in as the
                    // page scrolls.
                    rlTop.setBackgroundColor(ColorUtils.withAlpha(ContextCompat.getColor(activity, R.color.white), alpha));
                }
            }
        });
        loadingView.showLoading();

        WebSettings webSettings = webView.getSettings();
        // Appends #platform:app# to the default user agent string sent with every page request.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "#platform:app#");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        //按屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Default zoom follows screen density: 240, 320 and 213 dpi use FAR, 120 uses CLOSE, and
        // 160 and all others use MEDIUM.
        int mDensity = metrics.densityDpi;
        String den = "densityDpi = " + mDensity;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only at 100 percent is the loading view swapped for the content and the comment
                // bar shown or hidden; the null check covers callbacks that arrive after unbind
                // has cleared loadingView.
                if (newProgress == 100) {
                    //加载完成
                    if (null != loadingView) {
                        loadingView.showContent();
                        if (commentEnabled) {
                            llComment.setVisibility(View.VISIBLE);
                        } else {
                            llComment.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The URL carries contentId and a token built from the stored token type, a space and the
        // access token.
        String url = "https://mcloud.newsportal.example/mobile/vote?contentid=" + contentId
                + "&token=" + PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        // Every link opened in the page loads in this same WebView and is reported to analytics,
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.iv_left, R.id.txt_check_all_comment, R.id.txt_comment_num, R.id.txt_comment})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back icon acts like the system back key, both count views open AllCommentActivity
        // with the same extras including the shown count, and the comment prompt goes through the
        // permission check.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_left:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.txt_check_all_comment:
            case R.id.txt_comment_num:
                intent = new Intent(activity, AllCommentActivity.class);
                intent.putExtra("contentid", contentId);
                intent.putExtra("isVote", true);
                intent.putExtra("appid", "8");
                intent.putExtra("canComment", commentEnabled);
                intent.putExtra("commentNum", txtCommentNum.getText().toString());
                startActivityForResult(intent, 0x1000);
                break;
            case R.id.txt_comment:
                requestPermission();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        showCommentDialog();
    }

    /**
     * Binds each CommentBean to a row showing avatar, nickname, text and time, plus a delete
     * button shown only when is_self equals 1.
     */
    class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {

        /**
         * The outer activity, kept so the row click chain can reach deletePosition and
         * deleteComment.
         */
        final VoteActivity activity;

        CommentAdapter(VoteActivity activity, Context context, List<CommentBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.activity = activity;
        }

        @Override
        public void convert(BaseRecyclerHolder holder, CommentBean item, int position, boolean isScrolling) {
            holder.setImageWithPlaceholder(R.id.iv_head, item.getPassport().getImg_url(), true, 2131493053);
            holder.setText2(R.id.txtName, item.getPassport().getNickname());
            holder.setText2(R.id.txt_content, item.getContent());
            // create_time is in seconds; the long literal 1000L makes the multiplication run in
            // long arithmetic before the time is formatted.
            holder.setText2(R.id.txt_time, DateUtils.formatTime(DateUtils.fromMillis(item.getCreate_time() * 1000L)));
            holder.setVisible(R.id.txt_delete, item.getPassport().getIs_self() == 1);
            // A new listener on each bind captures this row's current position and bean, so a
            // recycled row deletes what it shows now.
            holder.setOnClickListener2(R.id.txt_delete, new CommentClickListener(this, position, item));
        }
    }

    /**
     * Opens a confirmation dialog for one row; the position and bean it captured are passed on to
     * ConfirmDeleteListener.
     */
    class CommentClickListener implements View.OnClickListener {

        final CommentAdapter adapter;
        final int position;
        final CommentBean bean;

        CommentClickListener(CommentAdapter adapter, int position, CommentBean bean) {
            this.adapter = adapter;
            this.position = position;
            this.bean = bean;
        }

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
            builder.W(16.0F);
            builder.U(2131034162);
            builder.P(16.0F);
            builder.N(2131034178);
            builder.S(new ConfirmDeleteListener(this));
            builder.R(new CustomAlertDialogue.m() {
                @Override
                public void a(View v, Dialog dialog) {
                    dialog.dismiss();
                }
            });
            builder.L(adapter.activity.getWindow().getDecorView());
            builder.a();
            // Stored on the activity, which keeps the builder of the dialog now being shown.
            adapter.activity.alertBuilder = builder;
            adapter.activity.alertBuilder.a0();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Runs on confirmation: it records the row index in deletePosition before calling
     * deleteComment, because the success callback removes that index from the list.
     */
    class ConfirmDeleteListener implements CustomAlertDialogue.n {

        final CommentClickListener clickListener;

        ConfirmDeleteListener(CommentClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void a(View v, Dialog dialog) {
            dialog.dismiss();
            clickListener.adapter.activity.deletePosition = clickListener.position;
            clickListener.adapter.activity.deleteComment(clickListener.bean.getComment_id());
        }
    }
}
