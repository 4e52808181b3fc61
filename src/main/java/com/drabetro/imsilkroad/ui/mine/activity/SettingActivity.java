/*
 * Settings screen that shows the cache size and app version, saves two on/off preferences, and
 * routes taps on its rows to other screens, to the system app-details page, or to cache-clearing
 * and logout prompts. initParams sets the layout. initListener then fills the bound views and
 * attaches the switch listeners. Both switches store their state as a preference string that is
 * "1" when on and empty when off, and any non-empty value is read back as on. Logout clears the
 * stored tokens and returns to the login screen only after the server call succeeds.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.base.BaseApplication;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.util.AppUtils;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CacheUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import stream.customalert.CustomAlertDialogue.Builder;
import stream.customalert.CustomAlertDialogue.m;
import stream.customalert.CustomAlertDialogue.n;
import stream.customalert.CustomAlertDialogue.o;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.txt_cache_size)
    TextView txtCacheSize;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    /**
     * aSwitch mirrors the iswifi preference and bSwitch mirrors isflowalert; initListener sets
     * each one from storage before it starts listening for changes.
     */
    @BindView(R.id.swWIFI)
    Switch aSwitch;
    @BindView(R.id.swFlow)
    Switch bSwitch;

    /**
     * Shared by every dialog on this screen; each handler replaces it with a new Builder before
     * building and showing the dialog.
     */
    private Builder dialogBuilder;

    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initListener() {
        try {
            // Only the application's internal cache directory is measured. If measuring or
            // formatting throws, the stack trace is printed and the label keeps the text the
            // layout gave it.
            txtCacheSize.setText(CacheUtils.formatFileSize(CacheUtils.getFolderSize(BaseApplication.getInstance().getCacheDir())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtVersion.setText("V " + AppUtils.getVersionName());
        // A missing or empty value leaves the switch off, and any other value turns it on. The
        // checked state is restored before the listener is attached, so this setChecked call
        // neither writes the preference back nor sends a tracking event.
        if (StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))){
            aSwitch.setChecked(false);
        }
        else
            aSwitch.setChecked(true);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On stores "1" and off stores the empty string, which matches the emptiness test
                // used when the screen opens.
                if (isChecked)
                    PreferenceUtils.putString2("iswifi", "1");
                else
                    PreferenceUtils.putString2("iswifi", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        if (StringUtils.isEmpty(PreferenceUtils.getString("isflowalert")))
            bSwitch.setChecked(false);
        else
            bSwitch.setChecked(true);
        bSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    PreferenceUtils.putString2("isflowalert", "1");
                else
                {
                    // Turning the alert off clears the preference and then shows a one-button
                    // notice whose only n callback dismisses it; turning it on only saves the
                    // value.
                    PreferenceUtils.putString2("isflowalert", "");
                    dialogBuilder = new Builder(activity);
                    dialogBuilder.Y(o.DIALOGUE)
                            .Z("流量关闭提醒")
                            .M("已关闭提醒，在非Wi-Fi环境下在浏览，讲不再提示耗费流量。")
                            .V("我知道了")
                            .K(4)
                            .X(0.85f)
                            .W(16)
                            .U(R.color.text_color_black)
                            .S(new n() {
                                @Override
                                public void a(View dialogView, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .L(getWindow().getDecorView()).a();
                    dialogBuilder.a0();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    protected void initView() {
        // The status bar gets the screen's dark blue colour with dark icons, and
        // fitsSystemWindows(true) keeps the content from being drawn under the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bg_color_dark_blue).statusBarDarkFont(true, 0.0f).init();
    }

    @Override
    @OnClick({R.id.back, R.id.llAccountSafe, R.id.llAppSetting, R.id.llFontSize, R.id.llClearCache, R.id.llPromotionCode, R.id.llAboutUs, R.id.btnLogout})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each bound id either navigates, opens the system page or shows a confirmation. The
        // tracking call after the switch runs for all of them, including back.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.llAccountSafe:
                startActivity(new Intent(activity, AccountSafeActivity.class));
                break;
            case R.id.llAppSetting:
                Intent intent = new Intent();
                // NEW_TASK launches the settings page in its own task instead of on this screen's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and later open the standard per-app details page, using a package: URI
                // built from this app's package name. The other branch names the older Settings
                // component by class and passes the package name as an extra. Between them the two
                // conditions cover every SDK level.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
                break;
            case R.id.llFontSize:
                startActivity(new Intent(activity, FontsizeActivity.class));
                break;
            case R.id.llClearCache:
                // On confirm, the dialog is dismissed first. The internal and external caches are
                // then deleted, and the label is set to "0 K" without measuring again. Cancel only
                // dismisses the dialog.
                dialogBuilder = new Builder(activity);
                dialogBuilder.Y(o.DIALOGUE)
                        .Z("提示")
                        .M("确定清除缓存吗？")
                        .V("确定")
                        .O("取消")
                        .K(10)
                        .X(0.85f)
                        .W(16)
                        .U(R.color.text_color_black)
                        .P(16)
                        .N(R.color.text_color_gray)
                        .S(new n() {
                            @Override
                            public void a(View dialogView, Dialog dialog) {
                                dialog.dismiss();
                                CacheUtils.clearInternalCache(BaseApplication.getInstance());
                                CacheUtils.clearExternalCache(BaseApplication.getInstance());
	                            txtCacheSize.setText("0 K");
                            }
                        })
                        .R(new m() {
                            @Override
                            public void a(View dialogView, Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .L(getWindow().getDecorView())
                        .a();

                dialogBuilder.a0();
                break;
            case R.id.llPromotionCode:
                startActivity(new Intent(activity, PromotionCodeActivity.class));
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.btnLogout:
                // The confirm callback dismisses the dialog before calling logout, so the prompt
                // is gone whether the request later succeeds or fails.
                dialogBuilder = new Builder(activity);
                dialogBuilder.Y(o.DIALOGUE)
                        .Z("提示")
                        .M("确定退出登录吗？")
                        .V("确定")
                        .O("取消")
                        .K(10)
                        .X(0.85f)
                        .W(16)
                        .U(R.color.text_color_black)
                        .P(16)
                        .N(R.color.text_color_gray)
                        .S(new n() {
                            @Override
                            public void a(View dialogView, Dialog dialog) {
                                dialog.dismiss();
                                logout();
                            }
                        })
                        .R(new m() {
                            @Override
                            public void a(View dialogView, Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .L(getWindow().getDecorView())
                        .a();

                dialogBuilder.a0();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts to the loginout path with no parameters. Failure and error only show the message,
     * which leaves the stored tokens and this screen unchanged.
     */
    private void logout() {
        ApiClient.getInstance().requestPost(activity, "loginout", null, false, new HttpCallback() {

            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onError(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(String data, String message) {
                // Local state is reset only on success: the logged-in flag goes false and the
                // three token strings become empty before the login screen is opened.
                PreferenceUtils.setLoggedIn(false);
                PreferenceUtils.putString2("token_type", "");
                PreferenceUtils.putString2("access_token", "");
                PreferenceUtils.putString2("refresh_token", "");
                intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                // startActivity only queues the launch, so the login screen is requested before
                // finishAllActivities is called and is created after this callback returns.
                ActivityStack.getInstance().finishAllActivities();
            }
        });
    }
}
