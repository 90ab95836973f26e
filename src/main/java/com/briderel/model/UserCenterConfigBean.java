/*
 * Describes one user-center entry with five strings: image, moduleName, name, and the two links
 * loginLink and notLoginLink. All five start null. This class only stores both links; choosing
 * which one to use is left to callers.
 */
package com.briderel.model;

public class UserCenterConfigBean extends BaseBean {

    private String image;
    private String loginLink;
    private String moduleName;
    private String name;
    private String notLoginLink;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLoginLink() {
        return loginLink;
    }

    public void setLoginLink(String loginLink) {
        this.loginLink = loginLink;
    }

    public String getNotLoginLink() {
        return notLoginLink;
    }

    public void setNotLoginLink(String notLoginLink) {
        this.notLoginLink = notLoginLink;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
