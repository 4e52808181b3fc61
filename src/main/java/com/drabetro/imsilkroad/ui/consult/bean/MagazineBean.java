/*
 * Magazine entry with int eid and is_buy and String title, description and price; price stays
 * text, so nothing here parses or formats it.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class MagazineBean {

    private int eid;
    private String title;
    private String description;
    private String price;
    /**
     * An int, so it reads 0 when never set.
     */
    private int is_buy;

    public int getEid() { return eid; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getPrice() { return price; }
    public int getIs_buy() { return is_buy; }
    public void setEid(int eid) { this.eid = eid; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setPrice(String price) { this.price = price; }
    public void setIs_buy(int is_buy) { this.is_buy = is_buy; }
}
