/*
 * Plain holder for one content item with catname, content and id strings, plus a bool flag that
 * starts false. All fields are read and written only through the accessors.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class ReportContentBean {

    private String catname;
    private String content;
    private String id;
    private boolean bool;

    public String getCatname() {
        return catname;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
