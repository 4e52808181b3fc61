/*
 * Holds one mutable title string.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class FlipperBean {

    private String title;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
