/*
 * Models a special page as a title, a description, a TopareaBean for the top area and a list of
 * ListBean sections, each section holding a tag and its own list of ContentBean items. An item is
 * reached through two list levels, getList() then getLists(). The nested classes are static, so
 * each can be built and filled on its own before being set on its parent.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.util.List;

public class SpecialBean {

    private String title;
    private String description;
    private TopareaBean toparea;
    /**
     * list and the nested lists are null until set, not empty; getters return the very list
     * stored, so changes made through a getter show in the bean.
     */
    private List<ListBean> list;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public TopareaBean getToparea() { return toparea; }
    public List<ListBean> getList() { return list; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setToparea(TopareaBean toparea) { this.toparea = toparea; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class TopareaBean {
        /**
         * toptype is an int that reads 0 when unset; the top area keeps both a single thumb and a
         * thumbs list, and this class does not choose between them.
         */
        private int toptype;
        private String thumb;
        private List<String> thumbs;
        private String stream;

        public int getToptype() { return toptype; }
        public String getThumb() { return thumb; }
        public List<String> getThumbs() { return thumbs; }
        public String getStream() { return stream; }
        public void setToptype(int toptype) { this.toptype = toptype; }
        public void setThumb(String thumb) { this.thumb = thumb; }
        public void setThumbs(List<String> thumbs) { this.thumbs = thumbs; }
        public void setStream(String stream) { this.stream = stream; }
    }

    public static class ListBean {
        private String tag;
        /**
         * lists is the inner level: a section whose lists is null has no items to iterate.
         */
        private List<ContentBean> lists;

        public String getTag() { return tag; }
        public List<ContentBean> getLists() { return lists; }
        public void setTag(String tag) { this.tag = tag; }
        public void setLists(List<ContentBean> lists) { this.lists = lists; }
    }

    public static class ContentBean {
        private String contentid;
        private int appid;
        private String title;
        private String source;
        private String published;
        private String thumb;
        private String playtime;
        /**
         * gallery_total is a String, not a number, so any count has to be parsed by whoever reads
         * it.
         */
        private String gallery_total;
        /**
         * special_type and appid are ints that read 0 when unset.
         */
        private int special_type;
        private String url;

        public String getContentid() { return contentid; }
        public int getAppid() { return appid; }
        public String getTitle() { return title; }
        public String getSource() { return source; }
        public String getPublished() { return published; }
        public String getThumb() { return thumb; }
        public String getPlaytime() { return playtime; }
        public String getGallery_total() { return gallery_total; }
        public int getSpecial_type() { return special_type; }
        public String getUrl() { return url; }
        public void setContentid(String contentid) { this.contentid = contentid; }
        public void setAppid(int appid) { this.appid = appid; }
        public void setTitle(String title) { this.title = title; }
        public void setSource(String source) { this.source = source; }
        public void setPublished(String published) { this.published = published; }
        public void setThumb(String thumb) { this.thumb = thumb; }
        public void setPlaytime(String playtime) { this.playtime = playtime; }
        public void setGallery_total(String gallery_total) { this.gallery_total = gallery_total; }
        public void setSpecial_type(int special_type) { this.special_type = special_type; }
        public void setUrl(String url) { this.url = url; }
    }
}
