/*
 * Holds one information-list entry: strings for its ids, title, source, publish time, image,
 * description, url and category name, and int fields such as appid, is_pay, is_image and is_play.
 * It is Serializable, so an entry can be passed whole through Java serialization, and it does no
 * parsing or checking of its own.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding or renaming
 * a field changes it, and bytes written with the old shape no longer read back.
 */
public class InforBean implements Serializable {

    /**
     * modelType is a String here, while RecommArticleBean keeps its modelType as an int, so values
     * from the two beans cannot be compared directly.
     */
    private String modelType;
    private String resourceId;
    private String title;
    private String source;
    private String published;
    private String thumb;
    private String description;
    private String psn;
    private String url;
    private String catName;
    /**
     * The int fields read 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int appid;
    private int is_content;
    private String special_id;
    private int is_pay;
    private int is_image;
    private int is_play;
    /**
     * video_url is stored as given; this class does not check it against is_play.
     */
    private String video_url;
    private int is_pics;
    private String pics;
    private int is_special;
    private String platform;

    public String getModelType() { return modelType; }
    public String getResourceId() { return resourceId; }
    public String getTitle() { return title; }
    public String getSource() { return source; }
    public String getPublished() { return published; }
    public String getThumb() { return thumb; }
    public String getDescription() { return description; }
    public String getPsn() { return psn; }
    public String getUrl() { return url; }
    public String getCatName() { return catName; }
    public int getAppid() { return appid; }
    public int getIs_content() { return is_content; }
    public String getSpecial_id() { return special_id; }
    public int getIs_pay() { return is_pay; }
    public int getIs_image() { return is_image; }
    public int getIs_play() { return is_play; }
    public String getVideo_url() { return video_url; }
    public void setModelType(String modelType) { this.modelType = modelType; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public void setTitle(String title) { this.title = title; }
    public void setSource(String source) { this.source = source; }
    public void setPublished(String published) { this.published = published; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setDescription(String description) { this.description = description; }
    public void setPsn(String psn) { this.psn = psn; }
    public void setUrl(String url) { this.url = url; }
    public void setCatName(String catName) { this.catName = catName; }
    public void setAppid(int appid) { this.appid = appid; }
    public void setIs_content(int is_content) { this.is_content = is_content; }
    public void setSpecial_id(String special_id) { this.special_id = special_id; }
    public void setIs_pay(int is_pay) { this.is_pay = is_pay; }
    public void setIs_image(int is_image) { this.is_image = is_image; }
    public void setIs_play(int is_play) { this.is_play = is_play; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public void setIs_pics(int is_pics) { this.is_pics = is_pics; }
    public void setPics(String pics) { this.pics = pics; }
    public void setIs_special(int is_special) { this.is_special = is_special; }
    public void setPlatform(String platform) { this.platform = platform; }
}
