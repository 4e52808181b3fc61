/*
 * Launch screen that shows a four-page guide on first run; on later launches it asks for storage
 * permission and then runs a one-second countdown before moving the user to another screen. When
 * online, initView starts two background requests: one stores theme settings in preferences, the
 * other fetches an advertising poster whose image comes from a local cache or a download. The
 * countdown in timerHandler and updateCountdown reads the state those callbacks fill in (hasAdv,
 * advBitmap, totalSeconds), so the advert only appears if its image is ready by the third tick.
 * The countdown and the skip button leave through jumpToTarget, which routes by the deep-link
 * fields set in initView; clicking the advert opens the advert page instead.
 */
package com.drabetro.imsilkroad.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.adapter.SlidePagerAdapter;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.DownloadCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.login.activity.WelcomeActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.AppInitializer;
import com.drabetro.imsilkroad.util.AppUtils;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LanuchActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mRoot)
    RelativeLayout mRoot;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivBtn)
    ImageView ivBtn;
    @BindView(R.id.llDot)
    LinearLayout llDot;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivAdvImage)
    ImageView ivAdvImage;
    @BindView(R.id.txtSkip)
    RoundTextView txtSkip;

    /**
     * Index of the guide page whose dot is highlighted; onPageSelected uses it to reset the old
     * dot before moving the highlight.
     */
    private int currentPage = 0;
    private ArrayList<View> viewList;
    private SlidePagerAdapter adapter;
    /**
     * Ticks counted by updateCountdown, one per timer message; tick 3 decides whether the advert
     * is shown.
     */
    private int elapsedSeconds = 0;
    /**
     * Cleared to stop the timer: handleMessage only posts its next message while this is true, so
     * a message already queued does nothing once it is false.
     */
    private boolean timerRunning = true;
    /**
     * Tick at which the countdown ends. A poster replaces it with display_time + 3; for example,
     * display_time 5 gives 8, so the advert shown at tick 3 stays on screen for 5 seconds.
     */
    private int totalSeconds = 8;
    /**
     * Set once the poster response lists at least one picture; together with advBitmap it decides
     * whether tick 3 shows the advert.
     */
    private boolean hasAdv = false;
    /**
     * Download folder for the advert image; the cached file is savePath + "adv.jpg".
     */
    private String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.APP_NAME + "/";
    private String advImageUrl = "";
    private Bitmap advBitmap;
    private String advLinkUrl;
    private String advTitle;
    /**
     * Destination intent shared by jumpToTarget and onClick; jumpToTarget only starts it when it
     * is non-null.
     */
    private Intent intent2;

    String type = "";   //通过链接打开app时携带的参数
    /**
     * Set from the link's id, title and isExample query parameters. Each becomes null if the link
     * omits it, and only type gets a fallback.
     */
    String contentId = "";
    String pageTitle = "";
    String isExample = "";

    @Override
    protected void initParams(Bundle params) {
        // Lays the content under a transparent status bar with dark status icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_lanuch);
    }

    @Override
    protected void initView() {
        // Only a VIEW intent (an opened link) carries deep-link data; otherwise type stays "" and
        // jumpToTarget falls through to its default branch.
        if (this.getIntent() != null && Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
            Uri data = Uri.parse(this.getIntent().getDataString());
            if (data != null) {
                type = data.getQueryParameter("type");
                contentId = data.getQueryParameter("id");
                pageTitle = data.getQueryParameter("title");
                isExample = data.getQueryParameter("isExample");
            }
        }
        // A link without a type parameter yields null, and switching on a null String throws. "10"
        // matches no case in jumpToTarget, so such links route to MainActivity.
        if (type == null) {
            type = "10";
        }

        // Both requests are skipped when offline; updateCountdown checks connectivity again at
        // tick 3 and leaves without showing the advert.
        if (NetworkUtils.isNetworkConnected(this)) {
            requestStartConfig();    //启动配置
            loadAdvPoster();         //加载广告
        }

        // An empty isFirst preference means the guide has never been finished, so the pager is
        // shown and the timer waits for the guide button. Otherwise the code goes straight to the
        // permission check, which starts the timer.
        if (StringUtils.isEmpty(PreferenceUtils.getString("isFirst"))) {
            viewPager.setVisibility(View.VISIBLE);
            llDot.setVisibility(View.VISIBLE);
            ivBtn.setVisibility(View.GONE);
            initGuidePages();
        } else {
            viewPager.setVisibility(View.GONE);
            llDot.setVisibility(View.GONE);
            ivBtn.setVisibility(View.GONE);
            requestPermission();
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Builds four full-screen guide images and one dot per page in llDot, with the first dot
     * highlighted to match the initial page 0.
     */
    private void initGuidePages() {
        viewList = new ArrayList<View>();
        ImageView imageView1 = new ImageView(activity);
        imageView1.setImageResource(R.mipmap.guide1);
        ImageView imageView2 = new ImageView(activity);
        imageView2.setImageResource(R.mipmap.guide2);
        ImageView imageView3 = new ImageView(activity);
        imageView3.setImageResource(R.mipmap.guide3);
        ImageView imageView4 = new ImageView(activity);
        imageView4.setImageResource(R.mipmap.guide4);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView1.setLayoutParams(params);
        imageView2.setLayoutParams(params);
        imageView3.setLayoutParams(params);
        imageView4.setLayoutParams(params);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewList.add(imageView1);
        viewList.add(imageView2);
        viewList.add(imageView3);
        viewList.add(imageView4);
        // 将圆点添加到线性布局中
        for (int i = 0; i < viewList.size(); i++) {
            llDot.addView(getLayoutInflater().inflate(R.layout.ui_guide_point, null));
        }
        llDot.getChildAt(0).findViewById(R.id.pointView).setBackgroundResource(R.drawable.gude_point_bg_hl);

        adapter = new SlidePagerAdapter(viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Resets the previously selected dot before highlighting the new one, then stores
                // the new index for the next page change.
                llDot.getChildAt(currentPage).findViewById(R.id.pointView).setBackgroundResource(R.drawable.gude_point_bg_nm);
                llDot.getChildAt(position).findViewById(R.id.pointView).setBackgroundResource(R.drawable.gude_point_bg_hl);
                currentPage = position;
                // The enter button only shows on the last page, which is index 3 of the four
                // pages.
                if (position == viewList.size() - 1) {
                    ivBtn.setVisibility(View.VISIBLE);
                } else {
                    ivBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Self-repeating one-second tick: each message runs updateCountdown and posts the next message
     * 1000 ms later until timerRunning is false. The first message is posted by requestPermission
     * or by the permission callbacks.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timerRunning) {
                updateCountdown();
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
            }
        }
    };

    /**
     * Asks the posters endpoint for a single poster, sending fixed coordinates. The reply only
     * fills fields that updateCountdown reads later, so a slow or failed request just means no
     * advert.
     */
    private void loadAdvPoster() {
        Map<String, String> params = new HashMap<>();
        params.put("longitude", "114.370578");
        params.put("latitude", "30.544661");
        params.put("type", "3");
        params.put("platform", "android");
        params.put("pagesize", "1");
        ApiClient.getInstance().requestGet(this, "posters", params, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String url) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.has("list")) {
                        JSONArray array = object.optJSONArray("list");
                        if (array.length() > 0) {
                            JSONObject objectt = array.getJSONObject(0);
                            // A missing display_time reads as 0 through optInt, which gives
                            // totalSeconds 3.
                            totalSeconds = objectt.optInt("display_time") + 3;
                            advTitle = objectt.optString("title");
                            advLinkUrl = objectt.optString("link_url");
                            // picurls holds a JSON array string; only its first picture is used.
                            List<String> pictures = JsonUtils.fromJsonArray(objectt.optString("picurls"), String.class);
                            if (pictures != null && pictures.size() > 0) {
                                //启动广告
                                hasAdv = true;
                                advImageUrl = pictures.get(0);
                                // Reuses the cached file when this URL matches the one stored
                                // after the last successful download. Otherwise the image is
                                // fetched, and advBitmap stays null until the download finishes.
                                if (PreferenceUtils.getString("advImageUrl").equals(advImageUrl)) {
                                    advBitmap = BitmapFactory.decodeFile(PreferenceUtils.getString("advAddress"));
                                } else {
                                    downloadAdvImage(advImageUrl);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError(String erroCode) {
            }
        });
    }

    /**
     * Advances one tick and updates the skip label. At tick 3 it either leaves (offline, or no
     * advert image ready) or swaps the splash image for the advert. At totalSeconds it leaves
     * through jumpToTarget. Trace with totalSeconds 8: tick 3 shows the advert labelled "5s跳过",
     * tick 7 shows "1s跳过", and tick 8 shows "跳过" and jumps. The handler ignores the returned
     * count.
     */
    private int updateCountdown() {
        elapsedSeconds++;
        if (elapsedSeconds == 3) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                timerRunning = false;
                jumpToTarget();
                finish();
                return elapsedSeconds;
            }
            // If a download is still running at tick 3, advBitmap is still null, so the advert is
            // skipped for this launch.
            if (hasAdv && advBitmap != null) {
                txtSkip.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);
                ivAdvImage.setVisibility(View.VISIBLE);
                ivAdvImage.setImageBitmap(advBitmap);
            } else {
                timerRunning = false;
                jumpToTarget();
                finish();
            }
        }
        if (elapsedSeconds == totalSeconds) {
            txtSkip.setText("跳过");
            timerRunning = false;
            jumpToTarget();
        } else {
            txtSkip.setText((totalSeconds - elapsedSeconds) + "s跳过");
        }
        return elapsedSeconds;
    }

    /**
     * Saves the image as savePath + "adv.jpg". On success it decodes the file on the UI thread and
     * only then records the path and URL. After a failed download the stored URL no longer
     * matches, so the next launch tries again.
     */
    private void downloadAdvImage(final String imageUrl) {
        ApiClient.getInstance().downloadFile(this, imageUrl, savePath, "adv.jpg", new DownloadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(final File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        advBitmap = BitmapFactory.decodeFile(file.getPath());
                        PreferenceUtils.putString2("advAddress", savePath + "adv.jpg");
                        PreferenceUtils.putString2("advImageUrl", imageUrl);
                    }
                });

            }

            @Override
            public void onError(String erroCode) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Chooses the next screen and finishes this one. Logged-in users go to the content screen
     * named by the deep-link type: 1 opens a PDF, 2 to 6 open detail screens, and anything else
     * opens MainActivity. Other users go to WelcomeActivity with the same link fields, unless
     * ActivityStack already holds one.
     */
    private void jumpToTarget() {
        if (PreferenceUtils.isLoggedIn()) {
            switch (type) {
                case "1"://pdf
                    // The PDF screen needs numeric ids. A missing or non-numeric id makes
                    // Integer.parseInt throw, which falls back to MainActivity; a non-numeric
                    // isExample does the same, while an empty one becomes 0.
                    try {
                        intent2 = new Intent(activity, PdfDisplayActivity.class);
                        intent2.putExtra("mid", Integer.parseInt(contentId));
                        intent2.putExtra("title", pageTitle);
                        intent2.putExtra("isH5", true);
                        intent2.putExtra("isExample", StringUtils.isEmpty(isExample) ? 0 : Integer.parseInt(isExample));
                    } catch (NumberFormatException e) {
                        intent2 = new Intent(this, MainActivity.class);
                    }
                    break;
                case "2":
                    intent2 = new Intent(activity, ArticleDetailActivity.class);
                    intent2.putExtra("contentid", contentId);
                    intent2.putExtra("isH5", true);
                    break;
                case "3":
                    intent2 = new Intent(activity, AudioDetailActivity.class);
                    intent2.putExtra("contentid", contentId);
                    intent2.putExtra("isH5", true);
                    break;
                case "4":
                    intent2 = new Intent(activity, GalleryDetailActivity.class);
                    intent2.putExtra("contentid", contentId);
                    intent2.putExtra("isH5", true);
                    break;
                case "5":
                    intent2 = new Intent(activity, VideoDetailActivity.class);
                    intent2.putExtra("contentid", contentId);
                    intent2.putExtra("isH5", true);
                    break;
                case "6":
                    intent2 = new Intent(activity, ZhuanTiActivity.class);
                    intent2.putExtra("contentid", contentId);
                    intent2.putExtra("isH5", true);
                    break;
                default:
                    intent2 = new Intent(this, MainActivity.class);
                    break;
            }
        } else {
            if (ActivityStack.getActivity(WelcomeActivity.class) == null) {
                intent2 = new Intent(this, WelcomeActivity.class);
                intent2.putExtra("title",pageTitle);
                intent2.putExtra("id",contentId);
                intent2.putExtra("type",type);
                intent2.putExtra("isExample",isExample);
            }
        }
        if (intent2 != null) startActivity(intent2); // the welcome screen already open: none
        finish();
    }

    /**
     * Sends device and app details to the start endpoint and stores two display settings from the
     * reply.
     */
    private void requestStartConfig() {
        String deviceId = DeviceIdUtils.getDeviceId(activity);
        String deviceInfo = "DeviceId: " + deviceId;
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdUtils.getDeviceId(activity));
        params.put("type", "android");
        params.put("device_model", AppInitializer.getDeviceModel());
        params.put("device_version", AppInitializer.getDeviceVersion());
        params.put("system_name", AppInitializer.getSystemName());
        params.put("system_version", AppInitializer.getSystemVersion());
        params.put("app_version", AppUtils.getAppVersion());
        ApiClient.getInstance().requestGet(this, "start", params, false, new HttpCallback() {
            @Override
            public void onSuccess(String result, String url) {
                try {
                    JSONObject object = new JSONObject(result);
                    // theme_color is stored only when it contains '#'; otherwise the previously
                    // stored value is kept.
                    if (!StringUtils.isEmpty(object.optString("theme_color")) && object.optString("theme_color").contains("#")) {
                        PreferenceUtils.putString2("theme_color", object.optString("theme_color"));
                    }
                    // isleft is "left" only when thumb_style is exactly "left". Any other value
                    // resets it to "", so an old setting does not carry over.
                    if (object.has("thumb_style") && !StringUtils.isEmpty(object.optString("thumb_style")) && "left".equals(object.optString("thumb_style"))) {
                        PreferenceUtils.putString2("isleft", object.optString("thumb_style"));
                    } else {
                        PreferenceUtils.putString2("isleft", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError(String erroCode) {
            }
        });
    }

    @Override
    @OnClick({R.id.ivAdvImage, R.id.ivBtn, R.id.txtSkip})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // ivAdvImage opens the advert link. ivBtn ends the guide and stores isFirst so the guide
        // is skipped on the next launch, then takes the permission-and-timer path. txtSkip leaves
        // early through jumpToTarget.
        switch (view.getId()) {
            case R.id.ivAdvImage:
                // Stops the tick first so a queued message cannot jump elsewhere before finish.
                timerRunning = false;
                intent2 = new Intent(this, AdvWebViewActivity.class);
                intent2.putExtra("title", advTitle);
                intent2.putExtra("url", advLinkUrl);
                startActivity(intent2);
                finish();
                break;
            case R.id.ivBtn:
                viewPager.setVisibility(View.GONE);
                llDot.setVisibility(View.GONE);
                ivBtn.setVisibility(View.GONE);
                PreferenceUtils.putString2("isFirst", "1");
                requestPermission();
                break;
            case R.id.txtSkip: {
                timerRunning = false;
                jumpToTarget();
                break;
            }
        }
        // Reports every click to the analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticking and drops the queued message so updateCountdown cannot run against a
        // destroyed activity.
        timerRunning = false;
        timerHandler.removeCallbacksAndMessages(null);
        if (advBitmap != null) {
            advBitmap.recycle();
        }
    }

    /**
     * EasyPermissions calls this method again once request 256 is fully granted, which is why
     * onPermissionsGranted ignores that code. When both storage permissions are already held, the
     * first tick is posted after one second.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
        } else {
            EasyPermissions.requestPermissions(this, "您需要开启存储权限", 256, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial still posts the first tick; without it the countdown would never start.
        timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Code 256 is handled when the annotated requestPermission runs again; any other code
        // starts the timer here.
        if (requestCode != 256) {
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);
        }
    }

}
