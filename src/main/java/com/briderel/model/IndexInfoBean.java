/*
 * Holds one IndexInfo item (title, tag, type, image and jump URLs, picture flag, visitor count and
 * creation time) as strings with plain accessors. It defines no writeToParcel, so parceling writes
 * only the inherited requestCode.
 */
package com.briderel.model;

public class IndexInfoBean extends BaseBean {

    private String createTime = "";
    private String imgUrl = "";
    private String jumpUrl = "";
    /**
     * pictureFlag is free text; the class gives no meaning to its values.
     */
    private String pictureFlag = "";
    private String tag = "";
    private String title = "";
    private String type = "";
    /**
     * visitors is text even though it holds a count. Parse it before comparing, since as strings
     * "10" sorts before "9".
     */
    private String visitors = "";

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPictureFlag() {
        return pictureFlag;
    }

    public void setPictureFlag(String pictureFlag) {
        this.pictureFlag = pictureFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getVisitors() {
        return visitors;
    }

    public void setVisitors(String visitors) {
        this.visitors = visitors;
    }
}
