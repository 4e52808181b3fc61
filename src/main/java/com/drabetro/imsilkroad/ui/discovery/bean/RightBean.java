/*
 * Row model for RightAdapter, which reads isTitle to choose between its title and normal row
 * layouts and shows name in either kind of row.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class RightBean {

    private String name;
    private String tag;
    private boolean isTitle;
    private String titleName;
    private String id;
    private String imgsrc;

    /**
     * Sets only the name. isTitle starts false, so a new bean renders as a normal row until
     * setTitle(true) is called, and the other strings stay null.
     */
    public RightBean(String name) {
        this.name = name;

    }

    public String getId() {
        return id;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
