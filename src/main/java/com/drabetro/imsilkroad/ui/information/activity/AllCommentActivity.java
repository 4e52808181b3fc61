/*
 * Shows the paged comment list for one content item, lets the user post and delete comments, like
 * and collect the item, and hands the updated state back to the calling screen. initView reads the
 * intent extras, creates the shared comments list and request map, and registers refresh and
 * load-more listeners. Both listeners call initListener, which posts "comment/list" for the
 * current page and merges the reply through setComments into the list that CommentAdapter
 * displays. Posting runs requestPermission, then showReplyDialog, then sendReply. Deletion comes
 * back from DeleteClickListener and DeleteConfirmListener into deleteComment. Leaving through back
 * or iv_back returns the like, collect and count state with result code 8196.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.SpeechInputDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.e.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

public class AllCommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.iv_small_zan)
    ImageView ivSmallZan;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Sent under "content_id" for listing and replying, "id" for collecting and "contentid" for
     * liking.
     */
    private String contentId;
    /**
     * Only sent with new replies; falls back to "1" when the intent has no "appid" extra.
     */
    private String appId;
    /**
     * Starts from the "zanNum" extra; after each like toggle it holds the whole digg response
     * body, and it is returned to the caller.
     */
    private String zanCount;
    /**
     * Server cmt_sum kept as a string; deleteComment parses it and decrements it, so it must hold
     * digits by then.
     */
    private String commentCount;
    private boolean isCollect;
    private boolean isZan;
    /**
     * When true, both the like and collect icons are hidden.
     */
    private boolean isVote;//投票无收藏功能

    private BaseRecyclerAdapter<CommentBean> adapter;
    /**
     * Shared by every list request: pagesize is fixed at "12" in initView, and content_id and page
     * are rewritten on each initListener call.
     */
    private Map<String, String> requestParams;
    private List<CommentBean> comments;
    /**
     * Next 1-based page to fetch. Refresh resets it to 1, and it only advances when a non-empty
     * page arrives, so an empty load-more asks for the same page again next time.
     */
    private int page = 1;
    View emptyView;
    /**
     * Comment created by the latest successful reply, returned to the caller as "commentBean".
     */
    private CommentBean commentBean;
    private SpeechInputDialog replyDialog;
    /**
     * Index of the comment whose delete request is in flight; -1 means none is pending.
     */
    private int deletePosition = -1;
    /**
     * Set when a delete is requested, before the server answers, and returned as "comment_id".
     */
    private String selectedCommentId;
    private boolean canComment = false;
    /**
     * Assigned by DeleteClickListener just before it shows the confirmation dialog.
     */
    CustomAlertDialogue.Builder deleteDialogBuilder;

    @Override
    protected void initParams(Bundle bundle) {
        // Colored status bar with dark icons; ADJUST_PAN pans the window for the keyboard instead
        // of resizing the layout.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_color).statusBarDarkFont(true, 0.0F).init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.act_all_comment);
    }

    @Override
    protected void initListener() {
        // Relies on requestParams and contentId from initView; calling this first would
        // dereference a null map. Example: after two non-empty pages, page is 3, so the next
        // load-more sends "3".
        requestParams.put("content_id", contentId);
        requestParams.put("page", String.valueOf(page));
        ApiClient.getInstance().requestPost(activity, "comment/list", requestParams, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String otherInfo) {
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Title and commentCount come straight from cmt_sum; if the key is absent,
                    // optString gives an empty string.
                    txtTitle.setText("全部评论(" + jsonObject.optString("cmt_sum") + ")");
                    commentCount = jsonObject.optString("cmt_sum");
                    // A non-empty data array is merged before page is incremented, so setComments
                    // still sees the number of the page just loaded.
                    if (jsonObject.has("data") && jsonObject.optJSONArray("data").length() > 0) {
                        List<CommentBean> newsList = JsonUtils.fromJsonArray(jsonObject.optString("data"), CommentBean.class);
                        setComments(newsList);
                        page++;
                        loadingView.showContent();
                    } else {
                        // An empty page still goes through setComments, which clears the list on
                        // page 1. The empty view is only shown for page 1, so an empty load-more
                        // keeps the rows already loaded.
                        List<CommentBean> newsList = new ArrayList<>();
                        setComments(newsList);
                        if (page == 1) {
                            loadingView.showEmptyView(R.layout.empty_view);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is treated as an empty result with a zero title, but
                    // commentCount keeps its previous value.
                    e.printStackTrace();
                    txtTitle.setText("全部评论(0)");
                    List<CommentBean> newsList = new ArrayList<>();
                    setComments(newsList);
                    if (page == 1) {
                        loadingView.showEmptyView(R.layout.empty_view);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
                // On failure the loading view goes back to its loading state instead of showing
                // content.
                loadingView.showLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String errorCode) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(errorCode);
            }
        });
    }

    @Override
    protected void initView() {
        // The title first shows the count passed in as "commentNum" until a list response replaces
        // it.
        txtTitle.setText("全部评论(" + getIntent().getStringExtra("commentNum") + ")");
        contentId = getIntent().getStringExtra("contentid");
        appId = getIntent().getStringExtra("appid");
        if (appId == null) {
            appId = "1";
        }
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        isZan = getIntent().getBooleanExtra("isZan", false);
        canComment = getIntent().getBooleanExtra("canComment", false);
        isVote = getIntent().getBooleanExtra("isVote", false);
        if (isVote) {
            ivStar.setVisibility(View.GONE);
            ivSmallZan.setVisibility(View.GONE);
        } else {
            ivStar.setVisibility(View.VISIBLE);
            ivSmallZan.setVisibility(View.VISIBLE);
        }
        if (canComment) {
            llComment.setVisibility(View.VISIBLE);
        } else {
            llComment.setVisibility(View.GONE);
        }
        zanCount = getIntent().getStringExtra("zanNum");

        ivSmallZan.setSelected(isZan);
        ivStar.setSelected(isCollect);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, 1, false));
        comments = new ArrayList<>();
        requestParams = new HashMap<>();
        // Page size is fixed once; initListener only fills in content_id and page.
        requestParams.put("pagesize", "12");

        // The shared empty layout's text is replaced so that every later showEmptyView for it
        // shows the no-comment message.
        emptyView = loadingView.getOrInflateView(R.layout.empty_view);
        if (emptyView != null) {
            TextView emptyTxt = (TextView) emptyView.findViewById(R.id.empty_txt);
            emptyTxt.setText("暂无评论");
        }
        loadingView.showEmpty();
        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // Resetting to page 1 makes setComments replace the list instead of appending to
                // it.
                page = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                // Load-more keeps page as it is, so the next page after the last non-empty one is
                // requested.
                initListener();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Builds the same result as the iv_back button. The caller reads these keys, so the key
        // names must stay in step with iv_back.
        intent = new Intent();
        intent.putExtra("isCollect", isCollect);
        intent.putExtra("comment_id", selectedCommentId);
        intent.putExtra("isZan", isZan);
        intent.putExtra("zanNum", zanCount);
        intent.putExtra("commentNum", commentCount);
        intent.putExtra("commentBean", commentBean);
        setResult(8196, intent);
        finish();
        super.onBackPressed();
    }


    @Override
    @OnClick({R.id.txt_comment, R.id.iv_small_zan, R.id.iv_star, R.id.iv_back, R.id.btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                intent = new Intent();
                intent.putExtra("isCollect", isCollect);
                intent.putExtra("isZan", isZan);
                intent.putExtra("comment_id", selectedCommentId);
                intent.putExtra("zanNum", zanCount);
                intent.putExtra("commentNum", commentCount);
                intent.putExtra("commentBean", commentBean);
                setResult(8196, intent);
                finish();
                break;
            // Closes without calling setResult, unlike iv_back, so no updated state is handed
            // back.
            case R.id.btn_close:
                finish();
                break;
            case R.id.txt_comment:
                // Typing a comment first goes through the RECORD_AUDIO check, because the input
                // dialog is a speech input dialog.
                requestPermission();
                break;
            case R.id.iv_small_zan:
                diggContent();
                break;
            case R.id.iv_star:
                collectContent();
                break;
            default:
                break;
        }
    }

    //评论
    private void sendReply(String content) {
        // A local map shadows the field, so posting does not disturb the paging parameters.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("content_id", contentId);
        requestParams.put("appid", appId);
        requestParams.put("content", content);
        ApiClient.getInstance().requestPost(activity, "comment/reply", requestParams, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String otherInfo) {
                // The response is read twice: once as JSON for cmt_sum and once as a CommentBean.
                // The new comment is inserted at index 0 so it appears on top, and the adapter is
                // created here if no list page has arrived yet.
                loadingView.showContent();
                showMessage("评论成功");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    commentCount = jsonObject.optString("cmt_sum");
                    txtTitle.setText("全部评论(" + jsonObject.optString("cmt_sum") + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commentBean = JsonUtils.fromJson(result, CommentBean.class);
                comments.add(0, commentBean);
                if (adapter == null) {
                    adapter = new CommentAdapter(AllCommentActivity.this, activity, comments, R.layout.comment_item);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);

            }

            @Override
            public void onError(String errorCode) {
                showMessage(errorCode);
            }
        });
    }

    //收藏
    private void collectContent() {
        // Any success flips isCollect without reading the response, so the local state assumes the
        // server toggled as well.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", contentId);
        ApiClient.getInstance().requestPost(activity, "collectcontent", requestParams, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String otherInfo) {
                if (isCollect) {
                    showMessage("取消收藏");
                    isCollect = false;
                } else {
                    showMessage("收藏成功");
                    isCollect = true;
                }
                ivStar.setSelected(isCollect);
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onError(String errorCode) {
                showMessage(errorCode);
            }
        });
    }

    //点赞
    private void diggContent() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("contentid", contentId);
        // Like state flips on any success, and zanCount takes the raw response string.
        ApiClient.getInstance().requestPost(activity, "digg", requestParams, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String otherInfo) {
                if (isZan) {
                    isZan = false;
                    ivSmallZan.setSelected(false);
                    showMessage("取消点赞");
                } else {
                    isZan = true;
                    ivSmallZan.setSelected(true);
                    showMessage("点赞成功");
                }
                zanCount = result;
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onError(String errorCode) {
                showMessage(errorCode);
            }
        });
    }


    //删除评论
    final void deleteComment(int position) {
        // Position is the adapter position captured when the row was bound. It is kept in a field
        // so the asynchronous callback knows which row to drop.
        deletePosition = position;
        selectedCommentId = comments.get(position).getComment_id();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", comments.get(position).getComment_id());
        ApiClient.getInstance().requestPost(activity, "comment/delete", requestParams, true, new HttpCallback() {
            @Override
            public void onSuccess(String result, String otherInfo) {
                showMessage("删除成功");
                // The -1 guard stops a repeated callback from removing a second row.
                if (deletePosition != -1) {
                    comments.remove(deletePosition);
                    // A full refresh is used because rows after the removed one shift down and
                    // their delete listeners carry stale positions until they are rebound.
                    adapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        loadingView.showEmptyView(R.layout.empty_view);
                    }
                    // Example: commentCount "5" becomes "4", and the title shows the new value.
                    commentCount = String.valueOf(Integer.parseInt(commentCount) - 1);
                    txtTitle.setText("全部评论(" + commentCount + ")");
                    deletePosition = -1;
                }
            }

            @Override
            public void onFailure(String error) {
                showMessage(error);
            }

            @Override
            public void onError(String errorCode) {
                showMessage(errorCode);
            }
        });

    }

    /**
     * 评论
     */
    private void showReplyDialog() {
        // A fresh dialog is built on each tap, so text from an earlier dialog is not kept.
        replyDialog = new SpeechInputDialog(activity);
        replyDialog.setCanceledOnTouchOutside(true);
        replyDialog.setOnDismissListener(dialogInterface -> StringUtils.hideSoftInput(activity, txtComment));
        replyDialog.setOnCancelListener(dialogInterface -> {
            StringUtils.hideSoftInput(activity, txtComment);
            replyDialog.dismiss();
        });
        replyDialog.setConfirmListener(v -> {
            // Blank input shows a toast and leaves the dialog open.
            if (StringUtils.isEmpty(replyDialog.getInputText())) {
                ToastUtils.show(activity, "请输入评论内容");
                return;
            }
            StringUtils.hideSoftInput(activity, v);
            replyDialog.dismiss();
            // The text is read after dismiss; the dialog object stays referenced by replyDialog,
            // so its input is still reachable.
            sendReply(replyDialog.getInputText());
        });
        replyDialog.show();
    }

    private void setComments(List<CommentBean> newsList) {
        // Page 1 replaces the list; later pages are appended.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(newsList);
        if (adapter == null) {
            adapter = new CommentAdapter(this, activity, comments, R.layout.comment_item);
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Example: 12 rows exist and 12 more arrive, so the list grows to 24 and this call
                // receives start 12 and count 12.
                adapter.m(comments.size() - newsList.size(), newsList.size());
            }
        }
    }

    /**
     * 当发评论时请求权限，回调当前方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied
        // and rerun the method annotated with request code 256.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * After RECORD_AUDIO is granted for request 256, EasyPermissions calls this method again,
     * which then finds the permission and opens the dialog.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            showReplyDialog();
        } else {
            EasyPermissions.requestPermissions(this, "开启录音权限", 256, Manifest.permission.RECORD_AUDIO);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode != 256) {
            showReplyDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showReplyDialog();
    }
}
