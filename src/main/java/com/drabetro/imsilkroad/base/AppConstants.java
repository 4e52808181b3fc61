/*
 * Holds the app name as a shared String constant in a final class.
 */
package com.drabetro.imsilkroad.base;

public final class AppConstants {
    public static final String APP_NAME = "imsilkroad";
}
