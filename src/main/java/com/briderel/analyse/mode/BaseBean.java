/*
 * Parcelable base of the statistics beans: writeToParcel puts only requestCode into the parcel,
 * and CREATOR hands reading to BaseBeanCreator.
 */
package com.briderel.analyse.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBean implements Parcelable {

	public String requestCode = "";

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(requestCode);
	}

	public static final Parcelable.Creator<BaseBean> CREATOR = new BaseBeanCreator();

}
