/*
 * Callbacks for a download's start, progress, errors and result; onComplete by default forwards
 * the file to onSuccess.
 */
package com.drabetro.imsilkroad.callback;

import java.io.File;

/**
 * 下载回调接口
 */
public interface DownloadCallback {
    void start();

    default void onComplete(File file) { onSuccess(file); }

    void onError(String msg);

    void onProgress(int progress);

    default void onStatus(String status) {}

    void onSuccess(File file);

    void onFailure(String msg);
}
