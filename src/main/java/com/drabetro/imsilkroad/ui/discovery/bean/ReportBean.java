/*
 * Holds one report entry as plain fields with getters and setters, and is Serializable so a whole
 * entry can be written out and read back with Java serialization.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

import java.io.Serializable;

public class ReportBean implements Serializable {

    /**
     * mid is a primitive int, so an entry whose mid was never set reads 0 rather than null, while
     * every String field reads null.
     */
    private int mid;
    private String name;
    private String thumb;
    private String memo;
    private String published;
    private String publish;

    public int getMid() { return mid; }
    public String getName() { return name; }
    public String getThumb() { return thumb; }
    public String getMemo() { return memo; }
    public String getPublished() { return published; }
    public String getPublish() { return publish; }
    public void setMid(int mid) { this.mid = mid; }
    public void setName(String name) { this.name = name; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setMemo(String memo) { this.memo = memo; }
    public void setPublished(String published) { this.published = published; }
    public void setPublish(String publish) { this.publish = publish; }
}
