/*
 * Holds three string fields of an invite record behind plain getters and setters; all values stay
 * strings, so any numeric or date use needs parsing by the caller.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class InviteRecordBean {

    private String invitenum;
    private String invitenumok;
    private String time;

    public String getInvitenum() {
        return invitenum;
    }

    public String getInvitenumok() {
        return invitenumok;
    }

    public String getTime() {
        return time;
    }

    public void setInvitenum(String invitenum) {
        this.invitenum = invitenum;
    }

    public void setInvitenumok(String invitenumok) {
        this.invitenumok = invitenumok;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
