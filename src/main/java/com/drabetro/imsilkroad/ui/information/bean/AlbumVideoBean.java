/*
 * Holds one album video's content id, thumb, play time and title, all as strings; playtime is
 * stored as given, with no parsing into a number or duration.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class AlbumVideoBean {

    private String contentid;
    private String thumb;
    private String playtime;
    private String title;

    public String getContentid() { return contentid; }
    public String getThumb() { return thumb; }
    public String getPlaytime() { return playtime; }
    public String getTitle() { return title; }
    public void setContentid(String contentid) { this.contentid = contentid; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setPlaytime(String playtime) { this.playtime = playtime; }
    public void setTitle(String title) { this.title = title; }
}
