/*
 * Saves a user's fields as strings under the "addInfo" group of SharedPrefsHelper and rebuilds a
 * JdUserBean from them. The singleton needs setContext before getUser or saveUser, because both
 * initialise the shared helper with that context. isLoggedIn reads without initialising the
 * helper, so it depends on an earlier init. A user counts as loaded only when both accessToken and
 * userno are non-empty.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import app.device.SharedPrefsHelper;

import com.velrevel.model.JdUserBean;

/**
 * 简单单例：负责用户存储
 *
 */

public class UserSession {
    private static UserSession instance;
    /**
     * Replaced on each read or write by the helper that init returns.
     */
    private SharedPrefsHelper storage;
    /**
     * Held exactly as passed to setContext; it stays null until setContext is called.
     */
    private Context mContext;

    public static synchronized UserSession getInstance() {
        if (null == instance) {
            instance = new UserSession();
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public JdUserBean getUser() {
        JdUserBean jdUserBean = new JdUserBean();

        storage = SharedPrefsHelper.getInstance();
        // The helper returned by init is the one used, and mContext must already be set.
        storage = storage.init(mContext);

        // Defaults of "" make missing keys read as empty, which the check below treats as logged
        // out.
        jdUserBean.setAccessToken(storage.getString3("addInfo", "accessToken", ""));
        jdUserBean.setUserno(storage.getString3("addInfo", "userno", ""));
        // Both values must be non-empty; if either is empty, the method returns null even when
        // other fields are stored.
        if (!("".equals(jdUserBean.getAccessToken())) && !("".equals(jdUserBean.getUserno()))) {
            jdUserBean.getJdUserAccountBean().setMobileId(storage.getString3("addInfo", "mobileid", ""));
            jdUserBean.setUserName(storage.getString3("addInfo", "username", ""));
            jdUserBean.setPassword(storage.getString3("addInfo", "password", ""));
            jdUserBean.getJdUserAccountBean().setNickName(storage.getString3("addInfo", "nickname", ""));
            // The value stored under "chatToken" is loaded into the token field.
            jdUserBean.setToken(storage.getString3("addInfo", "chatToken", ""));
            jdUserBean.getJdUserAccountBean().setHasPayPwd(storage.getString3("addInfo", "hasPayPwd", ""));

            jdUserBean.getJdUserAccountBean().setSafeQuestion(storage.getString3("addInfo", "safeQuestion", ""));
            jdUserBean.getJdUserAccountBean().setName(storage.getString3("addInfo", "name", ""));
            jdUserBean.getJdUserAccountBean().setCertId(storage.getString3("addInfo", "certid", ""));
            jdUserBean.getJdUserAccountBean().setBankName(storage.getString3("addInfo", "bankName", ""));
            jdUserBean.getJdUserAccountBean().setBankNo(storage.getString3("addInfo", "bankNo", ""));
            jdUserBean.getJdUserAccountBean().setBankUserName(storage.getString3("addInfo", "bankUserName", ""));
            jdUserBean.getJdUserAccountBean().setBalance(storage.getString3("addInfo", "balance", ""));
            jdUserBean.getJdUserAccountBean().setGoldBalance(storage.getString3("addInfo", "goldBalance", ""));
            jdUserBean.getJdUserAccountBean().setDrawBalance(storage.getString3("addInfo", "drawBalance", ""));
            jdUserBean.getJdUserAccountBean().setNoDrawBalance(storage.getString3("addInfo", "noDrawBalance", ""));
            jdUserBean.getJdUserAccountBean().setExchangeCash(storage.getString3("addInfo", "exchangeCash", ""));
            jdUserBean.getJdUserAccountBean().setPoint(storage.getString3("addInfo", "point", ""));
            jdUserBean.getJdUserAccountBean().setIsNameCheck(storage.getString3("addInfo", "isNameCheck", ""));
        } else {
            // Callers must handle null here, as it marks that no complete login is stored.
            jdUserBean = null;
        }

        return jdUserBean;

    }

    // 写
    public void saveUser(JdUserBean jdUserBean) {
        storage = SharedPrefsHelper.getInstance();
        storage = storage.init(mContext);
        // autologintoken is written only when non-empty, so an empty value keeps the earlier one;
        // username and password follow the same rule below.
        if (!TextUtils.isEmpty(jdUserBean.getAutoLoginToken())) {
            storage.putString("addInfo", "autologintoken", jdUserBean.getAutoLoginToken());
        }
        // userno is always written, even when empty, which makes a later getUser return null;
        // lastuserNo keeps the last non-empty value.
        storage.putString("addInfo", "userno", jdUserBean.getUserno());
        if (!TextUtils.isEmpty(jdUserBean.getUserno())) {
            storage.putString("addInfo", "lastuserNo", jdUserBean.getUserno());
        }
        storage.putString("addInfo", "nickname", jdUserBean.getJdUserAccountBean().getNickName());
        // Prefers the top-level mobile id and falls back to the account bean's id.
        if (!TextUtils.isEmpty(jdUserBean.getMobileId())) {
            storage.putString("addInfo", "mobileid", jdUserBean.getMobileId());
        } else {
            storage.putString("addInfo", "mobileid", jdUserBean.getJdUserAccountBean().getMobileId());
        }
        // hasPayPwd uses the same top-level-first fallback.
        if (!TextUtils.isEmpty(jdUserBean.getHasPayPwd())) {
            storage.putString("addInfo", "hasPayPwd", jdUserBean.getHasPayPwd());
        } else {
            storage.putString("addInfo", "hasPayPwd", jdUserBean.getJdUserAccountBean().getHasPayPwd());
        }
        if (!TextUtils.isEmpty(jdUserBean.getUserName())) {
            storage.putString("addInfo", "username", jdUserBean.getUserName());
        }
        if (!TextUtils.isEmpty(jdUserBean.getPassword())) {
            storage.putString("addInfo", "password", jdUserBean.getPassword());
        }

        // An empty accessToken here makes isLoggedIn false afterwards, while lastAccessToken keeps
        // the previous non-empty token.
        storage.putString("addInfo", "accessToken", jdUserBean.getAccessToken());
        if (!TextUtils.isEmpty(jdUserBean.getAccessToken())) {
            storage.putString("addInfo", "lastAccessToken", jdUserBean.getAccessToken());
        }

        // The account fields are always overwritten, so getJdUserAccountBean() must return
        // non-null.
        storage.putString("addInfo", "safeQuestion", jdUserBean.getJdUserAccountBean().getSafeQuestion());
        storage.putString("addInfo", "name", jdUserBean.getJdUserAccountBean().getName());
        storage.putString("addInfo", "certid", jdUserBean.getJdUserAccountBean().getCertId());
        storage.putString("addInfo", "bankName", jdUserBean.getJdUserAccountBean().getBankName());
        storage.putString("addInfo", "bankNo", jdUserBean.getJdUserAccountBean().getBankNo());
        storage.putString("addInfo", "bankUserName", jdUserBean.getJdUserAccountBean().getBankUserName());
        storage.putString("addInfo", "balance", jdUserBean.getJdUserAccountBean().getBalance());
        storage.putString("addInfo", "goldBalance", jdUserBean.getJdUserAccountBean().getGoldBalance());
        storage.putString("addInfo", "drawBalance", jdUserBean.getJdUserAccountBean().getDrawBalance());
        storage.putString("addInfo", "noDrawBalance", jdUserBean.getJdUserAccountBean().getNoDrawBalance());
        storage.putString("addInfo", "exchangeCash", jdUserBean.getJdUserAccountBean().getExchangeCash());
        storage.putString("addInfo", "point", jdUserBean.getJdUserAccountBean().getPoint());
        storage.putString("addInfo", "isNameCheck", jdUserBean.getJdUserAccountBean().getIsNameCheck());

    }

    /*
    * 是否已经登录过
    *
    * 有AccessToken，就认为是登录过的
    * */
    public Boolean isLoggedIn() {
        storage = SharedPrefsHelper.getInstance();
        // Only accessToken is checked: with accessToken "abc" and an empty userno, this returns
        // true while getUser returns null.
        return !("".equals(storage.getString3("addInfo", "accessToken", "")));
    }

}
