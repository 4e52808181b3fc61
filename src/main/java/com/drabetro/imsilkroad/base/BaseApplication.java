/*
 * Stores itself in a static field during onCreate, then passes itself to
 * PreferenceUtils.initPreferences; getInstance returns null until onCreate has run.
 */
package com.drabetro.imsilkroad.base;

import android.app.Application;

import com.drabetro.imsilkroad.util.PreferenceUtils;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceUtils.initPreferences(this);
    }
}
