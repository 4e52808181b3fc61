/*
 * Plain data holder with nine string fields and one list of strings, exposed through getters and
 * setters with no validation or conversion. The field names use underscores, and the accessors
 * keep them, as in getBasics_name and setCountry_cn_simplename.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

import java.util.List;

public class NewDataBean {

    private String basics_name;
    /**
     * Spelled valde in the field and in getValde and setValde.
     */
    private String valde;
    /**
     * Stored as a string, not a number.
     */
    private String indictor_id;
    /**
     * Kept as text; nothing in this class converts it to a number.
     */
    private String floatnum;
    private String country_cn_simplename;
    private String original_data_source;
    private String unit_cn_description;
    private String cn_name;
    private String statperiod_cn_description;
    /**
     * The only collection field. It is null until setQuantitative is called, and the getter
     * returns the stored list itself rather than a copy.
     */
    private List<String> quantitative;

    public String getBasics_name() {
        return basics_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getCountry_cn_simplename() {
        return country_cn_simplename;
    }

    public String getFloatnum() {
        return floatnum;
    }

    public String getIndictor_id() {
        return indictor_id;
    }

    public String getOriginal_data_source() {
        return original_data_source;
    }

    public List<String> getQuantitative() {
        return quantitative;
    }

    public String getStatperiod_cn_description() {
        return statperiod_cn_description;
    }

    public String getUnit_cn_description() {
        return unit_cn_description;
    }

    public String getValde() {
        return valde;
    }

    public void setBasics_name(String basics_name) {
        this.basics_name = basics_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setCountry_cn_simplename(String country_cn_simplename) {
        this.country_cn_simplename = country_cn_simplename;
    }

    public void setFloatnum(String floatnum) {
        this.floatnum = floatnum;
    }

    public void setIndictor_id(String indictor_id) {
        this.indictor_id = indictor_id;
    }

    public void setOriginal_data_source(String original_data_source) {
        this.original_data_source = original_data_source;
    }

    public void setQuantitative(List<String> quantitative) {
        this.quantitative = quantitative;
    }

    public void setStatperiod_cn_description(String statperiod_cn_description) {
        this.statperiod_cn_description = statperiod_cn_description;
    }

    public void setUnit_cn_description(String unit_cn_description) {
        this.unit_cn_description = unit_cn_description;
    }

    public void setValde(String valde) {
        this.valde = valde;
    }
}
