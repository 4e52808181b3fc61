/*
 * Scans QR codes with the camera. The camera is open and previewing only between onResume and
 * onPause, and each preview frame is decoded with ZXing. The callback is detached as soon as a
 * frame decodes, so one result is handled at a time. handleDecode re-attaches the callback for
 * text it only shows, and finishes the screen after it has started any other target.
 */
package com.drabetro.imsilkroad.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.ScanConfirmLoginActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫：相机解出的二维码文本交给 handleDecode
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback {
    private Camera camera;
    private String shownText;

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("扫一扫");
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is released in onPause, so this screen holds it only while it is in front.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Releasing the camera lets others use it, and nulling the field keeps handleDecode
            // from re-attaching the callback to a released camera.
            camera.release();
            camera = null;
        }
    }

    // Each preview frame (NV21, its luminance first) is searched for a QR code; the first text found is handled.
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The luminance source covers the whole frame at preview size, with no crop offset and
            // no mirroring. decode throws ReaderException when no code is found, which leaves the
            // callback attached for the next frame.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // Detaching the callback before handleDecode stops later frames from decoding the same
            // code again while the next screen starts.
            camera.setPreviewCallback(null);
            handleDecode(text);
        } catch (ReaderException e) {
            // no code in this frame: wait for the next
        }
    }

    // PC login codes carry "?key=value" and go to the login confirmation; app links and web pages go to UrlRouter.
    public void handleDecode(String result) {
        if (StringUtils.isEmpty(result)) {
            showMessage("未识别到二维码");
            return;
        }
        if (!result.startsWith("imsilkroad://") && result.contains("?") && result.contains("=")) {
            startActivity(new Intent(activity, ScanConfirmLoginActivity.class).putExtra("result", result));
        } else if (result.startsWith("imsilkroad://") || result.startsWith("http")) {
            UrlRouter.route(activity, result);
        } else {
            // shownText holds the last text shown, so a code seen frame after frame is shown once;
            // a different text replaces it.
            if (!result.equals(shownText)) {
                showMessage(result);
            }
            shownText = result;
            if (camera != null) {
                // Re-attaching the callback resumes scanning after plain text. Without it the
                // preview would stop decoding after the first code.
                camera.setPreviewCallback(this);
            }
            return;
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
