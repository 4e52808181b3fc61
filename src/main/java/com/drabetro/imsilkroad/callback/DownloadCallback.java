package com.drabetro.imsilkroad.callback;

import java.io.File;

/**
 * 下载回调接口
 */
public interface DownloadCallback {
    void start();

    void onComplete(File file);

    void onError(String msg);

    void onProgress(int progress);

    void onStatus(String status);
}
