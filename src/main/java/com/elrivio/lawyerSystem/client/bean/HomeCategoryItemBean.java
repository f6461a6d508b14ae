/*
 * Builds home-page shortcut groups in code rather than from JSON. Each group has a title and a
 * list of ChildItem entries, and each entry pairs a label with an int iconRes.
 */
package com.elrivio.lawyerSystem.client.bean;

import java.util.List;

/**
 * A titled group of home-page shortcuts.
 */
public class HomeCategoryItemBean {

    private String title;
    private List<ChildItem> childItem;

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getChildItem().
     */
    public HomeCategoryItemBean(String title, List<ChildItem> childItem) {
        this.title = title;
        this.childItem = childItem;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildItem> getChildItem() {
        return childItem;
    }

    /**
     * Has no setters, so title and iconRes stay fixed once constructed.
     */
    public static class ChildItem {

        private String title;
        private int iconRes;

        public ChildItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
