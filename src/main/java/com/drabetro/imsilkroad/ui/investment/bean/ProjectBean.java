/*
 * Holds the text fields of one project listing, with a getter and setter for each. These cover
 * employer, industry, region, investment scale, project number, and start and end times.
 */
package com.drabetro.imsilkroad.ui.investment.bean;

public class ProjectBean {

    private String desEmployer;
    /**
     * Start and end times are stored as raw Strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String desEndTime;
    private String desIndustry;
    /**
     * Investment scale is plain text as well, with no separate unit or numeric form.
     */
    private String desInvestScale;
    private String desProjectNo;
    private String desRegion;
    private String desStartTime;

    public String getDesEmployer() {
        return desEmployer;
    }

    public String getDesEndTime() {
        return desEndTime;
    }

    public String getDesIndustry() {
        return desIndustry;
    }

    public String getDesInvestScale() {
        return desInvestScale;
    }

    public String getDesProjectNo() {
        return desProjectNo;
    }

    public String getDesRegion() {
        return desRegion;
    }

    public String getDesStartTime() {
        return desStartTime;
    }

    public void setDesEmployer(String desEmployer) {
        this.desEmployer = desEmployer;
    }

    public void setDesEndTime(String desEndTime) {
        this.desEndTime = desEndTime;
    }

    public void setDesIndustry(String desIndustry) {
        this.desIndustry = desIndustry;
    }

    public void setDesInvestScale(String desInvestScale) {
        this.desInvestScale = desInvestScale;
    }

    public void setDesProjectNo(String desProjectNo) {
        this.desProjectNo = desProjectNo;
    }

    public void setDesRegion(String desRegion) {
        this.desRegion = desRegion;
    }

    public void setDesStartTime(String desStartTime) {
        this.desStartTime = desStartTime;
    }
}
