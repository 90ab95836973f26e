package com.briderel.model.replay;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderFendaRiaCreator implements Parcelable.Creator<OrderFendaRiaBean> {

	@Override
	public OrderFendaRiaBean createFromParcel(Parcel source) {
		return readOrderFendaRia(source);
	}

	@Override
	public OrderFendaRiaBean[] newArray(int size) {
		return newOrderFendaRiaArray(size);
	}

	/**
	 * Fields are read in the order event, betLotno, fendaRia; the bean's writeToParcel must write
	 * them in this same order or every later field shifts.
	 */
	public OrderFendaRiaBean readOrderFendaRia(Parcel source) {
		OrderFendaRiaBean orderFendaRiaBean = new OrderFendaRiaBean();
		orderFendaRiaBean.event = source.readString();
		orderFendaRiaBean.betLotno = source.readString();
		orderFendaRiaBean.fendaRia = source.createStringArray();
		return orderFendaRiaBean;
	}

	public OrderFendaRiaBean[] newOrderFendaRiaArray (int size) {
		return new OrderFendaRiaBean[size];
	}

}
