/*
 * Session-level user bean holding login name, password, tokens, device id, phone-binding fields
 * and two references to account beans. Fields with initializers start as empty text, needBindPhone
 * starts as "0", and the rest are null until set. The two account references are independent:
 * CompleteUserInfo starts null, userAccountBean starts as a fresh object, and setting one never
 * changes the other.
 */
package com.briderel.model;

import com.google.inject.Singleton;

/**
 * As with UserAccountBean, there is one shared instance only when Guice creates it.
 */
@Singleton
public class UserBean extends BaseBean {

    private String userno;
    private String userName = "";
    private String password = "";
    /**
     * hasPayPwd and mobileId also exist on UserAccountBean, and nothing here keeps the two copies
     * in step.
     */
    private String hasPayPwd = "";
    private String bindPhoneType;
    private String bindPhone;
    private String mobileId = "";
    private String token;
    private String isAutoLogin;
    private String accessToken;
    private String imei;
    private String autoLoginToken;
    /**
     * Starts as "0" rather than null, so a check such as "0".equals(getNeedBindPhone()) holds on a
     * fresh bean.
     */
    private String needBindPhone = "0";
    private UserAccountBean CompleteUserInfo;

    /**
     * Built with new, so this account object sits outside any injector scope and is a different
     * object from an injected UserAccountBean. getUserAccountBean returns it directly and is never
     * null unless a caller sets null.
     */
    private UserAccountBean userAccountBean = new UserAccountBean();

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }


    public UserAccountBean getCompleteUserInfo() {
        return CompleteUserInfo;
    }

    public void setCompleteUserInfo(UserAccountBean completeUserInfo) {
        CompleteUserInfo = completeUserInfo;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIsAutoLogin() {
        return isAutoLogin;
    }

    public void setIsAutoLogin(String isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public UserAccountBean getUserAccountBean() {
        return userAccountBean;
    }

    public void setUserAccountBean(UserAccountBean userAccountBean) {
        this.userAccountBean = userAccountBean;
    }

    public String getAutoLoginToken() {
        return autoLoginToken;
    }

    public void setAutoLoginToken(String autoLoginToken) {
        this.autoLoginToken = autoLoginToken;
    }

    public String getHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(String hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public String getBindPhoneType() {
        return bindPhoneType;
    }

    public void setBindPhoneType(String bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getNeedBindPhone() {
        return needBindPhone;
    }

    public void setNeedBindPhone(String needBindPhone) {
        this.needBindPhone = needBindPhone;
    }
}
