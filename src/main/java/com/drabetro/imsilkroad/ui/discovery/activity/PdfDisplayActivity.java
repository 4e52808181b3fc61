package com.drabetro.imsilkroad.ui.discovery.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StringUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Shows one magazine issue as a PDF. The server gives the PDF address for magazineId, and the file
 * is cached under storageDir. It is downloaded only when no cached copy exists.
 */
public class PdfDisplayActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private boolean isH5;
    /**
     * The trailing "/" lets file names be appended directly. The path is built when the activity
     * object is created.
     */
    private String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
            AppConstants.APP_NAME  + "/";
    private String shareTitle;
    private String shareImage;
    private String shareDesc;
    private ShareBean shareBean;
    private String pdfPath;
    /**
     * 0 means a regular issue: details come from "getissuedetail" and the share button is shown.
     * Any other value uses "getexample" and hides sharing.
     */
    private int isExample;
    private int magazineId;

    /**
     * Accepts only addresses beginning with "http", which also covers "https". The download
     * callbacks switch to the UI thread before touching the HUD or views.
     */
    private void downloadPdf(final String url) {
        if (!url.startsWith("http")) {
            showMessage("文件地址错误");
            return;
        }
        ApiClient.getInstance().downloadFile(activity, url, storageDir, CheckUtils.getUrlName(url) + ".pdf",
                new DownloadCallback() {
                    @Override
                    public void onFailure(final String msg) {
                        // remove the partially downloaded file
                        File file = new File(storageDir + CheckUtils.getFileName(url));
                        if (file.exists()) {
                            file.delete();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SimpleHUD.dismiss();
                                showMessage(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(final String msg) {
                        // remove the partially downloaded file
                        File file = new File(storageDir + CheckUtils.getFileName(url));
                        if (file.exists()) {
                            file.delete();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SimpleHUD.dismiss();
                                showMessage(msg);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void start() {

                    }

                    @Override
                    public void onSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SimpleHUD.dismiss();
                                // The view may already be unbound when a slow download finishes,
                                // so it is checked before loading.
                                if (pdfView != null) {
                                    pdfView.fromFile(file).load();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Cache file name derived from the URL. It must match the name given to downloadFile in
     * downloadPdf, or a cached copy is never found.
     */
    private File getPdfFile(String url) {
        return new File(storageDir + CheckUtils.getUrlName(url) + ".pdf");
    }

    /**
     * Title and description are set only when the share request returned non-empty values. The
     * image is set even if still null. The link carries magazineId and isExample.
     */
    private void showShareDialog() {
        shareBean = new ShareBean();
        if (!TextUtils.isEmpty(shareTitle)) {
            shareBean.setTitle(shareTitle);
        }
        if (!TextUtils.isEmpty(shareDesc)) {
            shareBean.setDesc(shareDesc);
        }
        shareBean.setImage(shareImage);
        shareBean.setLogo(R.mipmap.ic_logo);
        shareBean.setUrl("https://mcloud.news.example/mobile/shareissue?id=" + magazineId + "&isExample=" + isExample);
        NiceDialog.init()
                .setLayoutId(R.layout.share_dialog_layout_content)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        holder.getView(R.id.item_copyurl).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.item_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareListener(PdfDisplayActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                                niceDialog.t();
                            }
                        });
                        holder.setOnClickListener(R.id.item_wechatcircle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareListener(PdfDisplayActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                                niceDialog.t();
                            }
                        });
                        holder.setOnClickListener(R.id.item_qq, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareListener(PdfDisplayActivity.this, SHARE_MEDIA.QQ, shareBean);
                                niceDialog.t();
                            }
                        });
                        holder.setOnClickListener(R.id.item_weibo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareListener(PdfDisplayActivity.this, SHARE_MEDIA.SINA, shareBean);
                                niceDialog.t();
                            }
                        });
                        holder.setOnClickListener(R.id.item_qqzone, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ShareListener(PdfDisplayActivity.this, SHARE_MEDIA.QZONE, shareBean);
                                niceDialog.t();
                            }
                        });
                        holder.setOnClickListener(R.id.txt_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                niceDialog.t();
                            }
                        });
                    }
                })
                .j0(true)
                .k0(true)
                .show(getSupportFragmentManager());
    }

    /**
     * EasyPermissions calls this again after request 256 is granted, and then the download branch
     * runs. pdfPath must already be set.
     */
    @AfterPermissionGranted(256)
    private void requestPermission() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            downloadPdf(pdfPath);
        } else {
            EasyPermissions.requestPermissions(activity, "您需要开启存储权限", 256, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // request 256 is handled by the @AfterPermissionGranted method
        if (requestCode != 256) {
            downloadPdf(pdfPath);
        }
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.title_color).statusBarDarkFont(false, 0f).init();
        setContentView(R.layout.activity_pdf_display);
    }

    @Override
    public void initListener() {
        // Uses magazineId and isExample read in initView. If this ran first, both would still be
        // 0.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(magazineId));
        ApiClient.getInstance().requestPost(activity, isExample == 0 ? "getissuedetail" : "getexample", map, false, new HttpCallback() {
            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Android's optString turns a JSON null into the text "null", so that is
                    // rejected along with an empty value.
                    if (!StringUtils.isEmpty(obj.optString("pdf")) && !"null".equals(obj.optString("pdf"))) {
                        pdfPath = obj.optString("pdf");
                        // show the cached copy if it was downloaded before
                        if (getPdfFile(pdfPath).exists()) {
                            // A cached file is shown at once, without asking for storage
                            // permission.
                            SimpleHUD.dismiss();
                            if(pdfView != null) {
                                pdfView.fromFile(getPdfFile(pdfPath)).load();
                            }
                        } else {
                            requestPermission();
                        }
                    } else {
                        showMessage("文件地址错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        Map<String, String> shareMap = new HashMap<>();
        shareMap.put("eid", String.valueOf(magazineId));
        // Runs alongside the PDF request. If it has not returned when share is tapped, the dialog
        // uses whatever fields are still unset.
        ApiClient.getInstance().requestPost(activity, "sharemagazinemsg", shareMap, false, new HttpCallback() {
            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String result, String msg) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (!TextUtils.isEmpty(obj.optString("title"))) {
                        shareTitle = obj.optString("title");
                    }
                    if (!TextUtils.isEmpty(obj.optString("description"))) {
                        shareDesc = obj.optString("description");
                    }
                    if (!TextUtils.isEmpty(obj.optString("image"))) {
                        shareImage = obj.optString("image");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        isExample = getIntent().getIntExtra("isExample", 0);
        if (isExample == 0) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        magazineId = getIntent().getIntExtra("mid", 0);
        // When true, leaving this screen starts MainActivity before finishing.
        isH5 = getIntent().getBooleanExtra("isH5", false);
    }

    @Override
    public void onBackPressed() {
        if (isH5) {
            intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.iv_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showShareDialog();
                break;
            case R.id.iv_back:
                if (isH5) {
                    intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests issued with this activity before the activity goes away.
        ApiClient.getInstance().cancelRequests(activity);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions so it can call the granted or denied callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * On denial nothing is shown: no PDF and no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
