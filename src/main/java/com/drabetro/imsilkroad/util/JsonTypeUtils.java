/*
 * Gson-based parsing of JSON text into a type described by a TypeToken, or into a string-to-string
 * map.
 */
package com.drabetro.imsilkroad.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Json数据解析
 */
public class JsonTypeUtils {


    static {
        new Gson();
    }


    //json字符串转javaBean
    public static <T> T fromJsonWithType(String json, TypeToken<T> token) {
        // The token can carry generic arguments that a plain Class cannot, for example new
        // TypeToken<List<Foo>>(){}.
        return new Gson().fromJson(json,token.getType());
    }

    //json字符串转map
    public static Map<String,String> toStringMap(String json) {
        Gson gson=new GsonBuilder().create();
        return (Map) gson.fromJson(json,new TypeToken<Map<String,String>>(){}.getType());
    }


}
