/*
 * Turns a response body into the caller's type by passing the body text through StringUtils.decode
 * twice and casting the result to T.
 */
package com.drabetro.imsilkroad.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.drabetro.imsilkroad.util.StringUtils;

import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {

    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // string() reads the entire body into memory and closes it.
        return (T) StringUtils.decode(StringUtils.decode(responseBody.string()));

    }
}
