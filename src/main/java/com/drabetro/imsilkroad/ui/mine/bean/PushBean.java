/*
 * Holds one pushed item as plain mutable fields with paired accessors; unlike several beans in
 * this package it does not implement Serializable, so Java serialization cannot write it directly.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class PushBean {

    private String id;
    /**
     * An int here, while ProductinfoBean in OrderBean keeps appid as a string, so matching the two
     * needs a conversion.
     */
    private int appid;
    private String contentid;
    private String url;
    private String content;
    private String thumb;
    /**
     * pushtime, playtime and published are separate raw strings; none of them is parsed, ordered
     * or checked against the others.
     */
    private String pushtime;
    private String playtime;
    private String source;
    /**
     * A string, so counting or comparing totals requires parsing by the caller.
     */
    private String total;
    private String published;
    /**
     * An int that reads 0 until set; this class gives its values no meaning.
     */
    private int special_type;

    public String getId() {
        return id;
    }

    public int getAppid() {
        return appid;
    }

    public String getContentid() {
        return contentid;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPushtime() {
        return pushtime;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getSource() {
        return source;
    }

    public String getTotal() {
        return total;
    }

    public String getPublished() {
        return published;
    }

    public int getSpecial_type() {
        return special_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setSpecial_type(int special_type) {
        this.special_type = special_type;
    }
}
