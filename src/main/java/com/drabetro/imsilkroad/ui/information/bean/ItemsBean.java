/*
 * Holds one menu item with an unDel flag plus optional nation, classify and industry_id strings,
 * and is Serializable.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.io.Serializable;

public class ItemsBean implements Serializable {

    private String menu;
    private boolean unDel;
    private String nation;
    private String classify;
    private String industry_id;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this empty
     * constructor keeps new ItemsBean() available; it leaves every string null and unDel false.
     */
    public ItemsBean() {
    }

    /**
     * Sets only menu and unDel; the other three strings stay null until their setters run.
     */
    public ItemsBean(String menu, boolean unDel) {
        this.menu = menu;
        this.unDel = unDel;
    }

    public String getMenu() { return menu; }
    public boolean isUnDel() { return unDel; }
    public String getNation() { return nation; }
    public String getClassify() { return classify; }
    public String getIndustry_id() { return industry_id; }
    public void setMenu(String menu) { this.menu = menu; }
    public void setUnDel(boolean unDel) { this.unDel = unDel; }
    public void setNation(String nation) { this.nation = nation; }
    public void setClassify(String classify) { this.classify = classify; }
    public void setIndustry_id(String industry_id) { this.industry_id = industry_id; }
}
