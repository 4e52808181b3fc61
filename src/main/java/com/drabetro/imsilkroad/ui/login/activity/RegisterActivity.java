/*
 * Runs the screen where a user proves control of a phone number or an email address before
 * registering, or before binding an account to an openid passed in the intent. Tab 0 shows the
 * phone form and tab 1 the email form, and the current tab decides which fields every later step
 * reads. Sending a code builds a signed request in the shared requestParams map, and the verify
 * button sends account and code. The OrderView callbacks then start the matching 60-second resend
 * countdown, open RegisterCompleteActivity, send a bind request, or save returned user data and
 * open MainActivity.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.TabEntity;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.presenter2.OrderPresenter;
import com.drabetro.imsilkroad.ui.register.view.OrderView;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.txt_phone_code)
    TextView txtPhoneCode;
    @BindView(R.id.ll_email_register)
    LinearLayout llEmailRegister;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_email_code)
    EditText etEmailCode;
    @BindView(R.id.txt_email_code)
    TextView txtEmailCode;


    /**
     * One entry per title in tabTitles, filled once in initView and handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private String[] tabTitles;
    /**
     * Two separate timers let the phone and email send buttons count down independently;
     * CodeCountDownTimer tells them apart by identity.
     */
    private CodeCountDownTimer emailCountDownTimer, phoneCountDownTimer;
    /**
     * Shared by every request this screen sends. Each path clears it before filling it, so no key
     * from an earlier request reaches the next one.
     */
    private Map<String, String> requestParams;
    private String wxNickname, openid;
    private String wxAvatar = "";
    /**
     * Sent as the type of a send-code request and folded into its sign. It is register when there
     * is no openid or new_bind is true, and bind otherwise.
     */
    private String actionType;
    private boolean newBind = false;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Status bar styling is applied before setContentView: a white bar with dark icons.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        // The extras decide the mode. With no openid the screen is a plain register; with one,
        // new_bind chooses between registering a new user and binding an existing account.
        openid = getIntent().getStringExtra("openid");
        wxNickname = getIntent().getStringExtra("wx_nickname");
        wxAvatar = getIntent().getStringExtra("wx_avater");
        newBind = getIntent().getBooleanExtra("new_bind", false);
        if (StringUtils.isEmpty(openid)) {
            txtTitle.setText("注册");
            tabTitles = new String[]{"国内用户注册", "海外用户注册"};
            actionType = "register";
        } else {
            if (newBind) {
                txtTitle.setText("新用户绑定");
                tabTitles = new String[]{"国内用户注册", "海外用户注册"};
                actionType = "register";
            } else {
                txtTitle.setText("绑定账号");
                tabTitles = new String[]{"国内用户绑定", "海外用户绑定"};
                actionType = "bind";
            }
        }
        requestParams = new HashMap<>();
        // 60000 ms with a 1000 ms interval gives one tick per second for one minute.
        emailCountDownTimer = new CodeCountDownTimer(60000, 1000);
        phoneCountDownTimer = new CodeCountDownTimer(60000, 1000);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setIconVisible(false);
        tabLayout.setTabData(tabEntities);
        // theme_color must hold a string Color.parseColor accepts, such as #RRGGBB, or this line
        // throws.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the phone form and any other position the email form; onClick and
                // the callbacks split on getCurrentTab the same way.
                if (position == 0) {
                    llPhoneRegister.setVisibility(View.VISIBLE);
                    llEmailRegister.setVisibility(View.GONE);
                } else {
                    llPhoneRegister.setVisibility(View.GONE);
                    llEmailRegister.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initView2() {
        // onClick and the result callbacks all go through presenter, so it must be set before any
        // click is handled.
        presenter = new OrderPresenter();
    }

    /**
     * Dispatches the four bound clicks by view id. Every exit, early returns included, reports the
     * click to the analytics helper exactly once.
     */
    @Override
    @OnClick(value = {R.id.img_back, R.id.txt_phone_code, R.id.txt_email_code, R.id.txt_verify})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_verify) {
            // Verify sends only account and code, read from the form of the current tab. An empty
            // field stops it with a toast, and no format check is made here.
            if (tabLayout.getCurrentTab() == 0) {
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(activity, "请输入手机号码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etPhoneCode.getText().toString())) {
                    ToastUtils.show(activity, "请输入短信验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                requestParams.clear();
                requestParams.put("account", etPhone.getText().toString());
                requestParams.put("code", etPhoneCode.getText().toString());
            } else {
                if (StringUtils.isEmpty(etEmail.getText().toString())) {
                    ToastUtils.show(activity, "请输入邮箱");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etEmailCode.getText().toString())) {
                    ToastUtils.show(activity, "请输入邮箱验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                requestParams.clear();
                requestParams.put("account", etEmail.getText().toString());
                requestParams.put("code", etEmailCode.getText().toString());
            }
            presenter.payOrder(activity, "verifycode", requestParams, true);
        } else if (id == R.id.txt_email_code) {
            if (StringUtils.isEmpty(etEmail.getText().toString())) {
                ToastUtils.show(activity, "请输入邮箱");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The format check uses the trimmed text, while the empty check above uses the raw
            // text.
            if (!CheckUtils.isEmail(etEmail.getText().toString().trim())) {
                ToastUtils.show(activity, "邮箱格式错误");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            requestParams.clear();
            requestParams.put("account", etEmail.getText().toString().trim());
            requestParams.put("type", actionType);
            // Time is in milliseconds and goes both into the params and into the signed string, so
            // both must use this one value.
            String time = String.valueOf(System.currentTimeMillis());
            requestParams.put("time", time);
            String signOrigin = null;
            try {
                signOrigin = "account=" + URLEncoder.encode(etEmail.getText().toString().trim(), "utf-8") + "&time=" +
                        time + "&type=" + actionType + "&key=YOUR_SIGN_KEY";
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this catch is not expected to run.
                e.printStackTrace();
            }
            // The digest is uppercased before it is sent as sign.
            String sign = CheckUtils.digest(signOrigin).toUpperCase();
            requestParams.put("sign", sign);
            presenter.loadOrders(activity, "sendcode", requestParams, true);
        } else if (id == R.id.txt_phone_code) {
            if (StringUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtils.show(activity, "请输入手机号码");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!CheckUtils.isMobile(etPhone.getText().toString().trim())) {
                ToastUtils.show(activity, "手机号格式错误");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            requestParams.clear();
            requestParams.put("account", etPhone.getText().toString().trim());
            requestParams.put("type", actionType);
            String time = System.currentTimeMillis() + "";
            requestParams.put("time", time);
            String signOrigin = null;
            try {
                signOrigin = "account=" + URLEncoder.encode(etPhone.getText().toString().trim(), "utf-8") + "&time=" +
                        time + "&type=" + actionType + "&key=YOUR_SIGN_KEY";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String sign = CheckUtils.digest(signOrigin).toUpperCase();
            requestParams.put("sign", sign);
            // Same signing as the email path, but the phone request goes through cancelOrder
            // instead of loadOrders.
            presenter.cancelOrder(activity, "sendcode", requestParams, true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initListener() {

    }


    /**
     * msg is ignored. Without an openid this moves to RegisterCompleteActivity carrying the
     * account and code of the current tab; with one it sends a wxbindmember request for the
     * current tab's account together with openid and wx_nickname.
     */
    @Override
    public void showPayError(String msg) {
        if (StringUtils.isEmpty(openid)) {
            intent = new Intent(activity, RegisterCompleteActivity.class);
            if (tabLayout.getCurrentTab() == 0) {
                // The phone tab passes email as an empty string next to mobile; the email tab
                // sends no mobile extra at all.
                intent.putExtra("email", "");
                intent.putExtra("mobile", etPhone.getText().toString().trim());
                intent.putExtra("code", etPhoneCode.getText().toString());
                if (StringUtils.isEmpty(openid) == false) {
                    intent.putExtra("wx_nickname", wxNickname);
                    intent.putExtra("wx_avater", wxAvatar);
                    intent.putExtra("openid", openid);
                }
            } else {
                intent.putExtra("email", etEmail.getText().toString().trim());
                intent.putExtra("code", etEmailCode.getText().toString());
                if (StringUtils.isEmpty(openid) == false) {
                    intent.putExtra("wx_nickname", wxNickname);
                    intent.putExtra("wx_avater", wxAvatar);
                    intent.putExtra("openid", openid);
                }
            }
            startActivity(intent);
        } else {
            // The bind request carries the account but not the verification code.
            requestParams.clear();
            if (tabLayout.getCurrentTab() == 0) {
                requestParams.put("account", etPhone.getText().toString().trim());
            } else {
                requestParams.put("account", etEmail.getText().toString().trim());
            }
            requestParams.put("openid", openid);
            requestParams.put("wx_nickname", wxNickname);
            presenter.refundOrder(activity, "wxbindmember", requestParams, true);
        }
    }

    @Override
    public void showCancelError(String error) {
        // Starts the phone resend countdown, which keeps txtPhoneCode unclickable for a minute.
        // The error string is only parsed as JSON, and a parse failure is just printed.
        phoneCountDownTimer.start();
        try {
            new JSONObject(error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRefundError(String data) {
        // The literal string false leads to RegisterCompleteActivity with the current tab's
        // account and code, as showPayError does without an openid. Any other value is treated as
        // a logged-in user.
        if ("false".equals(data)) {
            intent = new Intent(activity, RegisterCompleteActivity.class);
            if (tabLayout.getCurrentTab() == 0) {
                intent.putExtra("email", "");
                intent.putExtra("mobile", etPhone.getText().toString().trim());
                intent.putExtra("code", etPhoneCode.getText().toString());
                if (StringUtils.isEmpty(openid) == false) {
                    intent.putExtra("wx_nickname", wxNickname);
                    intent.putExtra("wx_avater", wxAvatar);
                    intent.putExtra("openid", openid);
                }
            } else {
                intent.putExtra("email", etEmail.getText().toString().trim());
                intent.putExtra("code", etEmailCode.getText().toString());
                if (StringUtils.isEmpty(openid) == false) {
                    intent.putExtra("wx_nickname", wxNickname);
                    intent.putExtra("wx_avater", wxAvatar);
                    intent.putExtra("openid", openid);
                }
            }
            startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(data)) {
                // The map that JsonTypeUtils.toStringMap builds from data is saved with putAll,
                // with the whole raw string added under the AppConstants.APP_NAME key.
                Map<String, String> userInfo = JsonTypeUtils.toStringMap(data);
                userInfo.put(AppConstants.APP_NAME, data);
                PreferenceUtils.putAll(userInfo);
            }
            // Empty data skips storage but still marks the user logged in and opens MainActivity.
            PreferenceUtils.setLoggedIn(true);
            intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
            finish();
            // Also finishes any WelcomeActivity that ActivityStack is tracking, not just this
            // screen.
            ActivityStack.finishActivityByClass(WelcomeActivity.class);
        }
    }

    @Override
    public void showOrdersError(String error) {
        // Starts the email resend countdown, which keeps txtEmailCode unclickable for a minute; as
        // in showCancelError, the error string is only parsed.
        emailCountDownTimer.start();
        try {
            new JSONObject(error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        SimpleHUD.d();
    }

    /**
     * One class serves both buttons. Each callback compares itself with phoneCountDownTimer to
     * pick its label, so any instance that is not the phone timer drives the email label.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // tabLayout becomes null once the bindings are cleared by unbind, so a tick that
            // arrives after that does nothing.
            if (tabLayout == null) {
                return;
            }
            if(this == phoneCountDownTimer){
                if (txtPhoneCode != null) {
                    // Clickability is turned off on every tick, and only onFinish turns it back
                    // on, so a resend is blocked for the whole countdown.
                    txtPhoneCode.setClickable(false);
                    // The minus one keeps exact seconds from showing one too high: a tick at 60000
                    // ms shows 59s and one at 1000 ms shows 0s.
                    txtPhoneCode.setText(((millisUntilFinished - 1) / 1000) + "s后重新获取");
                }
            }else {
                if (txtEmailCode != null) {
                    txtEmailCode.setClickable(false);
                    txtEmailCode.setText(((millisUntilFinished - 1) / 1000) + "s后重新获取");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tabLayout == null) {
                return;
            }
            if(this == phoneCountDownTimer){
                if (txtPhoneCode != null) {
                    // Restores the original label and clickability so a new code can be requested.
                    txtPhoneCode.setText("获取短信验证码");
                    txtPhoneCode.setClickable(true);
                }
            }else {
                if (txtEmailCode != null) {
                    txtEmailCode.setText("获取邮箱验证码");
                    txtEmailCode.setClickable(true);
                }
            }
        }
    }

}
