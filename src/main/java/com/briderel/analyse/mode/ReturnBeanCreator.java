/*
 * Rebuilds a ReturnBean from a Parcel by reading errorCode, message and result as strings, then
 * the nested data object.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class ReturnBeanCreator  implements Parcelable.Creator<ReturnBean> {

	@Override
	public ReturnBean[]  newArray(int size) {
		return newReturnBeanArray(size);
	}
	@Override
	public ReturnBean createFromParcel(Parcel source) {
		return readReturnBean(source);
	}
	public ReturnBean[] newReturnBeanArray(int size) {
		return new ReturnBean[size];
	}
	
	public ReturnBean readReturnBean(Parcel source) {
		ReturnBean returnBean = new ReturnBean();
		returnBean.errorCode = source.readString();
		returnBean.message = source.readString();
		returnBean.result = source.readString();
		// readValue needs DataBean's class loader to resolve the nested object's class. The cast
		// throws ClassCastException if a different type sits at this position.
		returnBean.data =(DataBean) source.readValue(DataBean.class.getClassLoader());
		return returnBean;
	}

}
