/*
 * Plain data holder with four string properties and their getters and setters; nothing is parsed,
 * so date stays exactly the text it was given.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

/**
 * 法律 标题
 */

public class LawBean {

    private String name;
    private String date;
    private String url;
    /**
     * Accessed as getLauage and setLauage, spelled the same as the field.
     */
    private String lauage;

    public String getDate() {
        return date;
    }

    public String getLauage() {
        return lauage;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLauage(String lauage) {
        this.lauage = lauage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
