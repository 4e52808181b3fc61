/*
 * Collects the final registration details (user name, password, and an email that is either
 * prefilled from the launching intent or typed) and submits them with the code, optional mobile,
 * and optional openid/wx_nickname extras carried in from the previous screen. initView reads the
 * intent extras into fields and seeds the params map. onClick validates the form, adds the typed
 * values to that same map, and hands it to PasswordPresenter with the "register" action string.
 * showPasswordError marks the user logged in, saves the given string into preferences and moves on
 * to CompleteInfoActivity. The register button is refused until the round agreement icon has been
 * toggled on.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.PrivacyActivity;
import com.drabetro.imsilkroad.ui.presenter2.PasswordPresenter;
import com.drabetro.imsilkroad.ui.register.view.PasswordView;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.a_2;

import java.util.HashMap;
import java.util.Map;

import stream.customalert.CustomAlertDialogue;

public class RegisterCompleteActivity extends BaseMvpActivity<PasswordPresenter> implements PasswordView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_repeat)
    EditText etPwdRepeat;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.txt_agreement_tactics)
    TextView txtAgreementTactics;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.txt_alert)
    TextView txtAlert;

    /**
     * Request body shared between initView and onClick. It is created once in initView, so
     * repeated register taps overwrite the same keys rather than starting from an empty map.
     */
    private Map<String, String> params;
    /**
     * Values from the launching intent. Only wxAvatar has an initializer, and initView overwrites
     * it anyway, with null if the extra is absent.
     */
    private String code, mobile, openId, wxNickname, wxAvatar = "";
    private CustomAlertDialogue.Builder passwordRuleDialog;
    /**
     * Toggled by taps on iv_circle and false on every fresh launch. Register is refused while it
     * is false.
     */
    private boolean agreed = false;

    @Override
    public void showLoading() {
        super.showLoading();
        a_2.d();
    }

    /**
     * Wraps the whole text in a clickable span that opens PrivacyActivity. The "title" extra is 1
     * when text is exactly the user-agreement label and 2 for any other text, so the privacy label
     * gets 2.
     */
    private SpannableStringBuilder buildAgreementSpan(final String text, final int color) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after this span, such as the joining
        // character in initView, from becoming part of the link.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(RegisterCompleteActivity.this, PrivacyActivity.class);
                if (text.equals("《用户协议》"))
                    intent.putExtra("title", 1);
                else
                    intent.putExtra("title", 2);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the given colour without an underline instead of the
                // default link style.
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Status-bar setup runs before setContentView here, giving a transparent status bar with
        // dark icons over a window that fits system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_register_complete);
    }

    @Override
    protected void initView() {
        params = new HashMap<>();

        // getStringExtra returns null for a missing extra, so code may be null. It is still put
        // into params, which HashMap allows.
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");
        openId = getIntent().getStringExtra("openid");
        wxNickname = getIntent().getStringExtra("wx_nickname");
        wxAvatar = getIntent().getStringExtra("wx_avater");
        params.put("code", code);
        // Mobile is sent only when non-empty; otherwise the key is left out entirely.
        if (!StringUtils.isEmpty(mobile))
            params.put("mobile", mobile);

        // An email extra switches the title and locks the email field with the passed value.
        // Without one, the field stays editable.
        if (StringUtils.isEmpty(getIntent().getStringExtra("email"))) {
            txtTitle.setText("手机号注册");
            etEmail.setFocusableInTouchMode(true);
            etEmail.setFocusable(true);
        } else {
            txtTitle.setText("邮箱注册");
            etEmail.setText(getIntent().getStringExtra("email"));
            etEmail.setFocusableInTouchMode(false);
            etEmail.setFocusable(false);
        }

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // txtAlert is visible exactly while the name is empty, e.g. after deleting the
                // last character, and hidden once any character is typed.
                if (s == null || s.toString().length() <= 0) {
                    txtAlert.setVisibility(View.VISIBLE);
                } else {
                    txtAlert.setVisibility(View.GONE);
                }
            }
        });

        SpannableStringBuilder span = new SpannableStringBuilder("已阅读并同意");
        SpannableStringBuilder agreementSpan = buildAgreementSpan("《用户协议》", getResources().getColor(R.color.dark_blue));
        SpannableStringBuilder privacySpan = buildAgreementSpan("《隐私策略》", getResources().getColor(R.color.dark_blue));

        // A transparent highlight stops the text from flashing a colour when a link is pressed.
        // LinkMovementMethod below is what lets the ClickableSpans receive taps at all.
        txtAgreementTactics.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The result reads: prefix, user-agreement link, joining character, privacy link.
        txtAgreementTactics.setText(span.append(agreementSpan).append("与").append(privacySpan));
        txtAgreementTactics.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void initView2() {
        // Presenter used by the register branch of onClick; it must exist before that button is
        // tapped.
        presenter = new PasswordPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void showPasswordError(String error) {
        // The logged-in flag is set even when error is empty, and navigation to
        // CompleteInfoActivity happens in both cases.
        PreferenceUtils.setLoggedIn(true);
        if (!StringUtils.isEmpty(error)) {
            // The string is parsed as JSON into a map, and the raw string is also added under
            // AppConstants.APP_NAME, so putAll saves the parsed entries and the raw text together.
            Map<String, String> map = JsonTypeUtils.toStringMap(error);
            map.put(AppConstants.APP_NAME, error);

            PreferenceUtils.putAll(map);
        }

        intent = new Intent(activity, CompleteInfoActivity.class);
        // Only the avatar extra is forwarded to the next screen.
        intent.putExtra("wx_avater", wxAvatar);
        startActivity(intent);
    }

    @OnClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                StringUtils.hideKeyboard(activity, v);
                finish();
                break;
            // Each tap flips agreed and swaps the icon between selected and unselected.
            case R.id.iv_circle:             //先同意
                agreed = !agreed;
                iv_circle.setImageResource(agreed ? R.mipmap.ic_selected : R.mipmap.ic_unselect);
                break;
            case R.id.btn_register:
                // Checks run in order (agreement, name format, non-empty password) and stop at the
                // first failure. Each early return records the click itself because it skips the
                // tracking call at the end.
                if (!agreed) {
                    ToastUtils.show(activity, "请阅读用户协议和隐私策略");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!CheckUtils.isValidName(etName.getText().toString())) {
                    ToastUtils.show(activity, "用户名仅支持3-16个字母、数字");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Password is trimmed both for this check and when sent, so "  pass  " goes out as
                // "pass" and all-space input is refused as empty.
                if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.show(activity, "请设置密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                params.put("name", etName.getText().toString().trim());
                // Email is always sent, as an empty string when the field was left blank.
                params.put("email", etEmail.getText().toString().trim());
                params.put("password", etPwd.getText().toString().trim());
                // openid and wx_nickname are added together, and only when an openid was passed
                // in.
                if (!StringUtils.isEmpty(openId)) {
                    params.put("openid", openId);
                    params.put("wx_nickname", wxNickname);
                }

                presenter.changePassword(activity, "register", params, true);
                break;
            case R.id.txt_agreement:
                // Opens a fixed agreement web page through UrlRouter with a title.
                UrlRouter.routeWithTitle(activity, "https://app.example/mobile/agreement", "用户协议");
                break;
            case R.id.txt_password_rule:
                // A new builder is made on every tap and configured through its chained calls. The
                // latest one is kept in passwordRuleDialog.
                CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(activity);
                builder.Y(CustomAlertDialogue.o.DIALOGUE);
                builder.Z("密码规则");
                builder.M("最少八位大小写字母+数字+!@#$%^&*这8个特殊字符的任意组合");
                builder.V("我知道了");
                builder.K(4);
                builder.X(0.85F);
                builder.W(16.0f);
                builder.U(R.color.dark_blue);
                builder.S(new CustomAlertDialogue.n() {
                    @Override
                    public void a(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.L(getWindow().getDecorView());
                builder.a();
                passwordRuleDialog = builder;
                passwordRuleDialog.a0();
                break;
            default:
                break;
        }
        // Shared tracking for every branch that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
