/*
 * Describes one recommendation channel entry: titles and text, an id, image, corner image and
 * background URLs, an image size, a link URL, a login flag string, an int background id, a
 * nullable Integer resource id and a default flag. The accessors pass values straight through,
 * with no checks or conversion.
 */
package com.briderel.model.recommend;

import com.briderel.model.BaseBean;

public class RecommendChannelBean extends BaseBean {

    private String backgroundUrl = "";
    /**
     * The int defaults to 0 when unset, so a 0 cannot be told apart from a value that was never
     * assigned.
     */
    private int bgId;
    private String content = "";
    private String cornerImageUrl = "";
    private String describe = "";
    private String id = "";
    /**
     * The size is kept as a single string, and any width and height in it have to be parsed by the
     * caller.
     */
    private String imageSize = "";
    private String imageUrl = "";
    /**
     * The login requirement is a string rather than a boolean, so callers must compare the text,
     * and an unset value reads as "".
     */
    private String isNeedLogin = "";
    private String linkUrl = "";
    /**
     * As a boxed Integer, this defaults to null rather than 0, unlike bgId. Unboxing the result of
     * getResId into an int while it is null throws NullPointerException.
     */
    private Integer resId;
    private String title = "";
    private boolean isDefault;
    private String shortName = "";

    /**
     * The string fields start as "" but accept null through their setters, after which the
     * matching getters return null.
     */
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getBgId() {
        return bgId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCornerImageUrl() {
        return cornerImageUrl;
    }

    public void setCornerImageUrl(String cornerImageUrl) {
        this.cornerImageUrl = cornerImageUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIsNeedLogin() {
        return isNeedLogin;
    }

    public void setIsNeedLogin(String isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDefault() {
        // The flag defaults to false. The accessor pair isDefault/setDefault follows the bean
        // convention for a boolean property named default.
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
