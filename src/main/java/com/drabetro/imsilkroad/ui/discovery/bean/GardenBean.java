/*
 * List entry with id, title, published, thumb and appid, all Strings with plain getters and
 * setters; unlike ViewPointBean, appid here is text rather than an int.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class GardenBean {

    private String id;
    private String title;
    private String published;
    private String thumb;
    private String appid;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPublished() { return published; }
    public String getThumb() { return thumb; }
    public String getAppid() { return appid; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setPublished(String published) { this.published = published; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setAppid(String appid) { this.appid = appid; }
}
