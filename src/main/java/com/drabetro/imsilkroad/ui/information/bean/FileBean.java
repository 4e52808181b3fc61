/*
 * Holds a file's alias, type and url as three strings; nothing checks that type and url agree or
 * that url is well formed.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class FileBean {

    private String alias;
    private String type;
    private String url;

    public String getAlias() { return alias; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public void setAlias(String alias) { this.alias = alias; }
    public void setType(String type) { this.type = type; }
    public void setUrl(String url) { this.url = url; }
}
