package com.drabetro.imsilkroad.network.logging;

import com.drabetro.imsilkroad.util.log.LogUtil;

import g.a0;
import g.e0;
import g.f0;
import g.g0;
import g.h0;
import g.z;

import h.e_2;
import h.g_2;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

public class LoggingInterceptor implements z {
    private final Charset utf8Charset = Charset.forName("UTF-8");


    @Override
    public g0 a(z.a_2 chain) {
        e0 request = chain.T();
        f0 requestBody = request.a();
        String requestString = null;
        if (requestBody != null) {
            e_2 buffer = new e_2();
            requestBody.h(buffer);

            Charset charset = utf8Charset;
            a0 contentType = requestBody.b();
            if (contentType != null) {
                charset = contentType.c(utf8Charset);
            }

            requestString = buffer.A(charset);
        }

        long start = System.nanoTime();
        g0 response = chain.a(request);
        long end = System.nanoTime();//结束时间
        TimeUnit.NANOSECONDS.toMillis(end - start);

        h0 responseBody = response.b();
        g_2 h = responseBody.I();
        h.c(Long.MAX_VALUE);
        e_2 buffer = h.j();
        Charset charset = utf8Charset;
        a0 contentType = responseBody.G();
        if (contentType != null) {
            try {
                charset = contentType.c(utf8Charset);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        String resultString = buffer.clone().A(charset);


        LogUtil.log("net", "收到响应: " + "code:" + response.G() + "\n"
                + "请求url：" + response.T().k() + "\n"
                + "请求body：" + requestString + "\n"
                + "Response: " + resultString
        );
        return response;
    }
}
