package com.drabetro.imsilkroad.network;

import c.d.a.f_2;
import c.d.a.g_2;

import com.drabetro.imsilkroad.network.logging.LoggingInterceptor;

import g.c0;
import g.e0;
import g.g0;
import g.z;

import j.n;
import j.q.a.h_2;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    public static String baseUrl = "https://recommend.newsportal.example/";
    private static n retrofit;

    //创建实体
    public static <T> T create(Class<T> service) {
        return retrofit.d(service);
    }

    static {

        initRetrofit();

    }

    //初始化retrofit
    private static void initRetrofit() {
        f_2 mGson = new g_2()
                .c("yyyy.MM.dd HH:mm:ss")
                .b();
        c0.a_2 client = new c0().x();
        client.H(60, TimeUnit.SECONDS);
        client.c(60, TimeUnit.SECONDS);
        client.I(60, TimeUnit.SECONDS);
        client.a(new z() {
            @Override
            public g0 a(z.a_2 chain) {
                e0 build = chain.T().h().b();
                return chain.a(build);
            }
        });
        client.a(new LoggingInterceptor());

        n.b_2 retrofitBuilder = new n.b_2();
        retrofitBuilder.c(baseUrl);
        retrofitBuilder.b(GsonConverterFactory.create(mGson));  //gson转换器
        retrofitBuilder.a(h_2.d());  //设置调用适配器
        retrofitBuilder.g(client.b());  //设置OkHttpClient
        retrofit = retrofitBuilder.e();

    }


}
