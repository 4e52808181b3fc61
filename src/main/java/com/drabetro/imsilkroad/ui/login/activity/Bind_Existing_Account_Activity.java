/*
 * Lets a user attach an existing account to the openid, nickname and avatar passed in the
 * launching intent, or carry those values on to registration instead. initView reads the extras,
 * and initView2 creates the presenter. onClick checks that the account and password are filled in,
 * then sends them with the openid through presenter.refundOrder under the wxbindmember action.
 * showRefundError treats any message other than "false" as a completed bind: it stores the
 * message's fields, marks the user as logged in and opens MainActivity.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.presenter2.OrderPresenter;
import com.drabetro.imsilkroad.ui.register.view.OrderView;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.util.HashMap;
import java.util.Map;

public class Bind_Existing_Account_Activity extends BaseMvpActivity<OrderPresenter> implements OrderView{


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.txt_bind)
    RoundTextView txtBind;
    @BindView(R.id.txt_new_bind)
    RoundTextView txtNewBind;
    /**
     * Copied from the launching intent in initView and forwarded unchanged, either in the bind
     * request or to RegisterActivity. Each is null if the caller left out that extra.
     */
    private String openId;
    private String wxNickname;
    private String wxAvatar;
    /**
     * One map is reused for every bind attempt and cleared before each request, so values from an
     * earlier tap never carry into the next one.
     */
    private Map<String, String> params;


    @Override
    public void showLoading() {
        super.showLoading();
        SimpleHUD.d();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The status bar is set to white with dark icons before the layout is inflated.
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_bind_existing_account);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        openId = getIntent().getStringExtra("openid");
        wxNickname = getIntent().getStringExtra("wx_nickname");
        wxAvatar = getIntent().getStringExtra("wx_avater");
        params = new HashMap<>();
    }

    @Override
    protected void initView2() {
        presenter = new OrderPresenter();
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_left, R.id.txt_bind,R.id.txt_new_bind})
    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id. The analytics helper is called on every exit, so the
        // early returns below also call it before leaving.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.txt_bind:
                // An empty account or password stops here with a toast, and no request is sent.
                if (StringUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.show(activity, "请输入登录账号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.show(activity, "请输入密码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The avatar is not part of the bind request; it is forwarded only on the
                // registration path below.
                params.clear();
                params.put("account", etAccount.getText().toString().trim());
                params.put("password", etPassword.getText().toString().trim());
                params.put("openid", openId);
                params.put("wx_nickname", wxNickname);
                presenter.refundOrder(activity, "wxbindmember", params, true);
                break;
            case R.id.txt_new_bind: {
                Intent intent = new Intent(this, RegisterActivity.class);
                // Passes the same identity extras to RegisterActivity along with new_bind set to
                // true, under the same keys initView reads.
                intent.putExtra("new_bind", true);
                intent.putExtra("openid", openId);
                intent.putExtra("wx_nickname", wxNickname);
                intent.putExtra("wx_avater", wxAvatar);
                startActivity(intent);
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showOrdersError(String errorMsg) {

    }

    @Override
    public void showCancelError(String errorMsg) {

    }

    @Override
    public void showPayError(String errorMsg) {

    }

    @Override
    public void showRefundError(String errorMsg) {
        // Only the exact string "false" is ignored. An empty message still logs the user in and
        // opens MainActivity, but skips the preference write.
        if (!"false".equals(errorMsg)) {
            if (!StringUtils.isEmpty(errorMsg)) {
                Map<String, String> myMap= JsonTypeUtils.toStringMap(errorMsg);
                // The raw message is also stored in full under AppConstants.APP_NAME, next to the
                // entries parsed from it.
                myMap.put(AppConstants.APP_NAME, errorMsg);
                PreferenceUtils.putAll(myMap);
            }
            PreferenceUtils.setLoggedIn(true);
            startActivity(intent = new Intent(activity, MainActivity.class));
            finish();
            // After starting MainActivity and finishing itself, it also asks ActivityStack to
            // finish WelcomeActivity.
            ActivityStack.finishActivityByClass(WelcomeActivity.class);
        }
    }
}
