/*
 * Holds an album image's id, thumb and title as strings and is Serializable, so instances can be
 * written with Java serialization; all three are null until set.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.io.Serializable;

public class AlbumImageBean implements Serializable {

    private String id;
    private String thumb;
    private String title;

    public String getId() { return id; }
    public String getThumb() { return thumb; }
    public String getTitle() { return title; }
    public void setId(String id) { this.id = id; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setTitle(String title) { this.title = title; }
}
