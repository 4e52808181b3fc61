/*
 * Data holder pairing a name with a list of child strings; both stay null until their setters are
 * called.
 */
package com.drabetro.imsilkroad.ui.investment.bean;

import java.util.List;

public class FilterCountryBean {

    private String name;
    private List<String> children;

    public String getName() { return name; }
    public List<String> getChildren() { return children; }
    public void setName(String name) { this.name = name; }
    public void setChildren(List<String> children) { this.children = children; }
}
