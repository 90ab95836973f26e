/*
 * Data holder extending BaseBean for one input box's placeholder and submitted value.
 */
package com.briderel.activity.apicloud.model;

import com.briderel.model.BaseBean;

public class InputMsgBean extends BaseBean {

	/**
	 * Starts as an empty string, so the getter gives non-null text until a caller passes null to
	 * the setter.
	 */
	private String placeholder = "";

	// 输入框value值
	private String postValue = "";

	public String getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public String getPostValue() {
		return postValue;
	}

	public void setPostValue(String postValue) {
		this.postValue = postValue;
	}

}
