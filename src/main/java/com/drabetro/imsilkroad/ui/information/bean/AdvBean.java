/*
 * Holds one advertising entry as plain fields: strings for text, image and link values, and int
 * fields such as is_content, is_pics and is_special, read and written only through getters and
 * setters.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class AdvBean {

    /**
     * The int fields (number, is_content, appid, is_pics, big_pic, is_special) read 0 when never
     * set, while every String field reads null.
     */
    private int number;
    private String title;
    private String company;
    private String source;
    private String thumb;
    private String link_url;
    /**
     * content_id and special_id are Strings whereas appid is an int, so the ids in this bean are
     * not all of one type.
     */
    private String content_id;
    private int is_content;
    private int appid;
    private int is_pics;
    /**
     * pics is held as one String; this class does not split or parse it.
     */
    private String pics;
    private int big_pic;
    private int is_special;
    private String special_id;
    private String platform;

    /**
     * Getters return the stored values as they are, with no defaults filled in.
     */
    public int getNumber() { return number; }
    public String getTitle() { return title; }
    public String getCompany() { return company; }
    public String getSource() { return source; }
    public String getThumb() { return thumb; }
    public String getLink_url() { return link_url; }
    public String getContent_id() { return content_id; }
    public int getIs_content() { return is_content; }
    public int getAppid() { return appid; }
    public int getIs_pics() { return is_pics; }
    public String getPics() { return pics; }
    public int getBig_pic() { return big_pic; }
    public int getIs_special() { return is_special; }
    public String getSpecial_id() { return special_id; }
    public String getPlatform() { return platform; }
    public void setNumber(int number) { this.number = number; }
    public void setTitle(String title) { this.title = title; }
    public void setCompany(String company) { this.company = company; }
    public void setSource(String source) { this.source = source; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setLink_url(String link_url) { this.link_url = link_url; }
    public void setContent_id(String content_id) { this.content_id = content_id; }
    public void setIs_content(int is_content) { this.is_content = is_content; }
    public void setAppid(int appid) { this.appid = appid; }
    public void setIs_pics(int is_pics) { this.is_pics = is_pics; }
    public void setPics(String pics) { this.pics = pics; }
    public void setBig_pic(int big_pic) { this.big_pic = big_pic; }
    public void setIs_special(int is_special) { this.is_special = is_special; }
    public void setSpecial_id(String special_id) { this.special_id = special_id; }
    public void setPlatform(String platform) { this.platform = platform; }
}
