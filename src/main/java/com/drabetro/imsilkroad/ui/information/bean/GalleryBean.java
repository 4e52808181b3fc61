/*
 * Holds one gallery picture's url and description and is Serializable, so a list of these can be
 * passed along with Java serialization.
 */
package com.drabetro.imsilkroad.ui.information.bean;

import java.io.Serializable;

public class GalleryBean implements Serializable {

    private String url;
    private String description;

    public String getUrl() { return url; }
    public String getDescription() { return description; }
    public void setUrl(String url) { this.url = url; }
    public void setDescription(String description) { this.description = description; }
}
