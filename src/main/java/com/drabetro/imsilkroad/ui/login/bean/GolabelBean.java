/*
 * Root holder for a list of NationalBean entries, kept and handed back as the same list reference.
 */
package com.drabetro.imsilkroad.ui.login.bean;

import java.util.List;

public class GolabelBean {

    private List<NationalBean> childrens;

    public List<NationalBean> getChildrens() { return childrens; }
    public void setChildrens(List<NationalBean> childrens) { this.childrens = childrens; }
}
