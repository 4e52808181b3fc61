/*
 * Logs each HTTP exchange under the net tag: the request body text, the response code and URL, and
 * the full response text. Both bodies are read into buffers before logging. Each body's charset
 * comes from its content type, with UTF-8 as the fallback.
 */
package com.drabetro.imsilkroad.network.logging;

import com.drabetro.imsilkroad.util.log.LogUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

public class LoggingInterceptor implements Interceptor {
    private final Charset utf8Charset = Charset.forName("UTF-8");


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Stays null for requests without a body, such as GET, so the log then shows null.
        String requestString = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = utf8Charset;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(utf8Charset);
            }

            requestString = buffer.readString(charset);
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long end = System.nanoTime();//结束时间
        TimeUnit.NANOSECONDS.toMillis(end - start);

        ResponseBody responseBody = response.body();
        BufferedSource h = responseBody.source();
        // Asks for the whole body, so the buffer holds all of it before it is read.
        h.request(Long.MAX_VALUE);
        Buffer buffer = h.buffer();
        Charset charset = utf8Charset;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(utf8Charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading a clone leaves the original buffer unread, so Retrofit's converter still
        // receives the full body.
        String resultString = buffer.clone().readString(charset);


        LogUtil.log("net", "收到响应: " + "code:" + response.code() + "\n"
                + "请求url：" + response.request().url() + "\n"
                + "请求body：" + requestString + "\n"
                + "Response: " + resultString
        );
        return response;
    }
}
