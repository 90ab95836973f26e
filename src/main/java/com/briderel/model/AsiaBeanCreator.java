package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AsiaBeanCreator implements Parcelable.Creator<AsiaBean> {

	@Override
	public AsiaBean[] newArray(int size) {
		return createArray(size);
	}

	@Override
	public AsiaBean createFromParcel(Parcel in) {
		return readFromParcel(in);
	}

	/**
	 * Reads requestCode and then seven strings in a fixed order. This order must match the order
	 * in which AsiaBean writes them, or values land in the wrong fields without any error.
	 */
	public AsiaBean readFromParcel(Parcel in) {
		
		AsiaBean asiaBean = new AsiaBean();
		asiaBean.requestCode = in.readString();
		asiaBean.companyName = in.readString();
		asiaBean.firstHomeWin = in.readString();
		asiaBean.firstStandoff = in.readString();
		asiaBean.firstGuestWin = in.readString();
		asiaBean.homeWin = in.readString();
		asiaBean.standoffWin = in.readString();
		asiaBean.guestWin = in.readString();
		
		return asiaBean;
	}

	/**
	 * Returns an array of nulls, as Parcelable.Creator expects.
	 */
	public AsiaBean[] createArray(int size) {
		return new AsiaBean[size];
	}
}
