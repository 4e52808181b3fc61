/*
 * Holds one expert entry as read by the all-experts list: spaceid, name, affiliation, photo,
 * memberid, tags, initial and typeid, each with a plain getter and setter.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class ExpectBean {

    private String spaceid;
    private String name;
    private String affiliation;
    private String photo;
    /**
     * The list treats zero as not followed and any other value as followed. showStatus overwrites
     * it with the number parsed from the server reply.
     */
    private int memberid;
    private String tags;
    /**
     * This must be non-null, because the list upper-cases it to build section headers and to find
     * the first row for a side-bar letter.
     */
    private String initial;
    private int typeid;

    public String getAffiliation() {
        return affiliation;
    }

    public String getInitial() {
        return initial;
    }

    public int getMemberid() {
        return memberid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSpaceid() {
        return spaceid;
    }

    public String getTags() {
        return tags;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSpaceid(String spaceid) {
        this.spaceid = spaceid;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
