/*
 * A bean carrying an access token, a post message and a user number as strings. Each field starts
 * as an empty string, so a new bean returns null from a getter only after a setter has been handed
 * null.
 */
package com.briderel.activity.apicloud.model;

import com.briderel.model.BaseBean;

public class LoginBean extends BaseBean {

    private String accessToken = "";
    private String postMessage = "";
    private String userNo = "";

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPostMessage() {
        return postMessage;
    }

    public void setPostMessage(String postMessage) {
        this.postMessage = postMessage;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
