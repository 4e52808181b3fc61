package com.drabetro.imsilkroad.util;

import c.d.a.a0.a_2;
import c.d.a.f_2;
import c.d.a.g_2;

import java.util.Map;

/**
 * Json数据解析
 */
public class JsonTypeUtils {


    static {
        new f_2();
    }


    //json字符串转javaBean
    public static <T> T fromJsonWithType(String json, a_2<T> token) {
        return new f_2().i(json,token.e());
    }

    //json字符串转map
    public static Map<String,String> toStringMap(String json) {
        f_2 gson=new g_2().b();
        return (Map) gson.i(json,new a_2<Map<String,String>>(){}.e());
    }


}
