package com.drabetro.imsilkroad.network;

import c.d.a.f_2;
import c.d.a.w;

import g.f0;
import g.h0;

import j.n;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends j.e_2.a_2 {
    private final f_2 gson;

    public static GsonConverterFactory create(f_2 gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(f_2 gson) {
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public j.e_2<?, f0> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations,
                                                         n retrofit) {
        w adapter = gson.j(c.d.a.a0.a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public j.e_2<h0, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          n retrofit) {
        w adapter = gson.j(c.d.a.a0.a_2.b(type));
        return new GsonResponseBodyConverter<>(
                gson, adapter);
    }
}
