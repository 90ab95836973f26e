/*
 * Keeps the logged-in user as separate string entries in the "addInfo" group of an injected
 * PreferenceStore and rebuilds a UserBean from them. getUserBean reads accessToken and userno
 * first and returns null if either is empty, so every getter alias can return null. saveUser
 * writes some keys unconditionally, so empty values overwrite, and others only when non-empty, so
 * the older value survives. isLoggedIn checks accessToken alone. The remaining one-line methods
 * delegate to getUserBean, saveUser, isLoggedIn or startLoginForResult.
 */
package com.briderel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.model.UserAccountBean;
import com.briderel.model.UserBean;

import storage.PreferenceStore;

/**
 * 用户信息的存取：登录后的用户信息保存在 addInfo 偏好设置中
 *
 */
@Singleton
public class UserUtils {

    @Inject
    private PreferenceStore shellRW;

    /**
     * 读取已保存的用户，未登录（没有 accessToken 或 userno）时返回 null
     */
    public UserBean getUserBean() {
        // A new bean is built on each call, so edits to the returned bean are not stored until
        // saveUser is called.
        UserBean userBean = new UserBean();
        userBean.setAccessToken(shellRW.getString2("addInfo", "accessToken", ""));
        userBean.setUserno(shellRW.getString2("addInfo", "userno", ""));
        // A missing key reads as "", so it counts as logged out; for example accessToken "abc"
        // with userno "" returns null.
        if ("".equals(userBean.getAccessToken()) || "".equals(userBean.getUserno())) {
            return null;
        }
        // Fills the nested account bean through the reference getUserAccountBean returns.
        UserAccountBean accountBean = userBean.getUserAccountBean();
        userBean.setMobileId(shellRW.getString2("addInfo", "mobileid", ""));
        // mobileid is copied into both beans so either one can be read for it.
        accountBean.setMobileId(userBean.getMobileId());
        userBean.setUserName(shellRW.getString2("addInfo", "username", ""));
        userBean.setPassword(shellRW.getString2("addInfo", "password", ""));
        userBean.setToken(shellRW.getString2("addInfo", "chatToken", ""));
        userBean.setAutoLoginToken(shellRW.getString2("addInfo", "autologintoken", ""));
        accountBean.setHasPayPwd(shellRW.getString2("addInfo", "hasPayPwd", ""));
        accountBean.setNickName(shellRW.getString2("addInfo", "nickname", ""));
        accountBean.setSafeQuestion(shellRW.getString2("addInfo", "safeQuestion", ""));
        accountBean.setName(shellRW.getString2("addInfo", "name", ""));
        accountBean.setCertId(shellRW.getString2("addInfo", "certid", ""));
        accountBean.setBankName(shellRW.getString2("addInfo", "bankName", ""));
        accountBean.setBankNo(shellRW.getString2("addInfo", "bankNo", ""));
        accountBean.setBankUserName(shellRW.getString2("addInfo", "bankUserName", ""));
        accountBean.setBalance(shellRW.getString2("addInfo", "balance", ""));
        accountBean.setGoldBalance(shellRW.getString2("addInfo", "goldBalance", ""));
        accountBean.setGoldExchange(shellRW.getString2("addInfo", "goldExchange", ""));
        accountBean.setDrawBalance(shellRW.getString2("addInfo", "drawBalance", ""));
        accountBean.setNoDrawBalance(shellRW.getString2("addInfo", "noDrawBalance", ""));
        accountBean.setExchangeCash(shellRW.getString2("addInfo", "exchangeCash", ""));
        accountBean.setPoint(shellRW.getString2("addInfo", "point", ""));
        accountBean.setIsNameCheck(shellRW.getString2("addInfo", "isNameCheck", ""));
        return userBean;
    }

    /**
     * Alias of getUserBean; may return null.
     */
    public UserBean getUser() {
        return getUserBean();
    }

    public UserBean getCurrentUser() {
        return getUserBean();
    }

    public UserBean getUserInfo() {
        return getUserBean();
    }

    public UserBean getUserLoginBean() {
        return getUserBean();
    }

    /**
     * 保存用户信息
     */
    public void saveUser(UserBean userBean) {
        UserAccountBean accountBean = userBean.getUserAccountBean();
        // When the new bean has no auto-login token, the stored one is left in place.
        if (!TextUtils.isEmpty(userBean.getAutoLoginToken())) {
            shellRW.putString("addInfo", "autologintoken", userBean.getAutoLoginToken());
        }
        // userno is written even when empty, after which getUserBean returns null; lastuserNo
        // still holds the previous non-empty number.
        shellRW.putString("addInfo", "userno", userBean.getUserno());
        if (!TextUtils.isEmpty(userBean.getUserno())) {
            shellRW.putString("addInfo", "lastuserNo", userBean.getUserno());
        }
        shellRW.putString("addInfo", "nickname", accountBean.getNickName());
        // Prefers the user bean's mobileId and falls back to the account bean's; one of the two is
        // always written.
        if (!TextUtils.isEmpty(userBean.getMobileId())) {
            shellRW.putString("addInfo", "mobileid", userBean.getMobileId());
        } else {
            shellRW.putString("addInfo", "mobileid", accountBean.getMobileId());
        }
        if (!TextUtils.isEmpty(userBean.getHasPayPwd())) {
            shellRW.putString("addInfo", "hasPayPwd", userBean.getHasPayPwd());
        } else {
            shellRW.putString("addInfo", "hasPayPwd", accountBean.getHasPayPwd());
        }
        // username, password and chatToken are overwritten only by non-empty values.
        if (!TextUtils.isEmpty(userBean.getUserName())) {
            shellRW.putString("addInfo", "username", userBean.getUserName());
        }
        if (!TextUtils.isEmpty(userBean.getPassword())) {
            shellRW.putString("addInfo", "password", userBean.getPassword());
        }
        if (!TextUtils.isEmpty(userBean.getToken())) {
            shellRW.putString("addInfo", "chatToken", userBean.getToken());
        }
        // Written unconditionally: saving a bean with an empty token makes isLoggedIn false, while
        // lastAccessToken keeps the previous token.
        shellRW.putString("addInfo", "accessToken", userBean.getAccessToken());
        if (!TextUtils.isEmpty(userBean.getAccessToken())) {
            shellRW.putString("addInfo", "lastAccessToken", userBean.getAccessToken());
        }
        // The account fields from here on are stored as given, empty or not.
        shellRW.putString("addInfo", "safeQuestion", accountBean.getSafeQuestion());
        shellRW.putString("addInfo", "name", accountBean.getName());
        shellRW.putString("addInfo", "certid", accountBean.getCertId());
        shellRW.putString("addInfo", "bankName", accountBean.getBankName());
        shellRW.putString("addInfo", "bankNo", accountBean.getBankNo());
        shellRW.putString("addInfo", "bankUserName", accountBean.getBankUserName());
        shellRW.putString("addInfo", "balance", accountBean.getBalance());
        shellRW.putString("addInfo", "goldBalance", accountBean.getGoldBalance());
        shellRW.putString("addInfo", "goldExchange", accountBean.getGoldExchange());
        shellRW.putString("addInfo", "drawBalance", accountBean.getDrawBalance());
        shellRW.putString("addInfo", "noDrawBalance", accountBean.getNoDrawBalance());
        shellRW.putString("addInfo", "exchangeCash", accountBean.getExchangeCash());
        shellRW.putString("addInfo", "point", accountBean.getPoint());
        shellRW.putString("addInfo", "isNameCheck", accountBean.getIsNameCheck());
    }

    /**
     * Alias of saveUser.
     */
    public void saveUserBean(UserBean userBean) {
        saveUser(userBean);
    }

    public void setUserBean(UserBean userBean) {
        saveUser(userBean);
    }

    public void saveUserInfo(UserBean userBean) {
        saveUser(userBean);
    }

    public void setUser(UserBean userBean) {
        saveUser(userBean);
    }

    public void setCurrentUser(UserBean userBean) {
        saveUser(userBean);
    }

    /**
     * 有 accessToken 就认为已登录
     */
    public boolean isLoggedIn() {
        // Only accessToken is checked, so this can be true while getUserBean returns null because
        // userno is empty.
        return !"".equals(shellRW.getString2("addInfo", "accessToken", ""));
    }

    /**
     * Alias of isLoggedIn.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * 打开登录页，登录结果按 requestCode 回到调用的界面
     */
    public void startLoginForResult(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, NewUserLoginByPhoneCodeActivity.class), requestCode);
    }

    /**
     * Alias of startLoginForResult, which casts the context to Activity, so a non-Activity context
     * throws ClassCastException.
     */
    public void toLogin(Context context, int requestCode) {
        startLoginForResult(context, requestCode);
    }
}
