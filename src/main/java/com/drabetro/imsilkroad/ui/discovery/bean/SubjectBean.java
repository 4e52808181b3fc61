/*
 * Carries four string values for one subject item through plain getters and setters; nothing is
 * validated or derived, and every field stays null until its setter runs.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class SubjectBean {

    private String contentid;
    private String psn;
    private String thumb;
    private String title;

    public String getContentid() { return contentid; }
    public String getPsn() { return psn; }
    public String getThumb() { return thumb; }
    public String getTitle() { return title; }
    public void setContentid(String contentid) { this.contentid = contentid; }
    public void setPsn(String psn) { this.psn = psn; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setTitle(String title) { this.title = title; }
}
