/*
 * Holds one recommended article as flat fields plus a nested Category that carries only a name, so
 * reading the category name takes two steps, getCategory then getName.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class RecommArticleBean {

    private String id;
    private String title;
    /**
     * category is null until setCategory is called, so getCategory().getName() needs a null check
     * first.
     */
    private Category category;
    /**
     * modelType is an int here, while InforBean stores its modelType as a String.
     */
    private int modelType;
    private String source;
    private String thumb;
    private String published;
    private String url;
    /**
     * The int flags is_pics, is_content and is_special read 0 when unset.
     */
    private int is_pics;
    private String pics;
    private int is_content;
    private int is_special;
    private String special_id;
    private String platform;
    /**
     * appid is also an int and defaults to 0 when never set.
     */
    private int appid;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public Category getCategory() { return category; }
    public int getModelType() { return modelType; }
    public String getSource() { return source; }
    public String getThumb() { return thumb; }
    public String getPublished() { return published; }
    public String getUrl() { return url; }
    public int getIs_content() { return is_content; }
    public int getAppid() { return appid; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setCategory(Category category) { this.category = category; }
    public void setModelType(int modelType) { this.modelType = modelType; }
    public void setSource(String source) { this.source = source; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setPublished(String published) { this.published = published; }
    public void setUrl(String url) { this.url = url; }
    public void setIs_pics(int is_pics) { this.is_pics = is_pics; }
    public void setPics(String pics) { this.pics = pics; }
    public void setIs_content(int is_content) { this.is_content = is_content; }
    public void setIs_special(int is_special) { this.is_special = is_special; }
    public void setSpecial_id(String special_id) { this.special_id = special_id; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setAppid(int appid) { this.appid = appid; }

    /**
     * Static nested, so a Category can be built on its own and then passed to setCategory.
     */
    public static class Category {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
