/*
 * Holds eleven private string fields, each starting as an empty string, with one getter and one
 * setter per field. Values are stored exactly as given, with no trimming, format checks or null
 * guards. The class declares no writeToParcel, so any parceling goes through the inherited
 * implementation and no code here writes these fields.
 */
package com.briderel.model;

public class WeChatPayBean extends BaseBean {

    private String appId = "";
    private String nonceStr = "";
    /**
     * Named packageValue because package is a reserved Java keyword and cannot serve as a field
     * name.
     */
    private String packageValue = "";
    private String partnerId = "";
    private String prepayId = "";
    private String prepayUrl = "";
    private String referer = "";
    private String sign = "";
    /**
     * Kept as a string, so no numeric conversion or range check is done here. nonceStr and sign
     * are likewise stored verbatim.
     */
    private String timeStamp = "";
    private String tokenId = "";
    private String type = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPrepayUrl() {
        return prepayUrl;
    }

    public void setPrepayUrl(String prepayUrl) {
        this.prepayUrl = prepayUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
