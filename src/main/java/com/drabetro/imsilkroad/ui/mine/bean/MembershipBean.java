/*
 * Describes one membership group as mutable fields, with a list of PriceEntity options and a list
 * of FunctionEntity entries declared as static nested classes. The outer class and both nested
 * classes implement Serializable with fixed serialVersionUID values, so an instance and its price
 * list can go through Java serialization when the list implementation is serializable too.
 * Accessors only read or write fields; int flags read as 0 and references as null until they are
 * set.
 */
package com.drabetro.imsilkroad.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MembershipBean implements Serializable {

    /**
     * Fixed so serialized data stays readable after the class is recompiled; changing it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5377386042695373576L;


    /**
     * An int, so a value that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int member_group_id;
    private String name;
    private int is_open;
    private String functions;
    private int is_default;
    private int is_custom;
    private String card;
    private String expire;
    private String color;
    private int buy_type;
    /**
     * setPrice stores the given list reference and getPrice returns it as is, so changes to its
     * entries, such as calling setSelected on a PriceEntity, are seen by every holder of that
     * list.
     */
    private List<PriceEntity> price;
    private List<FunctionEntity> privilege;

    public void setMember_group_id(int member_group_id) {
        this.member_group_id = member_group_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setIs_custom(int is_custom) {
        this.is_custom = is_custom;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public void setPrice(List<PriceEntity> price) {
        this.price = price;
    }


    public int getMember_group_id() {
        return member_group_id;
    }

    public String getName() {
        return name;
    }

    public int getIs_open() {
        return is_open;
    }

    public String getFunctions() {
        return functions;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getIs_custom() {
        return is_custom;
    }

    public String getCard() {
        return card;
    }

    public String getExpire() {
        return expire;
    }

    public String getColor() {
        return color;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public List<PriceEntity> getPrice() {
        return price;
    }

    /**
     * Static nested class, so it can be created without an outer MembershipBean; each entry keeps
     * member_group_id as its own int instead of referring to the outer object.
     */
    public static class PriceEntity implements Serializable {
        private static final long serialVersionUID = -8024436655654400696L;

        private int id;
        private int member_group_id;
        /**
         * time is an int while the amounts below are strings, so time can be used directly but
         * prices need parsing first.
         */
        private int time;
        private String price;
        private String renew_price;
        private String activity_start;
        private String activity_end;
        private String activity_price;
        /**
         * Private and false by default, so it changes only through setSelected; the accessor pair
         * is setSelected and isSelected.
         */
        private boolean isSelected;

        public void setId(int id) {
            this.id = id;
        }

        public void setMember_group_id(int member_group_id) {
            this.member_group_id = member_group_id;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRenew_price(String renew_price) {
            this.renew_price = renew_price;
        }

        public void setActivity_start(String activity_start) {
            this.activity_start = activity_start;
        }

        public void setActivity_end(String activity_end) {
            this.activity_end = activity_end;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        public int getId() {
            return id;
        }

        public int getMember_group_id() {
            return member_group_id;
        }

        public int getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getRenew_price() {
            return renew_price;
        }

        public String getActivity_start() {
            return activity_start;
        }

        public String getActivity_end() {
            return activity_end;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /**
     * Three string fields with plain accessors; static and Serializable like PriceEntity, with its
     * own serialVersionUID.
     */
    public static class FunctionEntity implements Serializable {
        private static final long serialVersionUID = 4252824373592228476L;

        private String title;
        private String thumb;
        private String description;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDescription() {
            return description;
        }
    }
}
