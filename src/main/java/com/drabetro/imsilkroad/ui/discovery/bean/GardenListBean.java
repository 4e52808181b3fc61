/*
 * Plain data holder with five string properties, exposed through getters and setters with no
 * validation or conversion; every field is null until its setter is called.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

public class GardenListBean {

    private String name;
    private String positionid;
    private String province;
    private String url;
    /**
     * Kept as a String, so any numeric reading is left to the caller.
     */
    private String value;

    public String getName() {
        return name;
    }

    public String getPositionid() {
        return positionid;
    }

    public String getProvince() {
        return province;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
