package com.drabetro.imsilkroad.network;

import c.d.a.f_2;
import c.d.a.w;

import com.drabetro.imsilkroad.util.StringUtils;

import g.h0;

public class GsonResponseBodyConverter<T> implements j.e_2<h0, T> {
    public GsonResponseBodyConverter(f_2 gson, w<T> adapter) {

    }

    @Override
    public T convert(h0 responseBody) {
        return (T) StringUtils.decode(StringUtils.decode(responseBody.J()));

    }
}
