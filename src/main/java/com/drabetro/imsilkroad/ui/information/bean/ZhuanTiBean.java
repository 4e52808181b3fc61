/*
 * Plain data holder for one item: string content id, title, description, thumbnail and URL, plus
 * an int special_type, each read and written through a matching getter and setter with no checks.
 * special_type is a primitive, so it reads 0 until set, while the string fields read null.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class ZhuanTiBean {

    private String contentid;
    private String title;
    private String description;
    private String thumb;
    private int special_type;
    private String url;

    public String getContentid() { return contentid; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getThumb() { return thumb; }
    public int getSpecial_type() { return special_type; }
    public String getUrl() { return url; }
    public void setContentid(String contentid) { this.contentid = contentid; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setSpecial_type(int special_type) { this.special_type = special_type; }
    public void setUrl(String url) { this.url = url; }
}
