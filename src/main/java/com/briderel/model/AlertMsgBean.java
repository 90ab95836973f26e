/*
 * Holds one alert message as eleven String fields with a getter and setter each. Every field
 * starts as "" so an unset field reads empty rather than null, and the setters store whatever they
 * receive, null included.
 */
package com.briderel.model;

public class AlertMsgBean extends BaseBean {

    private String businType = "";
    private String buttonName = "";
    private String content = "";
    /**
     * Text rather than a boolean, so callers compare its contents; the class attaches no meaning
     * to any value.
     */
    private String hasread = "";
    private String id = "";
    private String location = "";
    private String modifyFlag = "";
    /**
     * pictureUrl and url are kept as raw strings, with no check that they form a usable link.
     */
    private String pictureUrl = "";
    private String title = "";
    /**
     * type and businType have independent setters, and nothing here keeps the two consistent with
     * each other.
     */
    private String type = "";
    private String url = "";

    public String getBusinType() {
        return businType;
    }

    public void setBusinType(String businType) {
        this.businType = businType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHasread() {
        return hasread;
    }

    public void setHasread(String hasread) {
        this.hasread = hasread;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(String modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
