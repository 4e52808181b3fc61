/*
 * Holds one indicator series: descriptive strings for name, country, source, period and unit, plus
 * a list of dated values in DataBean. All members are plain field accessors, so nothing is
 * validated or converted.
 */
package com.drabetro.imsilkroad.ui.investment.bean;

import java.util.List;

public class ExponentBean {

    private String basics_name;
    private String cn_name;
    private String country_cn_simplename;
    private String indictor_id;
    private String original_data_source;
    private String statperiod_cn_description;
    private String unit_cn_description;
    /**
     * Null until setData is called. setData stores the given list reference itself, so later
     * changes to that list show through getData.
     */
    private List<DataBean> data;

    public String getBasics_name() {
        return basics_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getCountry_cn_simplename() {
        return country_cn_simplename;
    }

    /**
     * Returns null, not an empty list, when data was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getIndictor_id() {
        return indictor_id;
    }

    public String getOriginal_data_source() {
        return original_data_source;
    }

    public String getStatperiod_cn_description() {
        return statperiod_cn_description;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIndictor_id(String indictor_id) {
        this.indictor_id = indictor_id;
    }

    public void setOriginal_data_source(String original_data_source) {
        this.original_data_source = original_data_source;
    }

    public void setStatperiod_cn_description(String statperiod_cn_description) {
        this.statperiod_cn_description = statperiod_cn_description;
    }

    public void setUnit_cn_description(String unit_cn_description) {
        this.unit_cn_description = unit_cn_description;
    }

    /**
     * One point of the series. Date stays a String with no parsing, and value is a boxed Float
     * that may be null.
     */
    public static class DataBean {

        private String date;
        private Float value;

        public String getDate() {
            return date;
        }

        /**
         * Unboxing this to a float throws NullPointerException when no value was set.
         */
        public Float getValue() {
            return value;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setValue(Float value) {
            this.value = value;
        }
    }
}
