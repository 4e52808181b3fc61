/*
 * Plain data holder with four string properties and one int, exposed through getters and setters.
 * Nothing is validated or converted, so the strings stay null and typeid stays 0 until set.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class DingZhiBannerBean {

    private String description;
    private String proid;
    private String thumb;
    private String type;
    /**
     * The only numeric field; the others, including proid, are kept as text.
     */
    private int typeid;

    public String getDescription() {
        return description;
    }

    public String getProid() {
        return proid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
