/*
 * Runs the login screen, which has two tabs (SMS-code login and account/password login) and a
 * WeChat authorization button. onClick checks the inputs, fills the shared loginParams map and
 * passes it to ProfilePresenter, as "sendcode" to request a code or "login" to sign in. Results
 * return through the ProfileView callbacks. On success, showProfileSuccess saves the user data,
 * marks the session as logged in and uses the jump extras read in initView to pick the next
 * screen. It then finishes itself and WelcomeActivity. initView must run before any click, because
 * it creates loginParams and codeTimer, and initView2 creates the presenter that onClick calls.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.TabEntity;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.PrivacyActivity;
import com.drabetro.imsilkroad.ui.presenter2.ProfilePresenter;
import com.drabetro.imsilkroad.ui.register.view.ProfileView;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.AppUtils;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.IpAddressUtils;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import info.wangchen.simplehud.a_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: {短信登录 | 普通登录}
 *
 * <p>Function: {短信登录 | 普通登录}
 */
public class LoginActivity extends BaseMvpActivity<ProfilePresenter> implements ProfileView {

    /**
     * These views are filled in by LoginActivity_ViewBinding from the layout set in initParams,
     * and its unbind sets each one back to null.
     */
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.llCodeLogin)
    LinearLayout llCodeLogin;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.txtCode)
    TextView txtCode;
    @BindView(R.id.llPwdLogin)
    LinearLayout llPwdLogin;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.txtAgreementTactics)
    TextView txtAgreementTactics;

    /**
     * Index 0 is the SMS-code tab and index 1 the password tab; the tab listener and the txtLogin
     * branch in onClick both test for position 0, so this order must stay in step with them.
     */
    private String[] tabTitles = {"短信登录", "普通登录"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * These are filled from the launch intent in initView and read in showProfileSuccess to choose
     * where to go after login. jumpType is forced to "" when missing, because a switch on a null
     * String throws NullPointerException.
     */
    String jumpType = "", jumpId = "", jumpTitle = "", jumpIsExample = "";
    private boolean isLogout = false;
    private CodeTimer codeTimer;
    /**
     * One map is reused by every request (sendcode, code login, password login, WeChat login) and
     * is cleared before each one, so keys from an earlier request never leak into the next.
     */
    private Map<String, String> loginParams;
    /**
     * These are set only in the WeChat onComplete callback and passed on to the binding screen;
     * they stay null if the login did not go through WeChat.
     */
    private String wxNickname, wxAvater, openid;

    @Override
    public void showLoading() {
        super.showLoading();
        a_2.d();
    }

    /**
     * 初始化设置
     *
     * @param savedInstanceState
     */
    @Override
    protected void initParams(Bundle savedInstanceState) {
        // The transparent, non-fitting status bar is set up before setContentView inflates the
        // layout.
        ImmersionBar mBar = ImmersionBar.with(this);
        mBar.fitsSystemWindows(false);
        mBar.transparentStatusBar();
        mBar.init();
        setContentView(R.layout.activity_login_layout);
    }

    @Override
    protected void initView() {
        jumpType = getIntent().getStringExtra("type");
        if (StringUtils.isEmpty(jumpType)) {
            jumpType = "";
        }
        jumpId = getIntent().getStringExtra("id");
        jumpTitle = getIntent().getStringExtra("title");
        jumpIsExample = getIntent().getStringExtra("isExample");
        isLogout = getIntent().getBooleanExtra("logout", false);
        if (isLogout) {
            ToastUtils.show(activity, "登录状态已过期，请重新登录");
        }
        loginParams = new HashMap<>();
        // The timer runs for 60 seconds and ticks once per second; it drives the label on txtCode.
        codeTimer = new CodeTimer(60000, 1000);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setIconVisible(false);
        tabLayout.setTabData(tabEntities);
        // The stored "theme_color" must be a string that Color.parseColor accepts, such as
        // "#RRGGBB", or the call throws.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                // Position 0 shows the code-login panel and hides the password panel; any other
                // position does the reverse.
                if (position == 0) {
                    llCodeLogin.setVisibility(View.VISIBLE);
                    llPwdLogin.setVisibility(View.GONE);
                } else {
                    llCodeLogin.setVisibility(View.GONE);
                    llPwdLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void a(int position) {

            }
        });

        // This builds the agreement line from two clickable spans. The transparent highlight
        // removes the press background, and LinkMovementMethod is required for a ClickableSpan to
        // receive taps at all.
        SpannableStringBuilder builder = new SpannableStringBuilder("已阅读并同意");
        SpannableStringBuilder span1 = createAgreementSpan("《用户协议》", getResources().getColor(R.color.colorText));
        SpannableStringBuilder span2 = createAgreementSpan("《隐私策略》", getResources().getColor(R.color.colorText));
        txtAgreementTactics.setHighlightColor(getResources().getColor(android.R.color.transparent));
        txtAgreementTactics.setText(builder.append(span1).append("与").append(span2));
        txtAgreementTactics.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 创建协议跳转点击事件
    private SpannableStringBuilder createAgreementSpan(final String text, final int color) {
        // The span covers the whole text. A tap opens PrivacyActivity with "title" set to 1 for
        // the user-agreement text and 2 for any other text, so the privacy span opens page 2.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                if (text.equals("《用户协议》")) {
                    intent.putExtra("title", 1);
                } else {
                    intent.putExtra("title", 2);
                }
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the given color without the default underline.
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void initView2() {
        // onClick calls this presenter, so clicks handled before this step would hit a null
        // presenter.
        presenter = new ProfilePresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showProfileError(String error) {
        codeTimer.start();
        try {
            JSONObject object = new JSONObject(error);
            String code = object.optString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProfileSuccess(String success) {
        // A literal "false" reply opens Bind_Existing_Account_Activity with the WeChat fields
        // captured in onComplete and new_bind set to true; login then stops here without saving
        // anything.
        if ("false".equals(success)) {
            intent = new Intent(activity, Bind_Existing_Account_Activity.class);
            intent.putExtra("wx_nickname", wxNickname);
            intent.putExtra("wx_avater", wxAvater);
            intent.putExtra("openid", openid);
            intent.putExtra("new_bind", true);
            startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(success)) {
                // 保存用户信息
                Map<String, String> dataMap = JsonTypeUtils.toStringMap(success);
                dataMap.put(AppConstants.APP_NAME, success);
                PreferenceUtils.putAll(dataMap);
            }
            // The logged-in flag is set even when the reply is empty, in which case no user data
            // is stored.
            PreferenceUtils.setLoggedIn(true);
            // jumpType "1" to "6" each open a content screen, and "" or any other value opens
            // MainActivity. For example, type "5" with id "42" opens VideoDetailActivity with
            // contentid "42" and isH5 true.
            switch (jumpType) {
                case "6":
                    intent = new Intent(activity, ZhuanTiActivity.class);
                    intent.putExtra("contentid", jumpId);
                    intent.putExtra("isH5", true);
                    break;
                case "5":
                    intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtra("contentid", jumpId);
                    intent.putExtra("isH5", true);
                    break;
                case "4":
                    intent = new Intent(activity, GalleryDetailActivity.class);
                    intent.putExtra("contentid", jumpId);
                    intent.putExtra("isH5", true);
                    break;
                case "3":
                    intent = new Intent(activity, AudioDetailActivity.class);
                    intent.putExtra("contentid", jumpId);
                    intent.putExtra("isH5", true);
                    break;
                case "2":
                    intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("contentid", jumpId);
                    intent.putExtra("isH5", true);
                    break;
                case "1":
                    // The PDF screen needs a numeric id. A jumpId of "abc" or null makes parseInt
                    // throw NumberFormatException, which falls back to MainActivity. An empty
                    // isExample becomes 0.
                    try {
                        intent = new Intent(activity, PdfDisplayActivity.class);
                        intent.putExtra("mid", Integer.parseInt(jumpId));
                        intent.putExtra("title", jumpTitle);
                        intent.putExtra("isH5", true);
                        intent.putExtra("isExample", StringUtils.isEmpty(jumpIsExample) ? 0 : Integer.parseInt(jumpIsExample));
                    } catch (NumberFormatException e) {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    break;
                default:
                    intent = new Intent(activity, MainActivity.class);
                    break;
            }
            startActivity(intent);
            // Finishing both this screen and WelcomeActivity means Back from the target screen
            // does not return to the login or welcome screens.
            finish();
            ActivityStack.finishActivityByClass(WelcomeActivity.class);
        }
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    @OnClick({R.id.txtCode, R.id.txtRegister, R.id.txtForgotPwd, R.id.txtLogin, R.id.imgWxLogin})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgWxLogin:
                // WeChat login goes ahead only when the "com.tencent.mm" package is installed.
                // getPlatformInfo reports its result to umAuthListener, which continues the login.
                if (AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                    a_2.i(activity, "加载中...", true);
                    UMShareAPI mShareAPI = UMShareAPI.get(activity);
                    mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    ToastUtils.show(activity, "您还没有安装微信");
                }
                break;
            case R.id.txtCode:
                // Each early return calls trackViewOnClick itself, because it skips the shared
                // tracking call at the end of the method.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show(activity, "请输入手机号码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!CheckUtils.isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.show(activity, "手机号格式错误");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                loginParams.clear();
                loginParams.put("account", etPhone.getText().toString().trim());
                loginParams.put("type", "login");
                // The same millisecond timestamp goes into both the "time" parameter and the
                // signed string; if the two differ, the signature no longer matches the parameters
                // sent.
                String timestamp = String.valueOf(System.currentTimeMillis());
                loginParams.put("time", timestamp);
                String strContent = null;
                try {
                    // The signed string lists the URL-encoded account, time, type and key in a
                    // fixed order; its hash, upper-cased, becomes "sign". Every Java platform must
                    // support UTF-8, so this catch is not expected to run.
                    strContent = "account=" + URLEncoder.encode(etPhone.getText().toString().trim(), "utf-8") + "&time=" + timestamp + "&type=login&key=YOUR_SIGN_KEY";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String sign = CheckUtils.hash(strContent).toUpperCase();
                loginParams.put("sign", sign);
                presenter.updateProfile(activity, "sendcode", loginParams, true);
                break;
            case R.id.txtRegister:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.txtForgotPwd:
                startActivity(new Intent(activity, FindPwdActivity.class));
                break;
            case R.id.txtLogin:
                // The map is cleared once for both tabs. Tab 0 sends account, captcha and type
                // "2"; the password tab sends account, password, deviceId, ip and type "1"; WeChat
                // login in umAuthListener uses type "3".
                loginParams.clear();
                if (tabLayout.getCurrentTab() == 0) {
                    if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUtils.show(activity, "请输入手机号码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                        ToastUtils.show(activity, "请输入验证码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    loginParams.put("account", etPhone.getText().toString().trim());
                    loginParams.put("captcha", etCode.getText().toString().trim());
                    loginParams.put("type", "2");
                } else {
                    if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                        ToastUtils.show(activity, "请输入登录账号");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
                        ToastUtils.show(activity, "请输入密码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    loginParams.put("account", etAccount.getText().toString().trim());
                    loginParams.put("password", etPwd.getText().toString().trim());
                    loginParams.put("deviceId", DeviceIdUtils.getDeviceId(this));
                    loginParams.put("ip", IpAddressUtils.getIpAddress());
                    loginParams.put("type", "1");
                }
                presenter.uploadProfile(activity, "login", loginParams, true);
                break;
            default:
                break;
        }
        // Every path that reaches the end of the switch records the click here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On each tick the timer disables txtCode and shows the remaining seconds, then restores the
     * text and re-enables it at the end. The null checks cover ticks that arrive after unbind has
     * cleared the view.
     */
    class CodeTimer extends CountDownTimer {

        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (txtCode != null) {
                txtCode.setText("发送验证码");
                txtCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (txtCode != null) {
                txtCode.setClickable(false);
                // The 1 ms offset keeps the label from rounding up; for example, 59990 ms left
                // gives 59989 / 1000 = 59, so the label reads "59s后重新获取".
                txtCode.setText((millisUntilFinished - 1) / 1000 + "s后重新获取");
            }
        }
    }

    /**
     * Every callback first calls a_2.d. On a completed WeChat authorization, the "unionid" value
     * is sent as "openid" with type "3" to the same login endpoint as the other modes.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            a_2.d();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            a_2.d();
            switch (share_media) {
                case WEIXIN:
                    wxNickname = map.get("screen_name");
                    wxAvater = map.get("profile_image_url");
                    openid = map.get("unionid");
                    loginParams.clear();
                    loginParams.put("openid", map.get("unionid"));
                    loginParams.put("type", "3");
                    presenter.uploadProfile(activity, "login", loginParams, true);
                    break;
            }
            // The stored authorization for the platform is deleted after every completed callback,
            // WeChat or not.
            UMShareAPI.get(activity).deleteOauth(LoginActivity.this, share_media, null);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            a_2.d();
            // Errors and cancellations only show a message; loginParams and the WeChat fields are
            // left unchanged.
            showMessage("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            a_2.d();
            showMessage("取消授权");
        }
    };
}
