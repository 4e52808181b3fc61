/*
 * Mutable holder for one country record. It has a name, a proid string, two int fields is_open and
 * is_free, an image string and a bool flag, each behind a plain getter and setter. Until they are
 * set, the strings stay null, the ints zero and bool false.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class Country {

    private String name;
    private String proid;
    private int is_open;
    private int is_free;
    private String image;
    private boolean bool;

    public String getImage() {
        return image;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getName() {
        return name;
    }

    public String getProid() {
        return proid;
    }

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
