/*
 * Holds five string values for one report entry behind paired getters and setters; nothing is
 * parsed or validated, so each getter returns the last value set or null.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class MyReportBean {

    private String id;
    private String pdfname;
    private String nation;
    /**
     * Kept as free text; no address format is checked.
     */
    private String ip;
    private String addtime;

    public String getId() {
        return id;
    }

    public String getPdfname() {
        return pdfname;
    }

    public String getNation() {
        return nation;
    }

    public String getIp() {
        return ip;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
