/*
 * Rebuilds JoinDetatilBean objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel forwards to readFromParcel, which fills a fresh bean field by field, and
 * newArray forwards to createArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JoinDetatilBeanCreator implements Parcelable.Creator<JoinDetatilBean>
{

	@Override
	public JoinDetatilBean[] newArray(int size)
	{
		return createArray(size);
	}

	@Override
	public JoinDetatilBean createFromParcel(Parcel in)
	{
		return readFromParcel(in);
	}
	
	/**
	 * Reads twenty-four strings from id to displayFendaRia. Each position must match the same position
	 * in JoinDetatilBean's writeToParcel. Inserting or removing a field on only one side shifts
	 * every later value into the wrong field.
	 */
	public JoinDetatilBean readFromParcel(Parcel in) {
		// The fields are assigned directly rather than through setters, so they must stay visible
		// to this class within the com.briderel.model package.
		JoinDetatilBean joinDetatilBean = new JoinDetatilBean();
		
		// The first value read is id, with nothing read before it, so the writer must not put any
		// other value, such as a request code, ahead of id.
		joinDetatilBean.id = in.readString();
		joinDetatilBean.starterName = in.readString();
		joinDetatilBean.lotNo = in.readString();
		joinDetatilBean.lotName = in.readString();
		joinDetatilBean.multiple = in.readString();
		joinDetatilBean.batchCode = in.readString();
		joinDetatilBean.commisionRatio = in.readString();
		joinDetatilBean.fendaRia = in.readString();
		// Amounts, counts and progress values stay strings here. Nothing is parsed, so whatever
		// text was written, including null, comes back unchanged.
		joinDetatilBean.totalAmt = in.readString();
		joinDetatilBean.safeAmt = in.readString();
		joinDetatilBean.minAmt = in.readString();
		joinDetatilBean.buyAmtByStarter = in.readString();
		joinDetatilBean.participantCount = in.readString();
		joinDetatilBean.description = in.readString();
		joinDetatilBean.displayState = in.readString();
		joinDetatilBean.endTime = in.readString();
		joinDetatilBean.remainNum = in.readString();
		joinDetatilBean.wincode = in.readString();
		joinDetatilBean.buyProgress = in.readString();
		joinDetatilBean.safeProgress = in.readString();
		joinDetatilBean.zhushu = in.readString();
		joinDetatilBean.prizeState = in.readString();
		joinDetatilBean.visibilityMemo = in.readString();
		joinDetatilBean.displayFendaRia = in.readString();
		
		return joinDetatilBean;
	}

	/**
	 * Returns an array of the requested length with every slot null.
	 */
	public JoinDetatilBean[] createArray(int size) {
		return new JoinDetatilBean[size];
	}

}
