/*
 * Rebuilds a BaseBean from a Parcel by reading only its requestCode string, so whatever wrote the
 * parcel must have put that one string first. newArray only allocates an empty typed array.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseBeanCreator implements Parcelable.Creator<BaseBean>{
	
	public BaseBean createFromParcel(Parcel source) {
		return readBaseBean(source);
	}
	
	public BaseBean[] newArray(int size) {
		return newBaseBeanArray(size);
	}
	public BaseBean readBaseBean(Parcel  source){
		BaseBean baseBean = new BaseBean();
		baseBean.requestCode = source.readString();
		return baseBean;
	}
	
	public BaseBean[] newBaseBeanArray(int size) {
		return new BaseBean[size];
	}
}
