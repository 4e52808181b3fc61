/*
 * Holds one video's id, thumb, play time and title as strings with plain access; unlike
 * AlbumVideoBean it names its identifier id rather than contentid.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class VideoBean {

    private String id;
    private String thumb;
    private String playtime;
    private String title;

    public String getId() { return id; }
    public String getThumb() { return thumb; }
    public String getPlaytime() { return playtime; }
    public String getTitle() { return title; }
    public void setId(String id) { this.id = id; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setPlaytime(String playtime) { this.playtime = playtime; }
    public void setTitle(String title) { this.title = title; }
}
