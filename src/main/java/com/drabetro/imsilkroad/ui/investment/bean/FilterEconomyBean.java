/*
 * Describes a three-level tree of names: each top entry has ChildBean children, and each ChildBean
 * has plain string leaves.
 */
package com.drabetro.imsilkroad.ui.investment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both classes implement Serializable, so the whole tree can be written with Java serialization,
 * provided the List objects put in it are serializable too.
 */
public class FilterEconomyBean implements Serializable {

    private String name;
    private List<ChildBean> children;

    public List<ChildBean> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<ChildBean> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ChildBean implements Serializable {

        private String name;
        private List<String> children;

        public List<String> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
