/*
 * Rebuilds an OrderGameResultsBean from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray only delegate to two public helpers, so code that holds this
 * creator can call either path directly.
 */
package com.briderel.model.replay;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderGameResultsCreator implements Parcelable.Creator<OrderGameResultsBean> {

	@Override
	public OrderGameResultsBean createFromParcel(Parcel source) {
		return readOrderGameResults(source);
	}

	@Override
	public OrderGameResultsBean[] newArray(int size) {
		return newOrderGameResultsArray(size);
	}

	/**
	 * Reads six strings in the fixed order event, bf, bqc, jqs, rqSpf, spf. Parcel strings are
	 * positional, so whatever writes this bean must write them in the same order or each value
	 * lands in the wrong field.
	 */
	public OrderGameResultsBean readOrderGameResults(Parcel source) {
		OrderGameResultsBean orderGameResultsBean = new OrderGameResultsBean();
		orderGameResultsBean.event = source.readString();
		orderGameResultsBean.bf = source.readString();
		orderGameResultsBean.bqc = source.readString();
		orderGameResultsBean.jqs = source.readString();
		orderGameResultsBean.rqSpf = source.readString();
		orderGameResultsBean.spf = source.readString();
		return orderGameResultsBean;
	}

	public OrderGameResultsBean[] newOrderGameResultsArray (int size) {
		return new OrderGameResultsBean[size];
	}

}
