/*
 * Shows a document named in the launching intent. If a copy already exists in a fixed app folder
 * on external storage, it opens that copy at once; otherwise it asks for storage permission and
 * downloads the file into that folder first. PDFs are drawn in the embedded PDF view. Word, Excel,
 * PNG and JPEG files are passed to other activities through intents built by FileOpenUtils.
 * initListener depends on path, eid and fileName, which initView sets. Share data is fetched in
 * the background into shareTitle, shareDesc and shareImage, and the share dialog reads them when
 * it opens.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.AppConstants;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.DownloadCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.CheckUtils;
import com.drabetro.imsilkroad.util.FileOpenUtils;
import com.drabetro.imsilkroad.util.ShareListener;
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

public class CheckPDFActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.pdf_view)
  PDFView pdfView;

  private String path;
  private String fileName;
  /**
   * This is the external storage root plus the app name plus a trailing slash. Every local path
   * appends CheckUtils.getFileName(fileName) directly to it, so the trailing slash is required.
   */
  private String localDir;
  private String eid;
  private String shareTitle, shareDesc, shareImage;
  private ShareBean shareBean;

  public CheckPDFActivity() {
    localDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.APP_NAME + "/";
  }

  /**
   * Downloads path into localDir under the same name that getLocalFile checks, so a later visit
   * finds the cached copy and skips the download.
   */
  private void downloadFile() {

    // Any path starting with "http" passes, which includes https. Relative paths and other schemes
    // stop here before the loading HUD appears.
    if (!path.startsWith("http")) {
      showMessage("文件地址错误");
      return;
    }
    // The HUD is not cancellable, and it is dismissed in the failure, error and success callbacks.
    SimpleHUD.showLoadingMessage(activity, "文件加载中...", false);
    ApiClient.getInstance().downloadFile(activity, path, localDir, CheckUtils.getFileName(fileName), new DownloadCallback() {
      @Override
      public void onFailure(String errorInfo) {
        // The partial file is deleted so that the exists check in initListener does not treat a
        // broken download as a cached copy.
        File file = new File(localDir + CheckUtils.getFileName(fileName));
        if (file.exists()) {
          file.delete();
        }
        // UI work is posted with runOnUiThread because this callback is not assumed to run on the
        // main thread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            SimpleHUD.dismiss();
            showMessage(errorInfo);
          }
        });
      }

      @Override
      public void onSuccess(final File file) {

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            SimpleHUD.dismiss();
            // The type is chosen by the suffix of fileName, which has any query string removed.
            // The match is case-sensitive, so a name ending in ".PDF" or ".jpg" matches no branch
            // and only the HUD closes.
            if (fileName.endsWith(".pdf")) {
              // unbind sets pdfView to null, so a download that finishes after that skips the
              // rendering step.
              if (pdfView != null) {
                pdfView.fromFile(file).f();
              }
            } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
              intent = FileOpenUtils.openWord(activity, file);
              startActivity(intent);
            } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
              intent = FileOpenUtils.openExcel(activity, file);
              startActivity(intent);
            } else if (fileName.endsWith(".png") || fileName.endsWith(".jpeg")) {
              intent = FileOpenUtils.openImage(activity, file);
              startActivity(intent);
            }
          }
        });


      }

      @Override
      public void onError(String errorInfo) {
        // Same cleanup as onFailure: it removes whatever was written and reports the message on
        // the main thread.
        File file = new File(localDir + CheckUtils.getFileName(fileName));
        if (file.exists()) {
          file.delete();
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            SimpleHUD.dismiss();
            showMessage(errorInfo);
          }
        });
      }

      @Override
      public void start() {
      }

      @Override
      public void onProgress(int progress) {
      }
    });
  }

  /**
   * Builds the path the same way downloadFile does, so the two always refer to the same file.
   */
  private File getLocalFile(String name) {
    return new File(localDir + CheckUtils.getFileName(name));
  }

  /**
   * 显示分享Dialog
   */
  private void showShareDialog() {
    // A new bean is built on every open. Title and description are set only when non-empty, so if
    // the share request has not returned yet, the bean keeps its own defaults. The image is set
    // even when it is null.
    shareBean = new ShareBean();
    if (!TextUtils.isEmpty(shareTitle)) {
      shareBean.setTitle(shareTitle);
    }
    if (!TextUtils.isEmpty(shareDesc)) {
      shareBean.setDesc(shareDesc);
    }
    shareBean.setImage(shareImage);
    shareBean.setLogo(R.mipmap.ic_launcher_round);
    // The share link is formed from eid.
    shareBean.setUrl("https://share.example/mobile/shareissue?id=" + eid);

    NiceDialog dialog = NiceDialog.init();
    dialog.setLayoutId(R.layout.dialog_share);
    dialog.setConvertListener(new ViewConvertListener() {
      @Override
      public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
        holder.getView(2131231505).setVisibility(View.GONE);
        holder.setOnClickListener(R.id.ll_share_wx, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Each platform button creates a ShareListener for its platform with the current bean
            // and then calls t() on the dialog, the same call the cancel button makes.
            new ShareListener(activity, SHARE_MEDIA.WEIXIN, shareBean);
            niceDialog.t();
          }
        });
        holder.setOnClickListener(R.id.ll_share_pengyouquan, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new ShareListener(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
            niceDialog.t();
          }
        });
        holder.setOnClickListener(R.id.ll_share_qq, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new ShareListener(activity, SHARE_MEDIA.QQ, shareBean);
            niceDialog.t();
          }
        });
        holder.setOnClickListener(R.id.ll_share_weibo, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new ShareListener(activity, SHARE_MEDIA.SINA, shareBean);
            niceDialog.t();
          }
        });
        holder.setOnClickListener(R.id.ll_share_zone, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new ShareListener(activity, SHARE_MEDIA.QZONE, shareBean);
            niceDialog.t();
          }
        });
        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            niceDialog.t();
          }
        });
      }
    });
    dialog.j0(true);
    dialog.k0(true);
    dialog.show(getSupportFragmentManager());
  }

  /**
   * EasyPermissions calls this method again once every permission in request 256 is granted. The
   * second pass then finds both permissions present and goes straight to downloadFile.
   */
  @AfterPermissionGranted(256)
  private void requestPermission() {
    if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      downloadFile();
    } else {
      EasyPermissions.requestPermissions(activity, "您需要开启存储权限",
          256,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE
      );
    }
  }


  /**
   * For request 256, no download starts here; the annotated requestPermission is what starts it.
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    if (requestCode != 256) {
        downloadFile();
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
    // onPermissionsDenied and the annotated method.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * On denial nothing is downloaded and no message is shown. The loading HUD was never opened on
   * this path.
   */
  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
  }

  @Override
  public void initParams(Bundle savedInstanceState) {
    // The status bar is set up before setContentView inflates the layout.
    ImmersionBar mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.fitsSystemWindows(true);
    mImmersionBar.statusBarColor(R.color.tranparent);
    mImmersionBar.statusBarDarkFont(false, 0.0f);
    mImmersionBar.init();
    setContentView(R.layout.activity_check_pdf);
  }

  @Override
  public void initListener() {
    // If a cached copy exists, it is opened with the same suffix dispatch as a finished download.
    // Otherwise the permission check leads to a download.
    if (getLocalFile(fileName).exists()) {//如果文件存在
      if (fileName.endsWith(".pdf")) {
        pdfView.fromFile(getLocalFile(fileName)).f();
      } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
        intent = FileOpenUtils.openWord(activity, getLocalFile(fileName));
        startActivity(intent);
      } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
        intent = FileOpenUtils.openExcel(activity, getLocalFile(fileName));
        startActivity(intent);
      } else if (fileName.endsWith(".png") || fileName.endsWith(".jpeg")) {
        intent = FileOpenUtils.openImage(activity, getLocalFile(fileName));
        startActivity(intent);
      }
    } else {
      requestPermission();
    }

    Map<String, String> params = new HashMap<>();
    // String.valueOf turns a null eid into the text "null", so the request is still sent.
    params.put("eid", String.valueOf(eid));

    //获取分享数据
    ApiClient.getInstance().requestPost(activity, "sharemagazinemsg", params, false, new HttpCallback() {
      @Override
      public void onError(String errorInfo) {
        showMessage(errorInfo);
      }

      @Override
      public void onSuccess(String body, String resultCode) {
        // optString returns "" for missing keys, and only non-empty values overwrite a field. A
        // malformed body is only logged.
        try {
          JSONObject object = new JSONObject(body);
          if (!TextUtils.isEmpty(object.optString("title"))) {
            shareTitle = object.optString("title");
          }
          if (!TextUtils.isEmpty(object.optString("description"))) {
            shareDesc = object.optString("description");
          }
          if (!TextUtils.isEmpty(object.optString("image"))) {
            shareImage = object.optString("image");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(String errorInfo) {
        showMessage(errorInfo);
      }
    });

  }

  @Override
  public void initView() {
    // path must be non-null because contains is called on it directly.
    path = getIntent().getStringExtra("path");
    eid = getIntent().getStringExtra("eid");
    //防止文件名的链接带参数
    if (path.contains("?")) {
      // Cuts at the last "?". For example, "files/a.pdf?v=2" becomes "files/a.pdf", so the suffix
      // checks and the local file name ignore the query.
      fileName = path.substring(0, path.lastIndexOf("?"));
    } else {
      fileName = path;
    }
    txtTitle.setText(getIntent().getStringExtra("name"));

  }

  @OnClick({R.id.img_back, R.id.img_share})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.img_share:
        showShareDialog();
        break;
    }
  }

}
