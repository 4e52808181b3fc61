/*
 * Data holder pairing an int type, 0 until set, with a content string.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

public class ImageTextBean {

    private int type;
    private String content;

    public int getType() { return type; }
    public String getContent() { return content; }
    public void setType(int type) { this.type = type; }
    public void setContent(String content) { this.content = content; }
}
