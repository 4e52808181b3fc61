/*
 * Holds one collected item's text fields, all strings, behind a getter and setter per field;
 * nothing is derived or checked, so each getter returns exactly what its setter last stored, or
 * null if it was never set.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class CollectBean {

    /**
     * Spelled contentid without an underscore, unlike author_tag and author_avatar, and the
     * accessor names follow each field's spelling exactly.
     */
    private String contentid;
    private String title;
    private String category;
    private String thumb;
    private String author;
    private String author_tag;
    private String author_avatar;
    /**
     * Kept as a raw string; no date parsing happens here, so its format is whatever the caller
     * set.
     */
    private String published;

    public String getContentid() {
        return contentid;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_tag() {
        return author_tag;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getPublished() {
        return published;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_tag(String author_tag) {
        this.author_tag = author_tag;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public void setPublished(String published) {
        this.published = published;
    }

}
