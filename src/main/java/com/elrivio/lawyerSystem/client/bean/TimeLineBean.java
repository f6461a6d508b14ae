/*
 * Holds one title and description pair that is fixed at construction. There are no setters, so
 * changing a row takes a new instance.
 */
package com.elrivio.lawyerSystem.client.bean;

/**
 * One row of a lawyer's profile timeline.
 */
public class TimeLineBean {

    private String title;
    private String desc;

    public TimeLineBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
