/*
 * Holds one contribution record as string fields with paired accessors and implements
 * Serializable; with no declared serialVersionUID, Java serialization computes one from the class
 * shape, so adding or removing members changes it.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

import java.io.Serializable;

public class MyContributeBean implements Serializable {

    private String category;
    private String id;
    private String title;
    private String description;
    private String thumb;
    /**
     * content_id sits beside id; both are plain strings and nothing here links them.
     */
    private String content_id;
    private String published;
    private String audit_time;
    /**
     * Like audit_time, this is stored raw and is null until set; its accessors are placed first in
     * the class but behave like the rest.
     */
    private String refuse_reason;

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getPublished() {
        return published;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }
}
