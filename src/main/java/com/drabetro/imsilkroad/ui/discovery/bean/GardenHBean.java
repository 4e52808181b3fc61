/*
 * Card item holding thumb, title and url strings, each with a plain getter and setter.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class GardenHBean {

    private String thumb;
    private String title;
    private String url;

    public String getThumb() { return thumb; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setTitle(String title) { this.title = title; }
    public void setUrl(String url) { this.url = url; }
}
