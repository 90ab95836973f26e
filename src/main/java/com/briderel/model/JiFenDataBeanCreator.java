/*
 * Rebuilds JiFenDataBean objects from a Parcel for Android's Parcelable machinery, with
 * createFromParcel and newArray only forwarding to readFromParcel and createArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JiFenDataBeanCreator implements Parcelable.Creator<JiFenDataBean>
{

	@Override
	public JiFenDataBean[] newArray(int size)
	{
		return createArray(size);
	}

	@Override
	public JiFenDataBean createFromParcel(Parcel in)
	{
		return readFromParcel(in);
	}
	
	/**
	 * Reads nine strings, ranking first and integral last, straight into the bean's fields. The
	 * writer must emit them in this same order, and a field written as null comes back as null.
	 */
	public JiFenDataBean readFromParcel(Parcel in) {
		JiFenDataBean jiFenDataBean = new JiFenDataBean();
		
		jiFenDataBean.ranking = in.readString();
		jiFenDataBean.teamId = in.readString();
		jiFenDataBean.teamName = in.readString();
		jiFenDataBean.matchCount = in.readString();
		jiFenDataBean.win = in.readString();
		jiFenDataBean.standoff = in.readString();
		jiFenDataBean.lose = in.readString();
		jiFenDataBean.goalDifference = in.readString();
		jiFenDataBean.integral = in.readString();
		
		return jiFenDataBean;
	}

	public JiFenDataBean[] createArray(int size) {
		return new JiFenDataBean[size];
	}

}
