/*
 * Shows the user's own invitation code with its invite count and credit, and lets the user copy
 * that code, bind another user's code, or open the invite record screen. initParams sets the
 * layout. initView styles the status bar and top bar, creates the shared params map and shareBean,
 * and installs the scroll and text listeners. initListener then fetches the mycode block and fills
 * the views, promotionCode and shareBean. Clicks go through onClick, where the confirm button
 * calls bindInviteCode; both requests hit the same invited endpoint and differ only by their
 * modules value.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.xselector.b.a_2;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionCodeActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.sv)
    MyScrollView scrollView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.txt_invite_num)
    TextView txtInviteNum;
    @BindView(R.id.txt_score_num)
    TextView txtScoreNum;
    @BindView(R.id.txt_promotion_code)
    TextView txtPromotionCode;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.txt_confirm)
    RoundTextView txtConfirm;
    @BindView(R.id.txt_binded)
    RoundTextView txtBinded;

    private ImmersionBar immersionBar;
    /**
     * Query map shared by both requests; it is created in initView, so initListener and
     * bindInviteCode must run after initView.
     */
    private Map<String, String> params;
    /**
     * Holds the user's own code from the last successful fetch and stays null until then, so the
     * copy action does nothing before the load finishes.
     */
    private String promotionCode;
    /**
     * Filled from the invite title, description, URL and thumbnail of the fetch response, plus a
     * fixed logo resource.
     */
    private ShareBean shareBean;


    @Override
    protected void initParams(Bundle parms) {
        // Only sets the layout; the Bundle is not read.
        setContentView(R.layout.activity_promotion_code);
    }

    @Override
    protected void initView() {
        // The status bar is made transparent and not fitted, so content draws beneath it, and it
        // starts with the dark font turned off.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.keyboardEnable(true);
        immersionBar.statusBarDarkFont(false, 0.0F);
        immersionBar.init();
        txtTitle.setText("邀请码");
        params = new HashMap<>();
        shareBean = new ShareBean();

        // Because the bar draws under the transparent status bar, the top bar is 44dp plus the
        // status bar height; at density 2.0 with a 50px status bar that is 88 + 50 = 138px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        layoutParams.height = ColorUtils.dp2px(activity, 44.0F) + ImmersionBar.getStatusBarHeight(activity);
        rlTop.setLayoutParams(layoutParams);

        scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The scroll offset is converted to px and back to dp before being compared with
                // 84. The solid style applies from about 84 units of scroll and the alternate
                // style applies below that. init is called again in each branch so the font change
                // takes effect.
                scrollY = ColorUtils.dp2px(activity, scrollY);
                // Switch the title bar to its solid style once scrolled far enough
                if (ColorUtils.px2dp(activity, scrollY) >= 84) {
                    immersionBar.statusBarDarkFont(true, 0.0F);
                    immersionBar.init();
                    ivLeft.setImageResource(2131493011);
                    txtTitle.setTextColor(ContextCompat.getColor(activity, 2131034178));
                    rlTop.setBackgroundColor(ContextCompat.getColor(activity, 2131034302));

                } else {
                    // Below the threshold the dark font is turned off again, and the other icon,
                    // title colour and background resources are used.
                    immersionBar.statusBarDarkFont(false, 0.0F);
                    immersionBar.init();
                    ivLeft.setImageResource(2131493012);
                    txtTitle.setTextColor(ContextCompat.getColor(activity, 2131034302));
                    rlTop.setBackgroundColor(ContextCompat.getColor(activity, 2131034283));

                }
            }
        });

        // Configures a selector from the xselector library with a white and a translucent-black
        // colour and three integer settings, then hands it the ll container.
        a_2 selector = com.android.xselector.a_2.b();
        selector.g(1);
        selector.c(Color.parseColor("#FFFFFFFF"));
        selector.e(Color.parseColor("#1a000000"));
        selector.f(8);
        selector.d(10);
        selector.b(ll);


        // Only afterTextChanged acts. The confirm button's delegate gets a colour resource while
        // StringUtils sees text in the field, and a fixed hex colour once the field is empty
        // again.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    txtConfirm.getDelegate().f(ContextCompat.getColor(activity, 2131034162));
                } else {
                    txtConfirm.getDelegate().f(Color.parseColor("#D5D9E2"));
                }
            }
        });


    }

    @Override
    protected void initListener() {
        // The value mycode:1 selects the mycode block that onSuccess reads from the response.
        params.put("modules", "mycode:1");

        ApiClient.getInstance().requestGet(activity, "invited", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                // Both failure paths only show the message, so the views keep their layout
                // defaults and promotionCode stays null.
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String json, String msg) {
                try {
                    // Only the JSON parse can throw JSONException here; every field is then read
                    // with optString, which falls back to a default instead of throwing.
                    JSONObject data = new JSONObject(json).optJSONObject("mycode");
                    // The code is stored apart from the text view so that the copy action can
                    // check it.
                    promotionCode = data.optString("code");
                    txtPromotionCode.setText(data.optString("code"));
                    txtInviteNum.setText(data.optString("invited_total"));
                    txtScoreNum.setText(data.optString("invited_credit"));

                    shareBean.setTitle(data.optString("invitetitle"));
                    shareBean.setDesc(data.optString("invitedesc"));
                    shareBean.setUrl(data.optString("inviteurl"));
                    shareBean.setImage(data.optString("invitethumb"));
                    shareBean.setLogo(2131493029);


                    // check_info tells whether this user already accepted an invitation. If so,
                    // the bind form is hidden and the inviter's member name is shown instead;
                    // otherwise the form stays visible.
                    JSONObject object = data.optJSONObject("check_info");
                    if (object.optBoolean("invited")) {
                        txtBinded.setText("已接收" + object.optString("membername") + "的邀请");
                        llBind.setVisibility(View.GONE);
                        txtBinded.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void bindInviteCode() {
        // Clearing drops the keys left by the earlier fetch before the device id, module and code
        // are added. The typed code is trimmed, so "  AB12 " is sent as "AB12".
        params.clear();
        // The device id is the JPush registration id obtained through the application context.
        params.put("device_id", JPushInterface.getRegistrationID(getApplicationContext()));
        params.put("modules", "incode:1");
        params.put("code", etCode.getText().toString().trim());
        ApiClient.getInstance().requestGet(activity, "invited", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String json, String msg) {
                // The success toast is shown before parsing, so it appears even when the response
                // body fails to parse.
                ToastUtils.show(activity, "绑定邀请码成功");
                try {
                    // Does the same swap as the fetch: the incode block's membername fills the
                    // bound label and the bind form is hidden.
                    JSONObject data = new JSONObject(json).optJSONObject("incode");
                    txtBinded.setText("已接收" + data.optString("membername") + "的邀请");
                    llBind.setVisibility(View.GONE);
                    txtBinded.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Places the string on the system clipboard as plain text labelled code, replacing the current
     * primary clip.
     */
    public void copyToClipboard(String str) {
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("code", str);
        clip.setPrimaryClip(clipData);
    }

    @OnClick({R.id.iv_left, R.id.txt_confirm, R.id.ll_invite_record, R.id.ll_copy_code})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each case handles one bound id. After the switch, every click, including an id not
        // listed, is reported to the analytics helper.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.txt_confirm:
                bindInviteCode();
                break;

            case R.id.ll_invite_record:
                startActivity(new Intent(activity, InviteRecordActivity.class));
                break;

            case R.id.ll_copy_code:
                // Copying is skipped without any message until the fetch has set a non-empty
                // promotionCode.
                if (!StringUtils.isEmpty(promotionCode)) {
                    copyToClipboard(promotionCode);
                    ToastUtils.show(activity, "复制成功");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
