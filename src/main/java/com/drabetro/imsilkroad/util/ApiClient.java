package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.BaseApplication;
import com.drabetro.imsilkroad.callback.DownloadCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import info.wangchen.simplehud.a_2;

public class ApiClient {
    private static ApiClient instance = null;
    private g.c0 client;

    static {
        g.a0.f("text/html;charset=utf-8");
    }

    Handler mainHandler = new Handler(BaseApplication.getInstance().getMainLooper());

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        g.c0.a_2 builder = new g.c0.a_2();
        builder.H(60, TimeUnit.SECONDS);
        builder.c(60, TimeUnit.SECONDS);
        builder.I(60, TimeUnit.SECONDS);
        client = builder.b();
    }

    private void logout(Context context) {
        PreferenceUtils.clearAll(context);
        PreferenceUtils.putString2("isFirst", "1");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("logout", true);
        context.startActivity(intent);
        ActivityStack.getInstance().finishAllActivities();
    }

    private g.f0 buildRequestBody(Map<String, String> params) {
        g.v.a_2 builder = new g.v.a_2();
        if (params != null) {
            for (Object key : params.keySet()) {
                String keyStr = key.toString();
                String value = params.get(keyStr) == null ? "" : params.get(keyStr);
                builder.a(keyStr, value);
            }
        }
        return builder.c();
    }

    /**
     * 取消地址中包含该标识的请求
     *
     * @param tag 请求标识
     */
    public void cancelRequests(Object tag) {
        if (tag == null) {
            return;
        }
        try {
            for (g.f_2 call : client.n().i()) {
                if (call.T().i().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
            for (g.f_2 call : client.n().j()) {
                if (call.T().i().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件
     *
     * @param url       文件URL
     * @param fileDir   文件存储目录
     * @param fileName  文件名称
     * @param listener  回调
     */
    public void downloadFile(Context context, final String url, final String fileDir, final String fileName, final DownloadCallback listener) {
        g.e0.a_2 builder = new g.e0.a_2();
        builder.j(url);
        builder.i(context);
        g.e0 request = builder.b();
        client.a(request).W(new g.g_2() {
            @Override
            public void b(g.f_2 call, IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void a(g.f_2 call, g.g0 response) {
                // 下载文件
                byte[] buffer = new byte[2048];

                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(fileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                listener.start();
                InputStream is = null;
                try {
                    is = response.b().b();
                    long total = response.b().F();
                    long sum = 0;
                    fos = new FileOutputStream(file);
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        // 计算下载百分比
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onComplete(file);
                } catch (Exception e) {
                    listener.onError(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        listener.onError(e.getMessage());
                    }
                }

            }
        });
    }

    /**
     * 异步get请求
     *
     * @param url 请求路径
     * @param params 请求参数
     * @param listener 请求回调
     */
    public void requestGet(final Context context, String url, Map<String, String> params, Boolean showDialog, final HttpCallback listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            a_2.i(context, "加载中...", true);
        }

        String method = "";
        if (params != null) {
            method = method + "?";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                method = method + entry.getKey() + "=" + entry.getValue() + "&";
            }
            if (method.endsWith("&")) {
                method = method.substring(0, method.length() - 1);
            }
        }

        g.e0.a_2 builder = new g.e0.a_2();
        builder.j("https://api.newsapp.example/api/app/" + url + method);
        builder.e("GET", null);
        builder.i(context);
        builder.a("boundary", "----WebKitFormBoundary7MA4YWxkTrZu0gW");
        builder.a("Accept", "application/json");
        builder.a("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        g.e0 request = builder.b();
        client.a(request).W(new g.g_2() {
            @Override
            public void b(g.f_2 call, final IOException e) {
                if (showDialog) {
                    a_2.d();
                }
                if (call.U()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure("用户取消请求");
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure("网络请求错误");
                        }
                    });
                }
            }

            @Override
            public void a(final g.f_2 call, final g.g0 response) {
                if (response.G() == 200) {
                    String str = response.b().J();
                    if (!StringUtils.isEmpty(str)) {
                        if (str.startsWith("\uFEFF")) {
                            str = str.substring(1);
                        }
                        try {
                            if (showDialog) {
                                a_2.d();
                            }
                            final JSONObject object = new JSONObject(str);
                            if (object.optBoolean("state")) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(object.optString("data"), object.optString("error"));
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(object.optString("error"));
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (showDialog) {
                                a_2.d();
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError("接口返回出错~");
                                }
                            });
                        }
                    } else {
                        if (showDialog) {
                            a_2.d();
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError("接口解析出错~");
                            }
                        });
                    }
                } else if (response.G() == 401) {
                    try {
                        if (showDialog) {
                            a_2.d();
                        }
                        String str = response.b().J();
                        JSONObject object = new JSONObject(str);
                        if (!object.optBoolean("state")) {
                            if ("Unauthenticated".equals(object.optString("error"))) {
                                if (!url.equals("appversions"))
                                    logout(context);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (showDialog) {
                            a_2.d();
                        }
                    }
                } else {
                    if (showDialog) {
                        a_2.d();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("错误码：" + response.N() + response.G());
                        }
                    });
                }
            }
        });
    }

    /**
     * 异步post请求
     *
     * @param url 请求路径
     * @param params 请求参数
     * @param listener 请求回调
     */
    public void requestPost(final Context context, String url, final Map<String, String> params, Boolean showDialog, final HttpCallback listener) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            a_2.i(context, "加载中...", true);
        }

        g.f0 formBody = buildRequestBody(params);

        g.e0.a_2 builder = new g.e0.a_2();
        builder.j("https://api.newsapp.example/api/app/" + url);
        builder.f(formBody);
        builder.i(context);
        builder.a("boundary", "----WebKitFormBoundary7MA4YWxkTrZu0gW");
        builder.a("Accept", "application/json");
        builder.a("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        g.e0 request = builder.b();
        client.a(request).W(new g.g_2() {
            @Override
            public void b(g.f_2 call, final IOException e) {
                if (showDialog) {
                    a_2.d();
                }
                if (call.U()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure("用户取消请求");
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure("网络请求错误");
                        }
                    });
                }
            }

            @Override
            public void a(final g.f_2 call, final g.g0 response) {
                if (response.G() == 200) {
                    String str = response.b().J();
                    if (!StringUtils.isEmpty(str)) {
                        if (str.startsWith("\uFEFF")) {
                            str = str.substring(1);
                        }
                        try {
                            if (showDialog) {
                                a_2.d();
                            }
                            final JSONObject object = new JSONObject(str);
                            if (object.optBoolean("state")) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(object.optString("data"), object.optString("error"));
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(object.optString("error"));
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (showDialog) {
                                a_2.d();
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError("接口返回出错~");
                                }
                            });
                        }
                    } else {
                        if (showDialog) {
                            a_2.d();
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError("接口解析出错~");
                            }
                        });
                    }
                } else if (response.G() == 401) {
                    try {
                        if (showDialog) {
                            a_2.d();
                        }
                        String str = response.b().J();
                        JSONObject object = new JSONObject(str);
                        if (!object.optBoolean("state")) {
                            if ("Unauthenticated".equals(object.optString("error"))) {
                                if (!url.equals("appversions"))
                                    logout(context);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (showDialog) {
                            a_2.d();
                        }
                    }
                } else {
                    if (showDialog) {
                        a_2.d();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("错误码：" + response.N() + response.G());
                        }
                    });
                }
            }
        });

    }

    /**
     * 上传图片
     *
     * @param path     图片路径
     * @param callback 回调
     */
    public void uploadAvatar(String path, Boolean showDialog, final HttpCallback callback) {
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
            callback.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            a_2.i(ActivityStack.getInstance().getTopActivity(), "图片上传中...", true);
        }

        g.b0 body = null;
        // 构造请求体
        File file;
        try {
            file = UriFileUtil.getFileFromUri(Uri.parse(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        g.b0.a_2 builder = new g.b0.a_2();
        builder.e(g.b0.h_3);
        builder.a("avatar", file.getName(), g.f0.c(g.a0.f("image/png"), file));
        body = builder.d();

        final g.b0 finalBody = body;

        g.e0.a_2 requestBuilder = new g.e0.a_2();
        requestBuilder.j("https://api.newsapp.example/api/app/uploadavatar");
        requestBuilder.f(finalBody);
        requestBuilder.a("Accept", "application/json");
        requestBuilder.a("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        g.e0 request = requestBuilder.b();
        client.a(request).W(new g.g_2() {

            @Override
            public void a(g.f_2 call, g.g0 response) {
                String str = response.b().J();
                if (!StringUtils.isEmpty(str)) {
                    if (str.startsWith("\uFEFF")) {
                        str = str.substring(1);
                    }
                    try {
                        if (showDialog) {
                            a_2.d();
                        }
                        final JSONObject object = new JSONObject(str);
                        if (object.optBoolean("state")) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(object.optString("data"), object.optString("error"));
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(object.optString("error"));
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (showDialog) {
                            a_2.d();
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError("接口返回出错~");
                            }
                        });
                    }
                } else {
                    if (showDialog) {
                        a_2.d();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("接口解析出错~");
                        }
                    });
                }
            }

            @Override
            public void b(g.f_2 call, IOException e) {
                if (showDialog) {
                    a_2.d();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure("网络请求错误");
                    }
                });
            }
        });
    }


}
