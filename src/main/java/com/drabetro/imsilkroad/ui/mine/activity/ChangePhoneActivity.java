/*
 * Lets the user change the account phone number in a chain of requests. Tapping the code button
 * checks the number and posts a signed sendcode request; on success, a 60-second countdown locks
 * that button. Tapping submit posts verifycode with the number and the typed SMS code, and only
 * when that succeeds does it post accountsecurity with the new mobile. Failures and errors are
 * shown as toasts, and a successful change returns a result code and closes the screen. The
 * countdown timer is created in initView and started by the sendcode callback.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.txt_phone_code)
    TextView txtPhoneCode;


    /**
     * Created only in initView and started from the sendcode success handler, so that handler
     * relies on initView having run.
     */
    private PhoneCodeTimer codeTimer;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131034302)
                .statusBarDarkFont(true, 0.0f)
                .init();

        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void initView() {
        txtTitle.setText("更换手机号");
        // 60000 ms in total with a tick every 1000 ms: a one-minute resend lock on txtPhoneCode.
        codeTimer = new PhoneCodeTimer(60000, 1000);

    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_left, R.id.txt_phone_code, 2131231512})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // submit
            case 2131231512:
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(activity, "请输入手机号码");
                    // The tracking call is made before each early return, because the return skips
                    // the one at the end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etPhoneCode.getText().toString())) {
                    ToastUtils.show(activity, "请输入短信验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                StringUtils.hideSoftInput(activity, view);
                verifyPhoneCode();
                break;
            case R.id.iv_left:
                StringUtils.hideSoftInput(activity, view);
                finish();
                break;
            case R.id.txt_phone_code:
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(activity, "请输入手机号码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // isMobile runs on the trimmed number, which is the same value sendPhoneCode sends
                // as account.
                if (!CheckUtils.isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.show(activity, "手机号格式错误");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                sendPhoneCode();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //验证短信验证码
    private void verifyPhoneCode() {
        Map<String, String> params = new HashMap<>();
        params.put("account", etPhone.getText().toString().trim());
        params.put("code", etPhoneCode.getText().toString().trim());
        ApiClient.getInstance().requestPost(activity, "verifycode", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // The mobile change is posted only after verifycode succeeds.
                submitPhoneChange();
            }

        });
    }

    //发送短信验证码
    private void sendPhoneCode() {
        Map<String, String> params = new HashMap<>();
        params.put("account", etPhone.getText().toString().trim());
        // type and time are repeated in the signed text below and must stay equal to these param
        // values.
        params.put("type", "register");

        // Read once so the time param and the signed text carry the same value.
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);

        String sourceParams = null;
        try {
            // The signed text is account, time, type and key in a fixed order, with only the
            // account URL-encoded. For example, a number typed as +123 becomes %2B123 in the text.
            sourceParams = "account=" + URLEncoder.encode(etPhone.getText().toString().trim(), "utf-8") + "&time=" + time + "&type=register&key=SIGN_KEY_PLACEHOLDER";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The MD5 of that text is upper-cased and sent as sign.
        params.put("sign", CheckUtils.md5(sourceParams).toUpperCase());
        ApiClient.getInstance().requestPost(activity, "sendcode", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                // The countdown starts first, so the lock applies whatever the parse below does.
                // The parsed object is not kept; a malformed result only prints a stack trace.
                codeTimer.start();
                try {
                    new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //提交修改手机号
    private void submitPhoneChange() {
        Map<String, String> params = new HashMap<>();
        // The new number is sent under the key mobile, where the email screen uses email.
        params.put("mobile", etPhone.getText().toString().trim());
        ApiClient.getInstance().requestPost(activity, "accountsecurity", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                showToast("修改成功");
                // Result code 8192 is returned to the launching screen before finish().
                setResult(8192);
                finish();
            }
        });
    }

    /**
     * Countdown that disables txtPhoneCode during the lock and enables it again at the end. Both
     * callbacks skip the view once unbind() has set it to null.
     */
    class PhoneCodeTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          到 onFinish() 的时间
         * @param countDownInterval 回调 onTick(long) 的时间间隔
         */

        public PhoneCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (txtPhoneCode != null) {
                txtPhoneCode.setClickable(false);
                // Example: 45500 ms left gives 45499 / 1000 = 45, so the label reads 45s后重新获取.
                // Exactly 60000 ms left shows 59.
                txtPhoneCode.setText(((millisUntilFinished - 1) / 1000 + "s后重新获取"));
            }
        }

        @Override
        public void onFinish() {
            if (txtPhoneCode != null) {
                // Resets the label and clickability so another SMS code can be requested.
                txtPhoneCode.setText("获取短信验证码");
                txtPhoneCode.setClickable(true);
            }
        }
    }
}
