/*
 * Base for the model beans: it carries a requestCode string and writes only that field to a
 * Parcel. CREATOR, a JdBaseBeanCreator, is what Android uses to rebuild it.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础实体
 */
public class JdBaseBean implements Parcelable {

	public String requestCode = "";

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(requestCode);
	}

	public static final Parcelable.Creator<JdBaseBean> CREATOR = new JdBaseBeanCreator();

}
