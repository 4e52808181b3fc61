/*
 * Holds one need-detail record as plain fields with paired accessors; text values are strings, and
 * is_reply and is_platform are ints that read as 0 until set.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class MyNeedDetailBean {

    private String name;
    private String content;
    private String thumb;
    private String time;
    private String tag;
    /**
     * Unlike the string is_reply in MyNeedBean, this one is an int, so a check against 1 here is
     * numeric; the setter accepts any int.
     */
    private int is_reply;
    private int is_platform;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime() {
        return time;
    }

    public String getTag() {
        return tag;
    }

    public int getIs_reply() {
        return is_reply;
    }

    public int getIs_platform() {
        return is_platform;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setIs_platform(int is_platform) {
        this.is_platform = is_platform;
    }
}
