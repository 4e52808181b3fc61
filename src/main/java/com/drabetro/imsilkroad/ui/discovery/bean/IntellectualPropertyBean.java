/*
 * Article entry holding id, title, published and thumb as Strings; it has no appid, unlike
 * GardenBean, and no logic beyond getters and setters.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class IntellectualPropertyBean {

    private String id;
    private String title;
    private String published;
    private String thumb;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPublished() { return published; }
    public String getThumb() { return thumb; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setPublished(String published) { this.published = published; }
    public void setThumb(String thumb) { this.thumb = thumb; }
}
