/*
 * Wraps one shared OkHttpClient for the app's backend calls. requestGet and requestPost send
 * query-string or form requests to BASE_URL with an Authorization header built from stored tokens,
 * uploadAvatar posts a multipart image, and downloadFile streams a URL to disk. The request
 * methods run asynchronously and hand results back through mainHandler on the main looper, turning
 * a JSON envelope's state flag into onSuccess or onError of an HttpCallback. A 401 whose body
 * reports Unauthenticated clears stored preferences and opens LoginActivity through logout.
 * requestGet, requestPost and downloadFile tag each call with its Context, so cancelRequests can
 * cancel them by matching that tag's string.
 */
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import info.wangchen.simplehud.a_2;

public class ApiClient {
    private static ApiClient instance = null;
    // The backend base URL; the system property imsilkroad.api points it elsewhere (README).
    private static final String BASE_URL = System.getProperty("imsilkroad.api", "https://api.newsapp.example/api/app/");
    /**
     * Built once in the constructor with 60-second read, connect and write timeouts. Its
     * dispatcher's queued and running calls are what cancelRequests scans.
     */
    private OkHttpClient client;

    static {
        MediaType.parse("text/html;charset=utf-8");
    }

    /**
     * Bound to the application's main looper, so every Runnable posted here runs on the UI thread.
     * The request callbacks post through it because OkHttp calls back on its own worker threads.
     * It is created with the instance, so BaseApplication.getInstance() must already be available
     * when the first ApiClient is built.
     */
    Handler mainHandler = new Handler(BaseApplication.getInstance().getMainLooper());

    /**
     * The outer null check skips the lock once an instance exists. The inner check repeats the
     * test under the class lock, so a thread that waited on the lock does not build a second
     * instance.
     */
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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        client = builder.build();
    }

    /**
     * Called from the 401 branches of requestGet and requestPost, on OkHttp's worker thread.
     */
    private void logout(Context context) {
        PreferenceUtils.clearAll(context);
        // Written after clearAll, so isFirst survives the wipe; doing it before clearAll would
        // erase it again.
        PreferenceUtils.putString2("isFirst", "1");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("logout", true);
        context.startActivity(intent);
        // Runs after LoginActivity has been started, so the login screen is already requested when
        // the stacked activities are finished.
        ActivityStack.getInstance().finishAllActivities();
    }

    /**
     * Turns params into an OkHttp form body, which encodes names and values. A null map yields an
     * empty form.
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                String keyStr = key.toString();
                // A null value is sent as an empty string, e.g. {name=null} becomes name= in the
                // body.
                String value = params.get(keyStr) == null ? "" : params.get(keyStr);
                builder.add(keyStr, value);
            }
        }
        return builder.build();
    }

    /**
     * 取消地址中包含该标识的请求
     *
     * @param tag 请求标识
     */
    public void cancelRequests(Object tag) {
        // A null tag returns without cancelling anything.
        if (tag == null) {
            return;
        }
        try {
            // Both queued calls and calls already running are checked. A call matches when its tag
            // string contains the given tag's string, so passing the same Context that was set as
            // tag cancels that Context's requests. Cancelled calls then reach onFailure with
            // isCanceled true.
            for (Call call : client.dispatcher().queuedCalls()) {
                if (call.request().tag().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().tag().toString().contains(tag.toString())) {
                    call.cancel();
                }
            }
        } catch (Exception e) {
            // Exceptions raised while inspecting calls are printed and swallowed, so the scan
            // stops without reaching the caller.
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
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Tagged with the Context so cancelRequests(context) can stop the download.
        builder.tag(context);
        Request request = builder.build();
        // Unlike the request methods, every DownloadCallback method here is called directly on
        // OkHttp's worker thread, not through mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 下载文件
                byte[] buffer = new byte[2048];

                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(fileDir);
                // Missing directories, parents included, are created before the file is opened.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                // start fires before the status check, so a listener can see start followed by
                // onError for a non-success response.
                listener.start();
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    // For a non-2xx status nothing is written, because the output stream is never
                    // opened. onError gets the message and code, and the finally block still
                    // closes the input stream.
                    if (!response.isSuccessful()) {
                        listener.onError("错误码：" + response.message() + response.code());
                        return;
                    }
                    long total = response.body().contentLength();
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
                    // A read or write failure ends the download with onError and no onComplete.
                    listener.onError(e.getMessage());
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        // A close failure also goes to onError, which can follow an earlier
                        // onComplete or onError.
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
        // Offline is reported synchronously on the caller's thread through onFailure, before any
        // a_2 call and before any request is built.
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            a_2.i(context, "加载中...", true);
        }

        // Builds the query string by hand. For example, {a=1, b=2} gives ?a=1&b=2& and the
        // trailing & is cut to give ?a=1&b=2. An empty map leaves a lone ?, and null params add
        // nothing. Keys and values are joined as given, in the map's iteration order.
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

        Request.Builder builder = new Request.Builder();
        // url is appended directly to BASE_URL, whose default ends in a slash, so callers pass a
        // relative path such as appversions.
        builder.url(BASE_URL + url + method);
        builder.method("GET", null);
        builder.tag(context);
        builder.addHeader("boundary", "----WebKitFormBoundary7MA4YWxkTrZu0gW");
        builder.addHeader("Accept", "application/json");
        // token_type and access_token are read on every call and joined with a single space, so a
        // token saved at login applies to the next request without rebuilding the client.
        builder.addHeader("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // When showDialog is true, each outcome calls a_2.d, pairing with the a_2.i call
                // made before sending.
                if (showDialog) {
                    a_2.d();
                }
                // Calls stopped through cancelRequests arrive with isCanceled true and get a
                // different message from other I/O failures.
                if (call.isCanceled()) {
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
            public void onResponse(final Call call, final Response response) throws IOException {
                // Only exactly 200 is parsed as the JSON envelope. Other success codes fall
                // through to the last branch and become onError with the code.
                if (response.code() == 200) {
                    // string() consumes the body, so it is read once here and reused below.
                    String str = response.body().string();
                    if (!StringUtils.isEmpty(str)) {
                        // A leading byte order mark U+FEFF is removed before the text reaches
                        // JSONObject.
                        if (str.startsWith("\uFEFF")) {
                            str = str.substring(1);
                        }
                        try {
                            if (showDialog) {
                                a_2.d();
                            }
                            final JSONObject object = new JSONObject(str);
                            // state is the success flag, and a missing state reads as false and
                            // goes to onError. optString returns an empty string for absent keys,
                            // so the listener gets "" rather than null when data or error is
                            // missing.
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
                            // A body that is not a JSON object ends as onError with a fixed
                            // message, not as an exception.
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
                        // An empty or blank body (per StringUtils.isEmpty) with status 200 is
                        // reported as a parse error.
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
                } else if (response.code() == 401) {
                    try {
                        if (showDialog) {
                            a_2.d();
                        }
                        String str = response.body().string();
                        JSONObject object = new JSONObject(str);
                        if (!object.optBoolean("state")) {
                            // Logout needs state false and error exactly Unauthenticated. A 401
                            // from the appversions endpoint never triggers it.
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
                            // Message and code are joined with no separator, e.g. a 404 with
                            // message Not Found yields 错误码：Not Found404.
                            listener.onError("错误码：" + response.message() + response.code());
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
        // Follows the same flow as requestGet, except that params travel as a form body instead of
        // a query string. Response handling matches requestGet branch for branch.
        if (!NetworkUtils.isNetworkConnected(context)) {
            listener.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            a_2.i(context, "加载中...", true);
        }

        RequestBody formBody = buildRequestBody(params);

        Request.Builder builder = new Request.Builder();
        // No query string is added; everything in params goes into formBody.
        builder.url(BASE_URL + url);
        builder.post(formBody);
        builder.tag(context);
        builder.addHeader("boundary", "----WebKitFormBoundary7MA4YWxkTrZu0gW");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (showDialog) {
                    a_2.d();
                }
                if (call.isCanceled()) {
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
            public void onResponse(final Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String str = response.body().string();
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
                } else if (response.code() == 401) {
                    try {
                        if (showDialog) {
                            a_2.d();
                        }
                        String str = response.body().string();
                        JSONObject object = new JSONObject(str);
                        // As in requestGet, only a body with state false and error Unauthenticated
                        // logs out, and never for appversions.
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
                            listener.onError("错误码：" + response.message() + response.code());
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
        // Connectivity is checked against the application context because this method takes no
        // Context. When offline, onFailure is called synchronously.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
            callback.onFailure("暂无网络");
            return;
        }

        if (showDialog) {
            // The topmost activity from ActivityStack is passed to a_2.i, since no Context is
            // given.
            a_2.i(ActivityStack.getInstance().getTopActivity(), "图片上传中...", true);
        }

        MultipartBody body = null;
        // 构造请求体
        File file;
        // path is first parsed as a Uri and resolved to a File by UriFileUtil. If that throws
        // IOException, the raw string is used as a file path.
        try {
            file = UriFileUtil.getFileFromUri(Uri.parse(path));
        } catch (IOException e) {
            e.printStackTrace();
            file = new File(path);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The file is sent as a multipart part named avatar, labelled image/png regardless of its
        // content, with its own file name.
        builder.addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        body = builder.build();

        final MultipartBody finalBody = body;

        Request.Builder requestBuilder = new Request.Builder();
        // This request sets no Context tag, unlike the other request methods.
        requestBuilder.url(BASE_URL + "uploadavatar");
        requestBuilder.post(finalBody);
        // No boundary header is added here; MultipartBody supplies its own content type with a
        // boundary.
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token"));

        Request request = requestBuilder.build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status code is not checked, so any response body goes through the same
                // state-flag parsing, including one sent with an error status.
                String str = response.body().string();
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
            public void onFailure(Call call, IOException e) {
                if (showDialog) {
                    a_2.d();
                }
                // Cancelled and failed calls are both reported with the same network error
                // message.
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
