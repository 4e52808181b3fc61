/*
 * Tree node with a name, a proid string and an image string; childrens holds nodes of this same
 * type, so entries can nest to any depth, and the list is null until set.
 */
package com.drabetro.imsilkroad.ui.login.bean;

import java.util.List;

public class NationalBean {

    private String name;
    private String proid;
    private String image;
    private List<NationalBean> childrens;

    public String getName() { return name; }
    public String getProid() { return proid; }
    public String getImage() { return image; }
    public List<NationalBean> getChildrens() { return childrens; }
    public void setName(String name) { this.name = name; }
    public void setProid(String proid) { this.proid = proid; }
    public void setImage(String image) { this.image = image; }
    public void setChildrens(List<NationalBean> childrens) { this.childrens = childrens; }
}
