/*
 * Declares a balance field and the Parcelable methods under a Guice Singleton annotation. Its
 * writeToParcel puts no data into the Parcel.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.inject.Singleton;

/**
 * 个人账户数据 model Singleton
 */
@Singleton
public class PersonDataBean implements Parcelable {

	/**
	 * 用户余额
	 */
	private String balance;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
