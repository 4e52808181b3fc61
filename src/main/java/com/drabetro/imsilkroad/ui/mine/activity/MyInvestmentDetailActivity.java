/*
 * Shows the detail of one investment submission the user made and lets them edit or delete it.
 * initView reads the submission id from the intent and puts the loading view in its empty state.
 * initListener posts that id to "previewcontribute", fills the title, description, HTML body and
 * author line, and styles the status banner and top-right icon from the returned status. The
 * loaded title, description, content, audit time, reason and status are kept in fields so the
 * action sheet, the rejection dialog, the edit screen and the delete call can reuse them. After an
 * edit result or a delete, the screen returns result 8192 with the status under "typeid" and
 * closes.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stream.customalert.CustomAlertDialogue;

public class MyInvestmentDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.loadingView)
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
    @BindView(R.id.txt_tag)
    TextView txtTag;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Submission id from the intent extra "id". It is sent with both the load and delete requests
     * and passed on to the edit screen.
     */
    private String id;
    /**
     * Status code from the last successful load: 1 under review, 2 published, 3 rejected, 4 draft
     * preview. It stays 0 until a load returns, so the rejection dialog can only open after a load
     * has reported 3.
     */
    private int status;
    private CustomAlertDialogue.Builder actionSheetBuilder;
    /**
     * Action-sheet labels. Their order matters because the item handler treats position 0 as edit
     * and position 1 as delete.
     */
    private ArrayList<String> options = new ArrayList<>();
    /**
     * Last loaded values, handed unchanged to the edit screen; content is stored after newlines
     * and backslashes are stripped.
     */
    private String title, description, content;
    /**
     * Shown in the rejection dialog. It is an empty string if the response lacks audit_time,
     * because optString returns "" for missing keys.
     */
    private String auditTime;
    private String refuseReason;//拒绝原因

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.status_bar)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_detail_my);
    }

    @Override
    protected void initListener() {
        // Depends on id having been set by initView; the request body carries only the submission
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().requestPost(activity, "previewcontribute", params, false, new HttpCallback() {
            @Override
            public void onError(String info) {
                showMessage(info);
            }

            @Override
            public void onFailure(String info) {
                showMessage(info);
            }

            @Override
            public void onSuccess(String info, String order) {
                try {
                    JSONObject object = new JSONObject(info);
                    title = object.optString("title");
                    description = object.optString("description");
                    content = object.optString("content");
                    // Removes every newline and then every backslash before rendering, so the text
                    // a, backslash, b becomes ab. This stripped text is also what the edit screen
                    // later receives.
                    content = content.replaceAll("\n", "").replace("\\", "");
                    auditTime = object.optString("audit_time");
                    refuseReason = object.optString("refuse_reason");
                    txtArticleTitle.setText(title);
                    txtDesc.setText(description);
                    // With a null base URL, relative links inside the HTML have no base to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, content, "text/html", "utf-8", null);
                    // The author line joins name with unit and audit time and skips any empty
                    // part. Name A, unit B and time C give "A | B | C"; an empty unit gives "A |
                    // C".
                    String author = object.optString("name");
                    if (!StringUtils.isEmpty(object.optString("unit"))) {
                        author += " | " + object.optString("unit");
                    }
                    if (!StringUtils.isEmpty(object.optString("audit_time"))) {
                        author += " | " + object.optString("audit_time");
                    }
                    txtAuthor.setText(author);

                    // Saved for the ll_reason check and for the typeid extra returned to the
                    // caller.
                    status = object.optInt("status");
                    // A status outside 1 to 4 leaves the banner, reason text, arrow and top-right
                    // icon untouched.
                    switch (object.optInt("status")) {
                        case 1://审核中
                            // The top-right menu is offered for under review, rejected and draft,
                            // and hidden for published.
                            ivRight.setVisibility(View.VISIBLE);
                            txtStatus.getDelegate().f(Color.parseColor("#FFB130"));
                            txtStatus.setText("审核中");
                            ivArrow.setVisibility(View.GONE);
                            txtReason.setText("当前进度正在审核中，请耐心等待");
                            txtReason.setTextColor(Color.parseColor("#F96A0E"));
                            break;
                        case 2://已发布
                            ivRight.setVisibility(View.GONE);
                            txtStatus.getDelegate().f(Color.parseColor("#4585F5"));
                            txtStatus.setText("已发布");
                            ivArrow.setVisibility(View.GONE);
                            ivArrow.setImageResource(R.mipmap.icon_finish);
                            txtReason.setText("恭喜您发布的投资审核通过。");
                            txtReason.setTextColor(Color.parseColor("#4585F5"));
                            break;
                        case 3://已退稿
                            ivRight.setVisibility(View.VISIBLE);
                            txtStatus.getDelegate().f(Color.parseColor("#FC5D4D"));
                            txtStatus.setText("已退稿");
                            // Only the rejected case shows the arrow, matching the ll_reason click
                            // that opens the detail dialog only when status is 3.
                            ivArrow.setVisibility(View.VISIBLE);
                            ivArrow.setImageResource(R.mipmap.icon_yellow_lamp);
                            // With an empty refuse_reason the line shows just the prefix.
                            txtReason.setText("退稿原因:" + object.optString("refuse_reason"));
                            txtReason.setTextColor(Color.parseColor("#F96A0E"));
                            break;
                        case 4://预览中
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
                // This sits after the try block, so the content shows even if parsing throws. On
                // onError or onFailure the loading view stays in the empty state set by initView.
                loadingView.showContent();
            }
        });

    }

    @Override
    protected void initView() {
        txtTitle.setText("投资发布详情");
        // Read here because initListener and deleteInvestment both send it.
        id = getIntent().getStringExtra("id");

        options.add("编辑");
        options.add("删除");

        // Stays empty until the preview request succeeds.
        loadingView.showEmpty();

    }

    /**
     * Handles the three views bound for clicks, switching on the view id. Back closes the screen,
     * the top-right icon opens the edit/delete action sheet, and the reason row opens the
     * rejection dialog only for status 3. Every click, whatever the branch, is reported to the
     * tracking helper at the end.
     */
    @Override
    @OnClick({R.id.back_Button, R.id.iv_right, R.id.ll_reason})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_Button:
                finish();
                break;
            case R.id.iv_right:
                // A new builder is made on each tap, using the current options list.
                actionSheetBuilder = new CustomAlertDialogue.Builder(this);
                actionSheetBuilder
                        .Y(CustomAlertDialogue.Style.ACTIONSHEET)
                        .J("取消")
                        .N(R.color.progess)
                        .I(R.color.progess)
                        .K(0)
                        .T(options)
                        .Q(new AdapterView.OnItemClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                CustomAlertDialogue.k0().t();
                                // Edit opens PublishActivity with the loaded fields and request
                                // code 4096; a result code of 8194 from it is handled in
                                // onActivityResult.
                                if (position == 0) {
                                    intent = new Intent(activity, PublishActivity.class);
                                    // The qualified this is needed because the onItemClick
                                    // parameter named id, a long, shadows the String field.
                                    intent.putExtra("id", MyInvestmentDetailActivity.this.id);
                                    intent.putExtra("title", title);
                                    intent.putExtra("desc", description);
                                    intent.putExtra("content", content);
                                    startActivityForResult(intent, 4096);
                                } else if (position == 1) {
                                    // Delete goes straight to the request without a confirmation
                                    // step.
                                    deleteInvestment();
                                }
                                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                            }
                        });
                actionSheetBuilder.L(getWindow().getDecorView());
                actionSheetBuilder.a();
                actionSheetBuilder.a0();
                break;
            case R.id.ll_reason:
                //已退稿时显示退稿详情
                if (status == 3) {
                    NiceDialog.n0()
                            .p0(R.layout.dialog_return_detail)//设置dialog布局文件
                            .o0(new ViewConvertListener() {
                                @Override
                                public void a(ViewHolder holder, final BaseNiceDialog baseDialog) {
                                    // Filled from the fields stored by the last successful load.
                                    holder.d(2131231501, "审核时间：" + auditTime);
                                    holder.d(R.id.txt_reason, refuseReason);
                                    holder.c(R.id.btn_cancel, new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            baseDialog.t();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                    holder.c(R.id.btn_edit, new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            baseDialog.t();
                                            intent = new Intent(activity, PublishActivity.class);
                                            // Here id is the String field, since nothing in this
                                            // listener shadows it.
                                            intent.putExtra("id", id);
                                            intent.putExtra("title", title);
                                            intent.putExtra("desc", description);
                                            intent.putExtra("content", content);
                                            startActivityForResult(intent, 4096);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }
                            })
                            .j0(true)
                            .k0(false)
                            .i0(350)
                            .l0(300)
                            .m0(getSupportFragmentManager());//显示
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so result 8194 from any activity started here closes
        // this screen. It passes on result 8192 with the current status as typeid; other result
        // codes leave the screen open.
        if (resultCode == 8194) {
            intent = new Intent();
            intent.putExtra("typeid", status);
            setResult(8192, intent);
            finish();
        }
    }

    /**
     * Posts the submission id to "deleteinvestment". On success it shows a toast, returns result
     * 8192 with status as typeid (as after an edit) and finishes. Errors only show a message and
     * keep the screen open.
     */
    private void deleteInvestment() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().requestPost(activity, "deleteinvestment", params, false, new HttpCallback() {
            @Override
            public void onError(String info) {
                showMessage(info);
            }

            @Override
            public void onFailure(String info) {
                showMessage(info);
            }

            @Override
            public void onSuccess(String info, String order) {
                ToastUtils.show(activity, "删除成功");
                intent = new Intent();
                intent.putExtra("typeid", status);
                setResult(8192, intent);
                finish();
            }
        });
    }
}
