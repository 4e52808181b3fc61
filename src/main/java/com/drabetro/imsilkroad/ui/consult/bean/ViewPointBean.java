/*
 * Article entry with a String id, an int appid, title, thumb and published strings, and a nested
 * SpaceBean. Every field keeps its default, null or 0, until its setter runs.
 */
package com.drabetro.imsilkroad.ui.consult.bean;

public class ViewPointBean {

    private String id;
    private int appid;
    private String title;
    private String thumb;
    private String published;
    private SpaceBean space;

    public String getId() { return id; }
    public int getAppid() { return appid; }
    public String getTitle() { return title; }
    public String getThumb() { return thumb; }
    public String getPublished() { return published; }
    public SpaceBean getSpace() { return space; }
    public void setId(String id) { this.id = id; }
    public void setAppid(int appid) { this.appid = appid; }
    public void setTitle(String title) { this.title = title; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setPublished(String published) { this.published = published; }
    public void setSpace(SpaceBean space) { this.space = space; }

    /**
     * Static nested holder of name, photo and tags as single strings; tags is not split into a
     * list here.
     */
    public static class SpaceBean {
        private String name;
        private String photo;
        private String tags;

        public String getName() { return name; }
        public String getPhoto() { return photo; }
        public String getTags() { return tags; }
        public void setName(String name) { this.name = name; }
        public void setPhoto(String photo) { this.photo = photo; }
        public void setTags(String tags) { this.tags = tags; }
    }
}
