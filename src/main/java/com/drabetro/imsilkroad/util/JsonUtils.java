/*
 * Wraps fastjson parsing into beans, lists and maps.
 */
package com.drabetro.imsilkroad.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * json 解析工具
 */
public class JsonUtils {

    //json字符串转JavaBean
    public static <T> T fromJson(String json,Class<T> classOfT) {
        T result=null;
        try {
            // Any parse exception is printed and swallowed, so the caller gets null.
            result= JSON.parseObject(json,classOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    //json字符串转List<JavaBean>
    public static <T> List<T> fromJsonArray(String json,Class<T> classOfT){
        List<T> result=new ArrayList<>();
        try {
            // On an exception the empty list created above is returned; otherwise whatever
            // parseArray gives replaces it.
            result= JSON.parseArray(json,classOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }



    //json字符串转Map<String,Object>
    public static Map toMap(String json){
        // Unlike the other two methods, parse errors here propagate to the caller.
        return JSON.parseObject(json);
    }


}
