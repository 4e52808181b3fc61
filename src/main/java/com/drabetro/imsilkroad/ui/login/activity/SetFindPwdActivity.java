/*
 * Lets the user set a new password: the account and code extras from the launching intent are
 * posted with the typed password to the "findpassword" endpoint through ApiClient. The
 * success-with-detail callback closes both this screen and FindPwdActivity. The plain success and
 * failure callbacks only show the returned text and leave the screen open for another try. A
 * second button shows a fixed password-rule dialog.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import stream.customalert.CustomAlertDialogue;

public class SetFindPwdActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Both are read in initView and sent unchanged; either is null if the launching intent lacks
     * it.
     */
    private String account;
    private String code;
    private CustomAlertDialogue.Builder passwordRuleDialog;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_find_pwd);
    }

    @Override
    protected void initView() {
        // Status-bar setup here runs after setContentView, which initParams has already called.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.0f)
                .init();
        txtTitle.setText("重置密码");

        account = getIntent().getStringExtra("account");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initListener() {

    }

    @OnClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_submit:
                // Empty or whitespace-only input stops here. The early return records the click
                // itself because it bypasses the tracking call at the end.
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.show(activity, "请输入密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The keyboard is hidden before the request is sent.
                StringUtils.hideKeyboard(activity, v);
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("code", code);
                // The trimmed value is what is sent, so surrounding spaces are dropped.
                params.put("password", etContent.getText().toString().trim());

                // Only onSuccessWithDetail ends the flow; onSuccess and onFailure show their text
                // and keep this screen.
                ApiClient.getInstance().requestPost(activity, "findpassword", params, true, new HttpCallback() {
                    @Override
                    public void onSuccess(String data) {
                        showMessage(data);
                    }

                    @Override
                    public void onFailure(String error) {
                        showMessage(error);
                    }

                    @Override
                    public void onSuccessWithDetail(String data, String detail) {
                        showMessage("重置成功");
                        // Closes the earlier FindPwdActivity in the activity stack, then this one,
                        // so the user does not return to the reset screens.
                        ActivityStack.finishActivityByClass(FindPwdActivity.class);
                        finish();
                    }
                });
                break;
            case R.id.txt_password_rule:
                // Same rule dialog as on the registration screen. A new builder is made on each
                // tap and the latest is kept in passwordRuleDialog.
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
