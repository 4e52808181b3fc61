/*
 * One edition of a country report: a string id, year, title, name and two image strings.
 * YearPopupWindow labels each edition as its year followed by 版, in list order, so getYear decides
 * the popup text.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class GBReportBean {

    private String eid;
    private String year;
    private String title;
    private String name;
    private String e_image;
    private String image;

    public String getEid() { return eid; }
    public String getYear() { return year; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getE_image() { return e_image; }
    public String getImage() { return image; }
    public void setEid(String eid) { this.eid = eid; }
    public void setYear(String year) { this.year = year; }
    public void setTitle(String title) { this.title = title; }
    public void setName(String name) { this.name = name; }
    public void setE_image(String e_image) { this.e_image = e_image; }
    public void setImage(String image) { this.image = image; }
}
