/*
 * Holds one message's values as mutable fields with paired getters and setters; ids and the
 * creation time are strings, while contribution_type, type and is_read are ints that read as 0
 * until set. Nothing is checked or converted, so values come back exactly as stored.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class MessageBean {

    private int contribution_type;
    private String messageid;
    private String content_id;
    private String title;
    private String message;
    private String createtime;
    private String bussinessid;
    /**
     * type and contribution_type are separate ints, and this class gives neither any meaning, so
     * callers interpret their values.
     */
    private int type;
    /**
     * An int rather than a boolean, so any value, not only 0 and 1, is stored as given.
     */
    private int is_read;

    public int getContribution_type() {
        return contribution_type;
    }

    public String getMessageid() {
        return messageid;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getBussinessid() {
        return bussinessid;
    }

    public int getType() {
        return type;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setContribution_type(int contribution_type) {
        this.contribution_type = contribution_type;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setBussinessid(String bussinessid) {
        this.bussinessid = bussinessid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
