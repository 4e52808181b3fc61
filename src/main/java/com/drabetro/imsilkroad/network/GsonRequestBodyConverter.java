package com.drabetro.imsilkroad.network;

import c.d.a.f_2;
import c.d.a.w;

import g.a0;
import g.f0;

public class GsonRequestBodyConverter<T> implements j.e_2<T, f0> {

    private static final a0 jsonMediaType = a0.f("application/json; charset=UTF-8");

    public GsonRequestBodyConverter(f_2 gson, w<T> adapter) {
    }

    @Override
    public f0 convert(T value) {

        String str = value.toString();
        return f0.d(jsonMediaType, str);
    }
}
