/*
 * Holds userName, userno, password, mobileId and the token strings, plus a nested
 * JdUserAccountBean, behind plain accessors with no logic.
 */
package com.velrevel.model;

public class JdUserBean extends JdBaseBean {

	/**
	 * String fields start as "", so getters return empty strings until a setter stores another
	 * value, null included.
	 */
	private String accessToken = "";
	private String autoLoginToken = "";
	private String hasPayPwd = "";
	/**
	 * Created with the user, so the getter is non-null unless the setter is given null. The setter
	 * replaces the object rather than copying fields into it.
	 */
	private JdUserAccountBean jdUserAccountBean = new JdUserAccountBean();
	private String mobileId = "";
	private String password = "";
	private String userName = "";
	private String userno = "";
	/**
	 * token has a setter but no getter in this class, so it cannot be read back through these
	 * accessors.
	 */
	private String token = "";

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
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

	public JdUserAccountBean getJdUserAccountBean() {
		return jdUserAccountBean;
	}

	public void setJdUserAccountBean(JdUserAccountBean jdUserAccountBean) {
		this.jdUserAccountBean = jdUserAccountBean;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
