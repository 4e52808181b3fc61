/*
 * Runs a password-recovery screen that has a phone form and an email form, with the visible form
 * chosen by a two-tab layout. The two code buttons check their input, build a signed request in
 * the shared params map and send it through the presenter with the sendcode action. The next
 * button checks the account and code of the current tab and sends them with the verifycode action.
 * Presenter callbacks start the countdown that locks a code button, or open SetFindPwdActivity
 * with the entered account and code. initView must run before any click, because it creates params
 * and both timers.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.entity.TabEntity;
import com.drabetro.imsilkroad.ui.presenter2.OrderPresenter;
import com.drabetro.imsilkroad.ui.register.view.OrderView;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends BaseMvpActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.txt_phone_code)
    TextView txtPhoneCode;
    @BindView(R.id.txt_email_code)
    TextView txtEmailCode;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.ll_phone_register)
    LinearLayout llPhoneRegister;
    @BindView(R.id.ll_email_register)
    LinearLayout llEmailRegister;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditText etEmailCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    //定义Tab的title
    private String[] tabTitles = {"\u624b\u673a\u53f7\u627e\u56de", "\u90ae\u7bb1\u627e\u56de"};
    /**
     * initView fills this list from tabTitles in the same order, so tab 0 gets the first title.
     * onTabSelect, onClick and showPayError all treat tab 0 as the phone form.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * One request map is shared by every request this screen sends. Each branch clears it before
     * filling it, so the type, time and sign keys from a code request are not carried into a later
     * verifycode request, which holds only account and code.
     */
    private Map<String, String> params;
    /**
     * There are two independent countdowns, one for each code button. CodeCountDownTimer compares
     * itself with phoneCodeTimer to pick which button it updates.
     */
    private CodeCountDownTimer emailCodeTimer;
    private CodeCountDownTimer phoneCodeTimer;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.theme_color);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_find_pwd);
    }

    @Override
    protected void initView() {
        txtTitle.setText("\u627e\u56de\u5bc6\u7801");
        params = new HashMap<>();
        // A total of 60 * 1000 ms with a 1000 ms interval gives about one onTick per second for a
        // minute, then onFinish.
        emailCodeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        phoneCodeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        //不显示ICON
        tabLayout.setIconVisible(false);
        //整体赋值
        tabLayout.setTabData(tabEntities);
        //下划线颜色
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Switches which input form is visible: position 0 shows the phone form and any other
        // position shows the email form. Tapping the tab that is already selected does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
        // The presenter is created here and every request in onClick goes through it, so this must
        // run before the first click.
        presenter = new OrderPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.back, R.id.next, R.id.txt_email_code, R.id.txt_phone_code})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every path through this switch calls trackViewOnClick exactly once. Each early return
        // calls it just before returning, and the paths that break reach the call at the end of
        // the method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // The current tab decides which pair of fields is checked and sent. Here the text
                // goes into params untrimmed, while the code requests below send trimmed text.
                if (tabLayout.getCurrentTab() == 0) {
                    if (StringUtils.isEmpty(etPhone.getText().toString())) {
                        ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        if (StringUtils.isEmpty(etPhoneCode.getText().toString())) {
                            ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            params.clear();
                            params.put("account", etPhone.getText().toString());
                            params.put("code", etPhoneCode.getText().toString());
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(etEmail.getText().toString())) {
                        ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u90ae\u7bb1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        if (StringUtils.isEmpty(etEmailCode.getText().toString())) {
                            ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u90ae\u7bb1\u9a8c\u8bc1\u7801");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            params.clear();
                            params.put("account", etEmail.getText().toString());
                            params.put("code", etEmailCode.getText().toString());
                        }
                    }
                }
                // This is reached only after both fields of the active tab pass the emptiness
                // check.
                presenter.payOrder(activity, "verifycode", params, true);
                break;
            case R.id.txt_email_code:
                if (StringUtils.isEmpty(etEmail.getText().toString())) {
                    ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u90ae\u7bb1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    // The email is first checked for emptiness. Then its trimmed form must pass
                    // CheckUtils.isEmail, and that trimmed value is what gets sent.
                    if (!CheckUtils.isEmail(etEmail.getText().toString().trim())) {
                        ToastUtils.show(activity, "\u90ae\u7bb1\u683c\u5f0f\u9519\u8bef");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        params.clear();
                        params.put("account", etEmail.getText().toString().trim());
                        params.put("type", "find");
                        // The same time string goes into params and into the signed text, so the
                        // sign matches the time field that is sent.
                        String time = String.valueOf(System.currentTimeMillis());
                        params.put("time", time);
                        String encode = null;
                        try {
                            encode = "account=" + URLEncoder.encode(etEmail.getText().toString().trim(), "utf-8") + "&" +
                                    "time=" + time + "&" +
                                    "type=find&" +
                                    "key=YOUR_SIGN_KEY";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The result of CheckUtils.encrypt is upper-cased and sent as sign,
                        // alongside the plain fields it was built from.
                        params.put("sign", CheckUtils.encrypt(encode).toUpperCase());

                        // The email code request uses loadOrders, while the phone code request
                        // below uses cancelOrder. Both send the sendcode action.
                        presenter.loadOrders(activity, "sendcode", params, true);
                    }
                }
                break;
            case R.id.txt_phone_code:
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(activity, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else {
                    // This follows the same flow as the email branch, with CheckUtils.isPhone as
                    // the format check and its own call to the presenter.
                    if (!CheckUtils.isPhone(etPhone.getText().toString().trim())) {
                        ToastUtils.show(activity, "\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        params.clear();
                        params.put("account", etPhone.getText().toString().trim());
                        params.put("type", "find");
                        String time = String.valueOf(System.currentTimeMillis());
                        params.put("time", time);
                        String encode = null;
                        try {
                            encode = "account=" + URLEncoder.encode(etPhone.getText().toString().trim(), "utf-8") + "&" +
                                    "time=" + time + "&" +
                                    "type=find&" +
                                    "key=YOUR_SIGN_KEY";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        params.put("sign", CheckUtils.encrypt(encode).toUpperCase());
                        presenter.cancelOrder(activity, "sendcode", params, true);
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showOrdersSuccess(String response) {

    }

    @Override
    public void showOrdersError(String errorResponse) {
        // Starts the phone countdown, which keeps txtPhoneCode unclickable until the countdown
        // finishes.
        phoneCodeTimer.start();
        try {
            new JSONObject(errorResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPayError(String errorResponse) {
        // Opens SetFindPwdActivity with the trimmed account and the code, both read from whichever
        // tab is current when this callback runs.
        intent = new Intent(activity, SetFindPwdActivity.class);
        if (tabLayout.getCurrentTab() == 0) {
            intent.putExtra("account", etPhone.getText().toString().trim());
            intent.putExtra("code", etPhoneCode.getText().toString());
        } else {
            intent.putExtra("account", etEmail.getText().toString().trim());
            intent.putExtra("code", etEmailCode.getText().toString());
        }
        startActivity(intent);
    }

    @Override
    public void showCancelError(String errorResponse) {
        // Starts the email countdown, which keeps txtEmailCode unclickable until the countdown
        // finishes.
        emailCodeTimer.start();
        try {
            new JSONObject(errorResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One countdown class serves both buttons, and the identity of the instance decides which
     * TextView it drives.
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * 验证码倒计时
         *
         * @param millisInFuture    总计时长
         * @param countDownInterval 时间间隔(一般为1000ms)
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // FindPwdActivity_ViewBinding.unbind sets tabLayout to null, so a tick that arrives
            // after unbinding returns without touching any view.
            if (tabLayout == null) {
                return;
            }
            if (this == phoneCodeTimer) {
                if (txtPhoneCode != null) {
                    txtPhoneCode.setClickable(false);
                    // Subtracting 1 before dividing makes the shown seconds drop at the boundary.
                    // For example, 60000 ms left shows 59 and 1000 ms left shows 0. The button is
                    // set unclickable again on every tick.
                    txtPhoneCode.setText((millisUntilFinished - 1) / 1000 + "s\u540e\u91cd\u65b0\u83b7\u53d6");
                }
            } else {
                if (txtEmailCode != null) {
                    txtEmailCode.setClickable(false);
                    txtEmailCode.setText((millisUntilFinished - 1) / 1000 + "s\u540e\u91cd\u65b0\u83b7\u53d6");
                }
            }
        }

        @Override
        public void onFinish() {
            //计时结束时恢复点击效果
            if (tabLayout == null) {
                return;
            }
            // The same identity test as in onTick picks the button. The null checks skip a button
            // whose field has already been cleared.
            if (this == phoneCodeTimer) {
                if (txtPhoneCode != null) {
                    txtPhoneCode.setText("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                    txtPhoneCode.setClickable(true);
                }
            } else {
                if (txtEmailCode != null) {
                    txtEmailCode.setText("\u83b7\u53d6\u90ae\u7bb1\u9a8c\u8bc1\u7801");
                    txtEmailCode.setClickable(true);
                }
            }
        }
    }
}
