/*
 * Holds isBirthday, isNewUser and level as private strings that start empty. The flag-like fields
 * stay text, so callers decide which values mean true, and no Parcel writing is declared here.
 */
package com.briderel.model;

public class UserLevelBean extends BaseBean {

    private String isBirthday = "";
    private String isNewUser = "";
    private String level = "";

    public String getIsBirthday() {
        return isBirthday;
    }

    public void setIsBirthday(String isBirthday) {
        this.isBirthday = isBirthday;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
