/*
 * Plain data holder for one menu entry, exposed through getters and setters with no validation.
 * PagedMenuAdapter reads only two fields: name, shown as the row title, and icon, which it loads
 * when non-empty and replaces with a placeholder otherwise.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

/**
 * 发现页面栏目bean
 */
public class DiscoveryMenuBean {

    private String name;
    /**
     * Defaults to false until set; the accessors are named isHaschild and setHaschild.
     */
    private boolean haschild;
    /**
     * id and sort are ints and default to 0; the other identifiers, such as listid and menuid, are
     * strings.
     */
    private int id;
    private String listid;
    private String menuid;
    private String title;
    /**
     * An empty value makes PagedMenuAdapter show its placeholder image instead of loading one.
     */
    private String icon;
    private String url;
    private String type;
    private int sort;
    private String iconcolor;

    public String getIcon() {
        return icon;
    }

    public String getIconcolor() {
        return iconcolor;
    }

    public int getId() {
        return id;
    }

    public String getListid() {
        return listid;
    }

    public String getMenuid() {
        return menuid;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHaschild() {
        return haschild;
    }

    public void setHaschild(boolean haschild) {
        this.haschild = haschild;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconcolor(String iconcolor) {
        this.iconcolor = iconcolor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
