/*
 * Holds one comment with its text, creation time, the related item's thumb, title, appid and
 * content id, and a nested PassportBean with img_url, nickname and is_self; both classes are
 * Serializable so a comment can travel whole through Java serialization.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    private String comment_id;
    private String id;
    private String content;
    /**
     * create_time is a long, so it reads 0 when unset; this class fixes no unit for it.
     */
    private long create_time;
    /**
     * Serializing a CommentBean also serializes this object, which is why PassportBean must
     * implement Serializable too; a null passport is simply written as null.
     */
    private PassportBean passport;
    private String thumb;
    private String title;
    private String appid;
    private String content_id;

    public String getComment_id() { return comment_id; }
    public String getId() { return id; }
    public String getContent() { return content; }
    public long getCreate_time() { return create_time; }
    public PassportBean getPassport() { return passport; }
    public String getThumb() { return thumb; }
    public String getTitle() { return title; }
    public String getAppid() { return appid; }
    public String getContent_id() { return content_id; }
    public void setComment_id(String comment_id) { this.comment_id = comment_id; }
    public void setId(String id) { this.id = id; }
    public void setContent(String content) { this.content = content; }
    public void setCreate_time(long create_time) { this.create_time = create_time; }
    public void setPassport(PassportBean passport) { this.passport = passport; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setTitle(String title) { this.title = title; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setContent_id(String content_id) { this.content_id = content_id; }

    /**
     * Static nested, so it can be created without an outer CommentBean instance.
     */
    public static class PassportBean implements Serializable {
        private String img_url;
        private String nickname;
        /**
         * is_self is an int flag that reads 0 when unset.
         */
        private int is_self;

        public String getImg_url() { return img_url; }
        public String getNickname() { return nickname; }
        public int getIs_self() { return is_self; }
        public void setImg_url(String img_url) { this.img_url = img_url; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public void setIs_self(int is_self) { this.is_self = is_self; }
    }
}
