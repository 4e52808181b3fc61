/*
 * Handles changing the account password: two text fields take the old and new passwords, the
 * submit button checks that neither is empty and then posts them, and a link opens a dialog that
 * states the password rules. Taps arrive through the generated binding class in onClick, which
 * tells the three views apart by id. changePassword runs only after both trimmed inputs pass the
 * empty checks, and its callback reports the result and closes the screen only on success.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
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

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    /**
     * Rebuilt on every tap of the rules link, so each tap replaces the builder held from the
     * previous one.
     */
    private stream.customalert.CustomAlertDialogue.Builder passwordRuleDialog;

    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    protected void initView() {
        // init() is called last because it applies the status bar settings chained before it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.color_f5);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        // Needs txtTitle to be bound already, so the layout set in initParams must be in place
        // before this runs.
        txtTitle.setText("修改密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every path through this method calls trackViewOnClick exactly once: the early returns
        // call it themselves because they skip the call at the end.
        switch (view.getId()) {
            case R.id.btn_change_pwd:
                // Trimming first means input made only of spaces counts as empty, and the same
                // trimmed values are what changePassword sends.
                if (StringUtils.isEmpty(etOldPwd.getText().toString().trim())) {
                    ToastUtils.show(activity, "请输入旧密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etNewPwd.getText().toString().trim())){
                    ToastUtils.show(activity, "请输入新密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The keyboard is hidden only once both checks pass; after a failed check it stays
                // open so the user can correct the field.
                StringUtils.hideKeyboard(activity, view);
                changePassword();

                break;
            case R.id.img_back:
                StringUtils.hideKeyboard(activity, view);
                finish();
                break;
            case R.id.txt_pwd_rules:
                // The only callback passed to this builder just dismisses the dialog, so closing
                // it has no other effect.
                passwordRuleDialog =
                        new CustomAlertDialogue.Builder(activity)
                                .Y(CustomAlertDialogue.o.DIALOGUE)
                                .Z("密码规则")
                                .M("最少八位大小写字母+数字+!@#$%^&*这8个特殊字符的任意组合")
                                .V("我知道了")
                                .K(4)
                                .X(0.85f)
                                .W(16)
                                .U(R.color.color_14)
                                .S(new CustomAlertDialogue.n() {
                                    @Override
                                    public void a(View view, Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .L(getWindow().getDecorView()).a();

                passwordRuleDialog.a0();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the old and new passwords under the keys oldpassword and password to accountsecurity;
     * the data string passed on success is not used.
     */
    private void changePassword() {
        Map<String, String> params = new HashMap<>();
        params.put("oldpassword", etOldPwd.getText().toString().trim());
        params.put("password", etNewPwd.getText().toString().trim());
        ApiClient.getInstance().requestPost(activity, "accountsecurity", params, true, new HttpCallback() {
            @Override
            public void onFailure(String message) {
                // Failure and error are handled the same way: the callback's message is shown and
                // the screen stays open so the user can try again.
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String message, String data) {
                // Only a success closes the screen, after the confirmation message.
                showMessage("修改成功");
                finish();
            }
        });
    }
}
