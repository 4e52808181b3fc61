/*
 * Holds one named value with its country and unit, using plain getters and setters that do no
 * checks.
 */
package com.drabetro.imsilkroad.ui.investment.bean;

public class DataChartBean {

    private String basics_name;
    private String cn_name;
    /**
     * Boxed Float, so a missing value can be null; unboxing that null to a float throws
     * NullPointerException.
     */
    private Float data_value;
    private String country_cn_simplename;
    private String unit_cn_description;


    /**
     * Getters return the fields as stored, which is null for any field whose setter was never
     * called.
     */
    public String getBasics_name() {
        return basics_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getCountry_cn_simplename() {
        return country_cn_simplename;
    }


    public Float getData_value() {
        return data_value;
    }

    public String getUnit_cn_description() {
        return unit_cn_description;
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

    public void setData_value(Float data_value) {
        this.data_value = data_value;
    }


    public void setUnit_cn_description(String unit_cn_description) {
        this.unit_cn_description = unit_cn_description;
    }
}
