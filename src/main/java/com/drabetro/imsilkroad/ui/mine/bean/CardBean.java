/*
 * Holds one card entry as plain mutable state: every getter returns its field unchanged and every
 * setter overwrites it, with no validation, so null strings and any int values pass through as
 * given.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

import java.util.List;

public class CardBean {

    private String id;
    private String name;
    private int is_open;
    private int is_selected;
    private String expire;
    /**
     * setPrice stores this list reference and getPrice returns the same reference, so a caller
     * that edits the returned list also changes this bean.
     */
    private List<CardMoneyBean> price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public String getExpire() {
        return expire;
    }

    public List<CardMoneyBean> getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setPrice(List<CardMoneyBean> price) {
        this.price = price;
    }

}
