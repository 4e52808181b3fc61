/*
 * Mutable record for one reporter entry, built from string, int and Boolean fields that are each
 * reached through a plain getter and setter. No setter checks its value, and the class derives
 * nothing, so each getter returns exactly what was last stored or the field's default. The strings
 * start null and the ints start at zero.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance go through Java object serialization. That keeps
 * working only while every field type is serializable, which String, int and Boolean all are.
 */
public class ReporterBean implements Serializable{
    private String advice;
    private String affiliation;
    private String author;
    private String description;
    /**
     * is_chief holds an int and ischief a String. They are separate fields, and setting one leaves
     * the other unchanged.
     */
    private int is_chief;
    private String ischief;
    private int memberid;
    private String name;
    private String photo;
    private String readtime;
    private String spaceid;
    private String tags;
    private int typeid;
    private int number;
    private int sub_type;
    /**
     * hiht and hint are boxed Boolean, so unlike the int fields they start null rather than false.
     * Any caller that unboxes them before they are set gets a NullPointerException.
     */
    private Boolean hiht;
    private Boolean hint;
    public String getAdvice() {
        return advice;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getHiht() {
        return hiht;
    }

    public Boolean getHint() {
        return hint;
    }

    public int getIs_chief() {
        return is_chief;
    }

    public String getIschief() {
        return ischief;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReadtime() {
        return readtime;
    }

    public String getSpaceid() {
        return spaceid;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getTags() {
        return tags;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHiht(Boolean hiht) {
        this.hiht = hiht;
    }

    public void setHint(Boolean hint) {
        this.hint = hint;
    }

    public void setIs_chief(int is_chief) {
        this.is_chief = is_chief;
    }

    public void setIschief(String ischief) {
        this.ischief = ischief;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public void setSpaceid(String spaceid) {
        this.spaceid = spaceid;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
