/*
 * Holds one need record together with its space and its list of replies, all as mutable fields
 * behind paired accessors. SpaceBean and RepleyBean are inner, non-static classes, so each
 * instance is tied to an enclosing MyNeedBean and is created as outer.new SpaceBean(); each
 * carries a hidden reference to that enclosing instance, which Java serialization writes along
 * with it. Nested values are reached through getSpace and getReplies and stay null until set.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MyNeedBean implements Serializable {

    private String id;
    private String content;
    private String type_name;
    /**
     * is_reply is a String here while MyNeedDetailBean keeps is_reply as an int, so checks here
     * compare text and checks there compare numbers.
     */
    private String is_reply;
    private String memberid;
    private String spaceid;
    /**
     * Kept as a plain string; this class does not resolve it to another MyNeedBean.
     */
    private String parent_id;
    private String addtime;
    private String replytime;
    private String updated_at;
    /**
     * Null until setSpace is called, so a caller reading getSpace().getName() must handle that
     * case.
     */
    private SpaceBean space;
    /**
     * The list reference is stored and returned as is; it may be null or empty, and each
     * RepleyBean in it needs some enclosing MyNeedBean to exist.
     */
    private List<RepleyBean> replies;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getType_name() {
        return type_name;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getSpaceid() {
        return spaceid;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getReplytime() {
        return replytime;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public SpaceBean getSpace() {
        return space;
    }

    public List<RepleyBean> getReplies() {
        return replies;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setSpaceid(String spaceid) {
        this.spaceid = spaceid;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public void setReplies(List<RepleyBean> replies) {
        this.replies = replies;
    }

    /**
     * Inner class without static, so creating one needs an existing MyNeedBean; it has its own
     * spaceid, separate from the outer spaceid field, and no code here keeps the two equal.
     */
    public class SpaceBean implements Serializable {

        private String spaceid;
        private String name;
        private String alias;
        private String tags;
        private String photo;
        private String author;

        public String getSpaceid() {
            return spaceid;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public String getTags() {
            return tags;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAuthor() {
            return author;
        }

        public void setSpaceid(String spaceid) {
            this.spaceid = spaceid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
    }

    /**
     * Inner class like SpaceBean; consult_id and custom_id are plain strings that this class does
     * not tie back to the enclosing MyNeedBean's id.
     */
    public class RepleyBean implements Serializable {

        private String id;
        private String custom_id;
        private String consult_id;
        private String content;
        /**
         * created_at and updated_at are raw strings, so their format and time zone are whatever
         * the caller supplied.
         */
        private String created_at;
        private String updated_at;

        public String getId() {
            return id;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public String getConsult_id() {
            return consult_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        public void setConsult_id(String consult_id) {
            this.consult_id = consult_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }


}
