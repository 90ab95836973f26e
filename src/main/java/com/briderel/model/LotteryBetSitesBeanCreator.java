/*
 * Rebuilds LotteryBetSitesBean objects from a Parcel, with createFromParcel forwarding to
 * readFromParcel and newArray to createArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LotteryBetSitesBeanCreator implements Parcelable.Creator<LotteryBetSitesBean>
{
	@Override
	public LotteryBetSitesBean[] newArray(int size)
	{
		return createArray(size);
	}

	@Override
	public LotteryBetSitesBean createFromParcel(Parcel in)
	{
		return readFromParcel(in);
	}
	
	public LotteryBetSitesBean readFromParcel(Parcel in) 
	{
		LotteryBetSitesBean lotteryBetSitesBean = new LotteryBetSitesBean();

		// Reads id, name and address in that order, which must be the writer's order. Swapping any
		// two writes silently swaps the fields.
		lotteryBetSitesBean.id = in.readString(); 
		lotteryBetSitesBean.name = in.readString();
		lotteryBetSitesBean.address = in.readString();
		
		return lotteryBetSitesBean;
	}

	public LotteryBetSitesBean[] createArray(int size) 
	{
		return new LotteryBetSitesBean[size];
	}
}
