/*
 * Holds one activity entry as eight String fields, each starting as "" and exposed through a
 * getter and setter that store and return values unchanged.
 */
package com.briderel.model;

public class ActivityQueryBean extends BaseBean {

    /**
     * activityTime, createTime and endTime are plain strings. The class does no parsing or
     * ordering of them, so any time comparison is left to callers.
     */
    private String activityTime = "";
    private String content = "";
    private String createTime = "";
    private String endTime = "";
    private String id = "";
    /**
     * imageUrl and linkUrl are stored without any check of their form, so an empty or malformed
     * value passes straight through.
     */
    private String imageUrl = "";
    private String linkUrl = "";
    private String title = "";

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
