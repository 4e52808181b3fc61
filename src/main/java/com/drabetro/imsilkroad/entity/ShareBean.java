/*
 * Mutable share settings with one setter per field and a getter for most; every field keeps its
 * default of null, 0 or false until set.
 */
package com.drabetro.imsilkroad.entity;

import com.drabetro.imsilkroad.callback.ActionCallback;

// What to share: web page, its title, text and image (URL, else a drawable id).
public class ShareBean {
    private String title;
    private String desc;
    private String image;
    /**
     * An int resource id; 0, the default, means no drawable was given.
     */
    private int logo;
    private String url;
    private boolean bool;
    /**
     * Stored and returned unchanged; this class never calls it.
     */
    private ActionCallback callBack;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public int getLogo() { return logo; }
    public void setLogo(int logo) { this.logo = logo; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setBool(boolean bool) { this.bool = bool; }
    public ActionCallback getCallBack() { return callBack; }
    public void setCallBack(ActionCallback callBack) { this.callBack = callBack; }
}
