/*
 * Builds one shared Retrofit instance when the class is first loaded and hands out API proxies
 * from it. Requests go through OkHttp with 60-second timeouts and two interceptors. Responses are
 * converted by the Gson converter factory and adapted to RxJava 2 types.
 */
package com.drabetro.imsilkroad.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.drabetro.imsilkroad.network.logging.LoggingInterceptor;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    /**
     * Read once from the imsilkroad.recommend system property; the static block below runs after
     * this initializer, so later changes never reach the built Retrofit. Retrofit rejects a base
     * URL that does not end in a slash.
     */
    public static String baseUrl = System.getProperty("imsilkroad.recommend", "https://recommend.newsportal.example/");
    private static Retrofit retrofit;

    //创建实体
    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    static {

        initRetrofit();

    }

    //初始化retrofit
    private static void initRetrofit() {
        Gson mGson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();
        OkHttpClient.Builder client = new OkHttpClient().newBuilder();
        client.readTimeout(60, TimeUnit.SECONDS);
        client.connectTimeout(60, TimeUnit.SECONDS);
        client.writeTimeout(60, TimeUnit.SECONDS);
        // Forwards an unchanged copy of the request; interceptors run in the order added, so this
        // one runs before the logger.
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request build = chain.request().newBuilder().build();
                return chain.proceed(build);
            }
        });
        client.addInterceptor(new LoggingInterceptor());

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(mGson));  //gson转换器
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());  //设置调用适配器
        retrofitBuilder.client(client.build());  //设置OkHttpClient
        retrofit = retrofitBuilder.build();

    }


}
