/*
 * Banner item holding a link url and a thumb image string, each with a plain getter and setter.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class DiscoveryBannerBean {

    private String url;
    private String thumb;

    public String getUrl() { return url; }
    public String getThumb() { return thumb; }
    public void setUrl(String url) { this.url = url; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
