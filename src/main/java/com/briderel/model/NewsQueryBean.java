/*
 * Holds one news item as four text values, id, title, content and an update time, each starting as
 * an empty string and exposed through plain getter and setter pairs.
 */
package com.briderel.model;

public class NewsQueryBean extends BaseBean {

    private String content = "";
    private String id = "";
    private String title = "";
    private String updateTime = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
