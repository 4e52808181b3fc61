/*
 * Carries one price option as mutable fields with plain accessors; amounts and the time value are
 * kept as strings, so any parsing or arithmetic on them happens outside this class.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class CardMoneyBean {

    private String member_group_id;
    private String id;
    /**
     * Stored as text exactly as set, with no numeric check, so an empty or non-numeric value
     * reaches callers unchanged.
     */
    private String price;
    private String renew_price;
    private String time;
    private String activity_price;
    private String activity_start;
    private String activity_end;
    /**
     * Starts as false, Java's default for a boolean field, until setBool is called; it is the only
     * field here that is not a String.
     */
    private boolean bool;

    public String getMember_group_id() {
        return member_group_id;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getRenew_price() {
        return renew_price;
    }

    public String getTime() {
        return time;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public String getActivity_start() {
        return activity_start;
    }

    public String getActivity_end() {
        return activity_end;
    }

    public boolean isBool() {
        return bool;
    }

    public void setMember_group_id(String member_group_id) {
        this.member_group_id = member_group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenew_price(String renew_price) {
        this.renew_price = renew_price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setActivity_price(String activity_price) {
        this.activity_price = activity_price;
    }

    public void setActivity_start(String activity_start) {
        this.activity_start = activity_start;
    }

    public void setActivity_end(String activity_end) {
        this.activity_end = activity_end;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
