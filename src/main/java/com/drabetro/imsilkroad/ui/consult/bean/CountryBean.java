/*
 * Named group of Country entries plus a boolean flag, with plain getters and setters; nation stays
 * null until set.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

import java.util.List;

public class CountryBean {

    private String name;
    private List<Country> nation;
    private boolean bool;

    public String getName() { return name; }
    public List<Country> getNation() { return nation; }
    public boolean isBool() { return bool; }
    public void setName(String name) { this.name = name; }
    public void setNation(List<Country> nation) { this.nation = nation; }
    public void setBool(boolean bool) { this.bool = bool; }
}
