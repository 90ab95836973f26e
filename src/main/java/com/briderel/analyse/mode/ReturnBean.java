/*
 * Statistics response written to a parcel as errorCode, message, result and then data; since a
 * Parcel keeps no field names, the reading side must take them back in this same order.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统计接口的返回
 */
public class ReturnBean extends BaseBean {

	String errorCode = "";
	String message = "";
	String result = "";
	DataBean data;

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(errorCode);
		dest.writeString(message);
		dest.writeString(result);
		dest.writeValue(data);
	}

	public static final Parcelable.Creator<ReturnBean> CREATOR = new ReturnBeanCreator();

}
