/*
 * Holds one banner item as five string fields with plain getters and setters; even appid is a
 * String here, unlike the int appid of AdvBean and InforBean.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class BannerBean {

    private String id;
    private String appid;
    private String url;
    private String title;
    private String thumb;

    public String getId() { return id; }
    public String getAppid() { return appid; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getThumb() { return thumb; }
    public void setId(String id) { this.id = id; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setUrl(String url) { this.url = url; }
    public void setTitle(String title) { this.title = title; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
