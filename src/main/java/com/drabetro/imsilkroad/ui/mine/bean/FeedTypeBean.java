/*
 * Holds one entry as a string id and a name, read and written only through plain accessors.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class FeedTypeBean {

    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }
    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
}
