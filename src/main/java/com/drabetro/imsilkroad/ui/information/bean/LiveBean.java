/*
 * Holds one live entry's id, title, thumb and start time as strings plus an int finished field
 * that reads 0 when never set; starttime is kept as text with no parsing.
 */
package com.drabetro.imsilkroad.ui.information.bean;

public class LiveBean {

    private String id;
    private String title;
    private String thumb;
    private String starttime;
    private int finished;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getThumb() { return thumb; }
    public String getStarttime() { return starttime; }
    public int getFinished() { return finished; }
    public void setId(String id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public void setStarttime(String starttime) { this.starttime = starttime; }
    public void setFinished(int finished) { this.finished = finished; }
}
