/*
 * Supplies JcOuYaBean objects to Android's Parcelable machinery: createFromParcel hands the parcel
 * to readFromParcel, and newArray hands the size to createArray, whose array slots all start as
 * null.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JcOuYaBeanCreator implements Parcelable.Creator<JcOuYaBean>
{

	@Override
	public JcOuYaBean[] newArray(int size)
	{
		return createArray(size);
	}

	@Override
	public JcOuYaBean createFromParcel(Parcel in)
	{
		return readFromParcel(in);
	}
	
	public JcOuYaBean readFromParcel(Parcel in) {
		JcOuYaBean bean = new JcOuYaBean();

		return bean;
	}

	public JcOuYaBean[] createArray(int size) {
		return new JcOuYaBean[size];
	}

}
