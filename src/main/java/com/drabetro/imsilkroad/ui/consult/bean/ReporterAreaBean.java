/*
 * Groups a named area, its int sid and the list of ReporterBean entries under it.
 * LeftListViewAdapter shows only the name of each area.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

import java.util.List;

public class ReporterAreaBean {
    private List<ReporterBean> content;
    private String name;
    private int sid;

    public List<ReporterBean> getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getSid() {
        return sid;
    }

    public void setContent(List<ReporterBean> content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
