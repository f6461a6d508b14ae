package com.elrivio.lawyerSystem.client.bean;

/**
 * A legal field shown as a filter of the lawyer list.
 */
public class LawyerCategoryItemBean {

    private String title;
    private int iconRes;

    public LawyerCategoryItemBean(String title, int iconRes) {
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
