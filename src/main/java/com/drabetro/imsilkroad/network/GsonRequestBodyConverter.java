/*
 * Turns an outgoing Retrofit argument into a request body whose text is the value's toString()
 * result, labelled as UTF-8 JSON.
 */
package com.drabetro.imsilkroad.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    }

    @Override
    public RequestBody convert(T value) {

        // A null value throws NullPointerException here.
        String str = value.toString();
        return RequestBody.create(jsonMediaType, str);
    }
}
