/*
 * Shows one of the user's contributions and lets them edit it, delete it or read why it was
 * rejected. initView takes the id from the launching intent and shows the empty state.
 * initListener posts that id to "previewcontribute", fills the header, web content and status
 * banner from the reply, and keeps the loaded values in fields. Those fields feed the delete call
 * and the edit screen, which is started with request 4096 from the action sheet or the reject
 * dialog. After a delete, or when a started screen returns 8194, the activity finishes with result
 * 8192 and carries the status as "typeid".
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stream.customalert.CustomAlertDialogue;

public class MyContributeDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.txt_status)
    RoundTextView txtStatus;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.txt_article_title)
    TextView txtArticleTitle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_tag)
    TextView txtTag;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Read from the "id" extra in initView and sent as the id parameter of both the preview and
     * delete requests; it is null if the extra is absent.
     */
    private String articleId;
    /**
     * Set from the preview reply and 0 until then; onClick shows the reject dialog only for 3, and
     * both finish paths return this value as "typeid".
     */
    private int status;
    private String auditTime;
    private String refuseReason;

    private CustomAlertDialogue.Builder actionSheetBuilder;
    private ArrayList<String> menuItems = new ArrayList<>();

    /**
     * Loaded by the preview request and passed unchanged to the edit screen; all four are still
     * null if edit is chosen before that request succeeds.
     */
    private String title;
    private String thumbUrl;
    private String description;
    private String content;

    @Override
    protected void initParams(Bundle params) {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_my_contribute_detail);
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的发布详情");
        articleId = getIntent().getStringExtra("id");
        //编辑，删除
        menuItems.add("编辑");
        menuItems.add("删除");
        txtTag.setVisibility(View.GONE);

        // The empty state stays if the preview request reports an error or failure, since only
        // onSuccess switches to content.
        loadingView.showEmpty();
    }

    @Override
    protected void initListener() {
        // articleId must already be set when this runs, so initView has to come first.
        Map<String, String> params = new HashMap<>();
        params.put("id", articleId);
        ApiClient.getInstance().requestPost(activity, "previewcontribute", params, false, new HttpCallback() {
            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onFailure(String info) {
                showMessage(info);
            }

            @Override
            public void onSuccess(String result, String currentUrl) {
                try {
                    JSONObject object = new JSONObject(result);
                    title = object.optString("title");
                    thumbUrl = object.optString("thumb");
                    description = object.optString("description");
                    // The regex removes newline characters and the plain replace removes every
                    // backslash, so "<p>a<\/p>\n" becomes "<p>a</p>"; the cleaned text is both
                    // what the web view shows and what edit passes on.
                    content = object.optString("content").replaceAll("\n", "").replace("\\", "");
                    auditTime = object.optString("audit_time");
                    refuseReason = object.optString("refuse_reason");

                    txtArticleTitle.setText(title);
                    txtDesc.setText(description);
                    //新闻webview显示
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

                    String author = object.optString("name");
                    // Each non-empty part is appended after a " | " separator: name N, unit U and
                    // audit time T give "N | U | T", and an empty unit gives "N | T".
                    if (!StringUtils.isEmpty(object.optString("unit")))
                        author += " | " + object.optString("unit");
                    if (!StringUtils.isEmpty(object.optString("audit_time")))
                        author += " | " + object.optString("audit_time");
                    txtAuthor.setText(author);

                    // Stored because onClick and the finish paths need the status after this
                    // callback; optInt gives 0 if the key is missing.
                    status = object.optInt("status");
                    // Only 1 to 4 are handled; any other value, including 0 for a missing key,
                    // leaves the banner views as the layout set them.
                    switch (object.optInt("status")) {
                        case 1:
                            //1等待审核2审核通过3拒绝通过
                            ivRight.setVisibility(View.VISIBLE);
                            txtStatus.getDelegate().f(Color.parseColor("#FFB130"));
                            txtStatus.setText("审核中");
                            ivArrow.setVisibility(View.GONE);
                            txtReason.setText("当前进度正在审核中，请耐心等待");
                            txtReason.setTextColor(Color.parseColor("#F96A0E"));
                            break;

                        case 2:
                            // Approved items hide iv_right, so the edit and delete sheet cannot be
                            // opened for them.
                            ivRight.setVisibility(View.GONE);
                            txtStatus.getDelegate().f(Color.parseColor("#4585F5"));
                            txtStatus.setText("已发布");
                            ivArrow.setVisibility(View.GONE);
                            ivArrow.setImageResource(R.drawable.mine_icon_enter_audit);
                            txtReason.setText("恭喜您发布的投资审核通过。");
                            txtReason.setTextColor(Color.parseColor("#4585F5"));
                            break;

                        case 3:
                            ivRight.setVisibility(View.VISIBLE);
                            txtStatus.getDelegate().f(Color.parseColor("#FC5D4D"));
                            txtStatus.setText("已退稿");
                            // Only rejected items show the arrow, which matches onClick, where
                            // tapping ll_reason opens the reason dialog just for status 3.
                            ivArrow.setVisibility(View.VISIBLE);
                            ivArrow.setImageResource(R.drawable.mine_icon_enter);
                            txtReason.setText("退稿原因:" + object.optString("refuse_reason"));
                            txtReason.setTextColor(Color.parseColor("#F96A0E"));
                            break;

                        case 4:
                            ivRight.setVisibility(View.VISIBLE);
                            txtStatus.setText("草稿");
                            txtStatus.getDelegate().f(Color.parseColor("#C3C3C3"));
                            ivArrow.setVisibility(View.GONE);
                            txtReason.setText("预览中，尚未发布，预览地址仅自己可见");
                            txtReason.setTextColor(Color.parseColor("#F96A0E"));
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This also runs after a parse error, so a malformed reply still shows the content
                // area with whatever views were filled before the exception.
                loadingView.showContent();
            }
        });
    }

    /**
     * Asks the server to delete articleId; on success it finishes with result 8192, the same
     * result that an edit returning 8194 produces, and "typeid" tells the caller which status the
     * removed item had.
     */
    private void deleteContribute() {
        Map<String, String> params = new HashMap<>();
        params.put("id", articleId);
        ApiClient.getInstance().requestPost(activity, "deletecontribute", params, false, new HttpCallback() {
            @Override
            public void onError(String error) {
                showMessage(error);
            }

            @Override
            public void onFailure(String info) {
                showMessage(info);
            }

            @Override
            public void onSuccess(String result, String currentUrl) {
                ToastUtils.show(activity, "删除成功");
                intent = new Intent();
                intent.putExtra("typeid", status);
                setResult(8192, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 8194 from a started screen closes this page; any other result, such as backing out
        // of the edit screen, leaves it open with its old content.
        if (resultCode == 8194) {
            intent = new Intent();
            intent.putExtra("typeid", status);
            setResult(8192, intent);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_reason})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_right:
                // A new sheet is built on each tap of iv_right, and its rows come from menuItems,
                // so positions 0 and 1 are edit and delete in the order initView added them.
                actionSheetBuilder = new CustomAlertDialogue.Builder(this)
                        .setStyle(CustomAlertDialogue.Style.ACTIONSHEET)
                        .J("取消")
                        .N(R.color.cs_text_hint)
                        .I(R.color.cs_text_hint)
                        .K(0)
                        .T(menuItems)
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                CustomAlertDialogue.k0().t();
                                if (position == 0) {
                                    // Edit opens the compose screen prefilled with the loaded
                                    // fields under request 4096, and its answer comes back through
                                    // onActivityResult.
                                    intent = new Intent(activity, ContributeActivity.class);
                                    intent.putExtra("id", articleId);
                                    intent.putExtra("thumb", thumbUrl);
                                    intent.putExtra("title", title);
                                    intent.putExtra("desc", description);
                                    intent.putExtra("content", content);
                                    startActivityForResult(intent, 4096);
                                } else if (position == 1) {
                                    // Delete is sent at once, with no confirmation step.
                                    deleteContribute();
                                }
                            }
                        })
                        .L(getWindow().getDecorView())
                        .a();
                actionSheetBuilder.a0();
                break;

            case R.id.ll_reason:
                if (status == 3) {//已退稿状态显示退稿原因弹窗
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_reject_submit)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog niceDialog) {
                                    // The dialog repeats the audit time and reason kept from the
                                    // preview reply; that reply has arrived, because status can
                                    // only be 3 once it has.
                                    holder.setText(R.id.tv_time, "审核时间：" + auditTime);
                                    holder.setText(R.id.txt_reason, refuseReason);
                                    holder.setOnClickListener(R.id.img_close, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            niceDialog.t();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            niceDialog.t();
                                            // Confirm leads to the same prefilled edit screen as
                                            // the sheet's first row.
                                            intent = new Intent(activity, ContributeActivity.class);
                                            intent.putExtra("id", articleId);
                                            intent.putExtra("thumb", thumbUrl);
                                            intent.putExtra("title", title);
                                            intent.putExtra("desc", description);
                                            intent.putExtra("content", content);
                                            startActivityForResult(intent, 4096);
                                        }
                                    });

                                }
                            })
                            .j0(true)
                            .k0(false)
                            .i0(350)
                            .l0(300)
                            .show(getSupportFragmentManager());
                }
                break;

            default:
                break;
        }
    }
}
