/*
 * Holds one order with its product_info as mutable fields and implements Serializable.
 * ProductinfoBean is an inner, non-static class, so an instance needs an enclosing OrderBean and
 * carries a hidden reference to it that Java serialization writes as well. Every amount and date
 * is a string, so money and time logic belongs to callers.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String out_trade_no;
    private String product_id;
    private String order_type;
    /**
     * Text, so summing fees needs parsing first, and a value such as "12.50" is neither rounded
     * nor checked here.
     */
    private String total_fee;
    private String buy_date;
    private String pay_date;
    private String pay_type;
    /**
     * Null until setProduct_info is called; the reference is kept as is, so changes made through
     * getProduct_info affect this order.
     */
    private ProductinfoBean product_info;

    public String getBuy_date() {
        return buy_date;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_date() {
        return pay_date;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public ProductinfoBean getProduct_info() {
        return product_info;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_info(ProductinfoBean product_info) {
        this.product_info = product_info;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * Its id is separate from the outer product_id field, and no code here keeps the two in step.
     */
    public class ProductinfoBean implements Serializable {

        private String id;
        private String title;
        private String thumb;
        private String appid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAppid() {
            return appid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }
    }
}
