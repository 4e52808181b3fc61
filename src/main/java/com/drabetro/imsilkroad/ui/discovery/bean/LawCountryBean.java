/*
 * Holds one node with ten string properties and a list of ChildredBean children. Each child
 * repeats the same ten strings but has no list of its own, so the structure is two levels deep.
 * LawPCountryBean adds a level above it by keeping LawCountryBean objects as its own children. The
 * class is storage only: values such as disabled, ischarge and sort stay as text and are null
 * until set. It declares Parcelable through describeContents and writeToParcel.
 */
package com.drabetro.imsilkroad.ui.discovery.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 法律 国家
 */

public class LawCountryBean implements Parcelable {

    private String alias;
    private String description;
    private String disabled;
    private String image;
    private String ischarge;
    private String name;
    private String parentid;
    private String parentids;
    private String proid;
    /**
     * Stored as text, so ordering by it as a String puts "10" before "9".
     */
    private String sort;
    /**
     * Null until setChildids is called, so an empty list and a missing one are different states
     * here.
     */
    private List<ChildredBean> childids;


    public String getAlias() {
        return alias;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<ChildredBean> getChildids() {
        return childids;
    }

    public String getDescription() {
        return description;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getImage() {
        return image;
    }

    public String getIscharge() {
        return ischarge;
    }

    public String getName() {
        return name;
    }

    public String getParentid() {
        return parentid;
    }

    public String getParentids() {
        return parentids;
    }

    public String getProid() {
        return proid;
    }

    public String getSort() {
        return sort;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChildids(List<ChildredBean> childids) {
        this.childids = childids;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setParentids(String parentids) {
        this.parentids = parentids;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing LawCountryBean and is
     * created as outer.new ChildredBean(). It has the same ten string fields as the outer class
     * but no children list.
     */
    public class ChildredBean {

        private String alias;
        private String description;
        private String disabled;
        private String image;
        private String ischarge;
        private String name;
        private String parentid;
        private String parentids;
        private String proid;
        private String sort;

        public String getAlias() {
            return alias;
        }

        public String getDescription() {
            return description;
        }

        public String getDisabled() {
            return disabled;
        }

        public String getImage() {
            return image;
        }

        public String getIscharge() {
            return ischarge;
        }

        public String getName() {
            return name;
        }

        public String getParentid() {
            return parentid;
        }

        public String getParentids() {
            return parentids;
        }

        public String getProid() {
            return proid;
        }

        public String getSort() {
            return sort;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIscharge(String ischarge) {
            this.ischarge = ischarge;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setParentids(String parentids) {
            this.parentids = parentids;
        }

        public void setProid(String proid) {
            this.proid = proid;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened contents include no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
