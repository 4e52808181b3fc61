/*
 * Hosts the app's five bottom tabs and handles app updates. Tab clicks and event-bus codes both go
 * through updateTabColors and then switchTab, which hides every created tab fragment and shows the
 * chosen one, creating it lazily and optionally pointing it at a sub page. On start it refreshes a
 * stored token once it has expired and asks the server for a newer version. A reply opens an
 * update dialog whose button leads through the unknown-sources setting, the storage permission, a
 * download with progress, a package-name and signature check, and finally the system installer.
 * apkUrl and download_progress_btn are shared by the dialog, the download callbacks and the
 * install step.
 */
package com.drabetro.imsilkroad.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.DownloadCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.consult.fragment.ConsultFragment;
import com.drabetro.imsilkroad.ui.discovery.fragment.DiscoveryFragment;
import com.drabetro.imsilkroad.ui.information.fragment.InformationFragment;
import com.drabetro.imsilkroad.ui.investment.fragment.InvestmentFragment;
import com.drabetro.imsilkroad.ui.mine.fragment.MyFragment;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.AppUtils;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StatusBarUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.DownloadProgressButton;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import info.wangchen.simplehud.SimpleHUD;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Tab labels and icons bound by id; initView gathers them into arrays in tab order 0 to 4.
     */
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.txt5)
    TextView txt5;
    @BindView(R.id.iv5)
    ImageView iv5;
    /**
     * Root view whose padding switchTab resets to zero on every tab change.
     */
    @BindView(R.id.rootLayout)
    View rootLayout;
    /**
     * Parallel arrays indexed by tab number; updateTabColors relies on both having the same length
     * and order.
     */
    private TextView[] textViews;
    private ImageView[] imageViews;
    private FragmentManager fragmentManager;
    /**
     * One fragment per tab, created on first visit and reused afterwards, so each tab keeps its
     * state while hidden.
     */
    private DiscoveryFragment discoveryFragment;
    private InformationFragment informationFragment;
    private InvestmentFragment investmentFragment;
    private ConsultFragment consultFragment;
    private MyFragment myFragment;
    /**
     * Download URL from the latest version check; downloadApk does nothing while it is empty.
     */
    private String apkUrl;
    /**
     * Directory under the external storage root named after the app. The APK is always saved here
     * as APP_NAME plus .apk, so downloadApk, the dialog button and the install step all use one
     * path.
     */
    private String apkDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.APP_NAME + "/";
    /**
     * Assigned each time the update dialog builds its view and null until then, which is why the
     * download callbacks check it.
     */
    DownloadProgressButton download_progress_btn;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long lastExitClickTime = 0;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initListener() {
        // Refreshes only when both expiry values are stored, and both must be integer strings or
        // parseInt throws. The values are seconds, so with time 1000 and expires_in 7200 a refresh
        // is sent once the clock passes 8200.
        if (!StringUtils.isEmpty(PreferenceUtils.getString("expires_in")) && !StringUtils.isEmpty(PreferenceUtils.getString("time"))) {
            int expires_in = Integer.parseInt(PreferenceUtils.getString("expires_in"));
            int time = Integer.parseInt(PreferenceUtils.getString("time"));
            // Milliseconds are divided by 1000 to match the second-based stored values.
            long currentTime = System.currentTimeMillis() / 1000;
            if ((expires_in + time) < currentTime) {
                Map<String, String> squestParam = new HashMap<>();
                squestParam.put("refresh_token", PreferenceUtils.getString("refresh_token"));
                ApiClient.getInstance().requestPost(activity, "refreshtoken", squestParam, false, new HttpCallback() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (!StringUtils.isEmpty(data)) {
                            // The reply's fields become preference entries, and the whole raw
                            // reply is also kept under the APP_NAME key; one putAll writes them
                            // all.
                            Map<String, String> tokenMap = JsonTypeUtils.toStringMap(data);
                            tokenMap.put(AppConstants.APP_NAME, data);
                            PreferenceUtils.putAll(tokenMap);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showMessage(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                    }
                });

            }
        }

    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initView() {
        // The arrays must exist before updateTabColors indexes them; tab 0 is selected at start.
        textViews = new TextView[]{txt1, txt2, txt3, txt4, txt5};
        imageViews = new ImageView[]{iv1, iv2, iv3, iv4, iv5};
        updateTabColors(0, PreferenceUtils.getString("theme_color"));
        fragmentManager = getSupportFragmentManager();
        // The version check is asynchronous, so its dialog can appear after the first tab is
        // already shown.
        checkUpdate();
        switchTab(0, 0);
    }

    /**
     * Posts the platform and the current version to appversions; an empty reply or the literal
     * "[]" means no update and shows nothing.
     */
    public void checkUpdate() {
        Map<String, String> squestParam = new HashMap<>();
        squestParam.put("sys", "android");
        squestParam.put("versions", AppUtils.getAppVersions());
        ApiClient.getInstance().requestPost(activity, "appversions", squestParam, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!(StringUtils.isEmpty(data) || "[]".equals(data))) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        apkUrl = jsonObject.optString("url");
                        // An is_forced_updating value of 1 hides the cancel button. Any other
                        // value, including a missing field for which optInt gives 0, allows
                        // cancel. Escaped backslash-n sequences in content become real line
                        // breaks.
                        if (jsonObject.optInt("is_forced_updating") == 1) {
                            showUpdateDialog(jsonObject.optString("versions"), jsonObject.optString("content").replace("\\n", "\n"), true);
                        } else {
                            showUpdateDialog(jsonObject.optString("versions"), jsonObject.optString("content").replace("\\n", "\n"), false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Failures and errors are ignored, so a failed check simply shows no dialog.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Deletes any earlier file at the fixed path before downloading apkUrl, so an old or partial
     * APK is not reused. Each callback posts to the UI thread before it touches views or shows the
     * HUD.
     */
    private void downloadApk() {
        if (!StringUtils.isEmpty(apkUrl)) {
            File file = new File(apkDirectory + AppConstants.APP_NAME + ".apk");
            if (file.exists()) {
                file.delete();
            }
            ApiClient.getInstance().downloadFile(activity, apkUrl, apkDirectory, AppConstants.APP_NAME + ".apk", new DownloadCallback() {
                @Override
                public void onFailure(String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SimpleHUD.h(activity, "下载失败");
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sets the button to state 1 while downloading and only lets progress
                            // grow, so a late smaller value never moves the bar back; 40 followed
                            // by 35 keeps 40.
                            if (download_progress_btn != null) {
                                download_progress_btn.setState(1);
                                if (progress > download_progress_btn.getProgress()) {
                                    download_progress_btn.setProgress(progress);
                                }
                            }
                        }
                    });
                }

                @Override
                public void start() {

                }

                @Override
                public void onSuccess(File downloadFile) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (download_progress_btn != null) {
                                // State 3 marks the download as finished; the dialog button checks
                                // it to install without downloading again.
                                download_progress_btn.setState(3);
                            }
                            installApk(downloadFile);
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SimpleHUD.h(activity, "下载失败");
                        }
                    });
                }

            });
        }
    }

    /**
     * Maps event codes to a tab and sub page. Codes 10010 to 10017 pick a specific sub page; for
     * example, 10013 opens tab 2 at sub page 1. Codes 10018 to 10021 select tabs 0 to 3 with -1,
     * so a fragment that already exists keeps its current sub page. Other codes get only the
     * superclass handling.
     */
    @Override
    public void doEventBus(MessageEvent event) {
        super.doEventBus(event);
        switch (event.getCode()) {
            case 10010:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, 0);
                break;
            case 10011:
                updateTabColors(3, PreferenceUtils.getString("theme_color"));
                switchTab(3, 0);
                break;
            case 10012:
                updateTabColors(2, PreferenceUtils.getString("theme_color"));
                switchTab(2, 0);
                break;
            case 10013:
                updateTabColors(2, PreferenceUtils.getString("theme_color"));
                switchTab(2, 1);
                break;
            case 10014:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, 1);
                break;
            case 10015:
                updateTabColors(3, PreferenceUtils.getString("theme_color"));
                switchTab(3, 2);
                break;
            case 10016:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, 2);
                break;
            case 10017:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, 3);
                break;
            case 10018:
                updateTabColors(0, PreferenceUtils.getString("theme_color"));
                switchTab(0, -1);
                break;
            case 10019:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, -1);
                break;
            case 10020:
                updateTabColors(2, PreferenceUtils.getString("theme_color"));
                switchTab(2, -1);
                break;
            case 10021:
                updateTabColors(3, PreferenceUtils.getString("theme_color"));
                switchTab(3, -1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each attached fragment so their own onActivityResult handlers
        // also receive it.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // 1086 is the request sent to the unknown-sources settings page; returning with RESULT_OK
        // resumes the download path through the permission check.
        if (requestCode == 1086 && resultCode == RESULT_OK) {
            requestPermission();
        }
    }

    /**
     * 切换fragment
     */
    private void switchTab(int index, int subIndex) {
        // Each switch first hides all created fragments and then reveals or creates the chosen one
        // in the same transaction. Tabs 1 to 3 pass subIndex to their factory when first created.
        // Afterwards, a subIndex of -1 leaves the current sub page unchanged and any other value
        // moves to that page. Tabs 0 and 4 ignore subIndex, and an index outside 0 to 4 only hides
        // everything.
        FragmentTransaction transaction = fragmentManager.a();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (discoveryFragment == null) {
                    discoveryFragment = new DiscoveryFragment();
                    transaction.b(R.id.fl_container, discoveryFragment);
                } else {
                    transaction.o(discoveryFragment);
                }
                break;
            case 1:
                if (informationFragment == null) {
                    informationFragment = InformationFragment.newInstance(subIndex);
                    transaction.b(R.id.fl_container, informationFragment);
                } else {
                    if (subIndex != -1) {
                        informationFragment.setCurrentTab(subIndex);
                    }
                    transaction.o(informationFragment);
                }
                break;
            case 2:
                if (investmentFragment == null) {
                    investmentFragment = InvestmentFragment.newInstance(subIndex);
                    transaction.b(R.id.fl_container, investmentFragment);
                } else {
                    if (subIndex != -1) {
                        investmentFragment.setCurrentPage(subIndex);
                    }
                    transaction.o(investmentFragment);
                }
                break;
            case 3:
                if (consultFragment == null) {
                    consultFragment = ConsultFragment.newInstance(subIndex);
                    transaction.b(R.id.fl_container, consultFragment);
                } else {
                    if (subIndex != -1) {
                        consultFragment.setCurrentTab(subIndex);
                    }
                    transaction.o(consultFragment);
                }
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.b(R.id.fl_container, myFragment);
                } else {
                    transaction.o(myFragment);
                }
                break;
        }
        transaction.h();
        rootLayout.setPadding(0, 0, 0, 0);
        // Tab 4 gets a transparent status bar and every other tab a white light one.
        if (index != 4) {
            StatusBarUtils.setStatusBarLight(this, Color.WHITE, true);
        } else {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false, false);
        }
    }

    /**
     * 隐藏fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Releases the shared video player before hiding so a video in the outgoing tab stops;
        // fragments that were never created are skipped.
        VideoViewManager.instance().releaseVideoPlayer();
        if (discoveryFragment != null) {
            transaction.l(discoveryFragment);
        }
        if (informationFragment != null) {
            transaction.l(informationFragment);
        }
        if (investmentFragment != null) {
            transaction.l(investmentFragment);
        }
        if (consultFragment != null) {
            transaction.l(consultFragment);
        }
        if (myFragment != null) {
            transaction.l(myFragment);
        }
    }

    /**
     * Accepts the APK only if it parses, carries at least one signature, declares this app's
     * package name, and has a signature array equal to the installed app's, compared element by
     * element and in order. A failed lookup returns false.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File apk) {
        // A failed check deletes the file so the next attempt downloads it again.
        if (!isSignedAsThisApp(apk)) {
            apk.delete();
            SimpleHUD.h(activity, "下载失败");
            return;
        }
        // Up to API 23 the file Uri is passed directly. Later versions need a content Uri from the
        // FileProvider registered as packageName.provider, with read and write grants so the
        // installer can open it.
        if (Build.VERSION.SDK_INT <= 23) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/vnd.android.package-archive");
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent if_install = new Intent(Intent.ACTION_VIEW);
            Uri contentUri = FileProvider.getUriForFile(activity, getPackageName() + ".provider", apk);
            if_install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            if_install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if_install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(if_install);
        }
    }

    /**
     * 版本更新
     */
    private void showUpdateDialog(String version, String content, boolean isForcedUpdating) {
        // Builds the update dialog, in which the button's state decides whether a click installs
        // the finished file or starts the unknown-sources, permission and download chain.
        // download_progress_btn is reassigned here, so the download callbacks update the most
        // recently built button.
        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.p0(R.layout.item_update);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog baseDialog) {
                // Forced updates hide the cancel button.
                holder.getView(R.id.txt_cancel).setVisibility(isForcedUpdating ? View.GONE : View.VISIBLE);
                TextView txt_title = holder.getView(R.id.txt_version);
                txt_title.setText("发现新版本 V" + version);
                TextView txt_content = holder.getView(R.id.txt_content);
                txt_content.setText(content);
                download_progress_btn = holder.getView(R.id.download_progress_btn);
                // Each build resets the button to state 0, before any download has started.
                download_progress_btn.setState(0);
                holder.setOnClickListener(R.id.txt_cancel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        baseDialog.t();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.download_progress_btn, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // state 3: download finished
                        if (download_progress_btn.state == 3) {
                            File file = new File(apkDirectory + AppConstants.APP_NAME + ".apk");
                            if (file.exists()) {
                                installApk(file);
                            }
                        } else {
                            // From Android O the app needs the install-unknown-apps permission.
                            // Without it, the user is sent to that settings page with request
                            // 1086, and onActivityResult continues the flow on RESULT_OK. Older
                            // versions go straight to the storage permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                boolean isAllow = getPackageManager().canRequestPackageInstalls();
                                if (!isAllow) {
                                    ToastUtils.showToast(activity, "请允许安装未知来源应用");
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                                    startActivityForResult(intent, 1086);
                                } else {
                                    requestPermission();
                                }
                            } else {
                                requestPermission();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        niceDialog.j0(false);
        niceDialog.k0(false);
        niceDialog.l0(300);
        niceDialog.i0(400);
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * 更新选项卡颜色
     *
     * @param index 索引
     */
    private void updateTabColors(int index, String color) {
        // Colors the selected tab with the theme color and every other tab with fixed greys. The
        // color must be a string Color.parseColor accepts, such as #RRGGBB. An index outside 0 to
        // 4 leaves every tab grey.
        for (int i = 0; i < textViews.length; i++) {
            if (i == index) {
                textViews[index].setTextColor(Color.parseColor(color));
                imageViews[index].setColorFilter(Color.parseColor(color));
            } else {
                textViews[i].setTextColor(Color.parseColor("#9092A6"));
                imageViews[i].setColorFilter(Color.parseColor("#C3C3C3"));
            }
        }
    }

    @Override
    @OnClick({R.id.tab_view1, R.id.tab_view2, R.id.tab_view3, R.id.tab_view4, R.id.tab_view5})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tab view selects its tab with -1, so a tab that is already open keeps its current
        // sub page.
        switch (v.getId()) {
            case R.id.tab_view1:
                updateTabColors(0, PreferenceUtils.getString("theme_color"));
                switchTab(0, -1);
                break;
            case R.id.tab_view2:
                updateTabColors(1, PreferenceUtils.getString("theme_color"));
                switchTab(1, -1);
                break;
            case R.id.tab_view3:
                updateTabColors(2, PreferenceUtils.getString("theme_color"));
                switchTab(2, -1);
                break;
            case R.id.tab_view4:
                updateTabColors(3, PreferenceUtils.getString("theme_color"));
                switchTab(3, -1);
                break;
            case R.id.tab_view5:
                updateTabColors(4, PreferenceUtils.getString("theme_color"));
                switchTab(4, -1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The video player gets the back press first, and the two-press exit applies only when it
        // does not consume it. A press more than 2000 ms after the last hint shows the hint again,
        // while a press 1500 ms later finishes and ends the process. Either way the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!VideoViewManager.instance().onBackPressed()) {
                if ((System.currentTimeMillis() - lastExitClickTime) > 2000) {
                    ToastUtils.showToast(this, "请再按一次退出");
                    lastExitClickTime = System.currentTimeMillis();
                } else {
                    //销毁Activity
                    finish();
                    //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                    System.exit(0);
                }
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the download at once when both storage permissions are held. Otherwise it requests
     * them with code 256, and the annotation makes EasyPermissions call this method again once all
     * are granted, which then starts the download.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perm)) {
            downloadApk();
        } else {
            EasyPermissions.requestPermissions(this, "您需要开启存储权限", 256, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs the raw result to dispatch it to the grant and deny callbacks and
        // to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here: a grant re-enters requestPermission through its annotation, and a
     * denial leaves the download unstarted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
