/*
 * Rebuilds OrderStateBean objects from a parcel for its CREATOR, reading requestCode, isPass and
 * memo in the order writeToParcel wrote them.
 */
package com.briderel.model.order;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderStateBeanCreator implements Parcelable.Creator {

	@Override
	public Object[] newArray(int size) {
		return newStateBeanArray(size);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readStateBean(source);
	}
	
	public OrderStateBean readStateBean(Parcel source) {
		OrderStateBean bean = new OrderStateBean();
		bean.requestCode = source.readString();
		bean.isPass = source.readString();
		bean.memo = source.readString();
		return bean;
	}

	public OrderStateBean[] newStateBeanArray(int size) {
		// A typed array, so callers receive an OrderStateBean array rather than a plain Object
		// array.
		return new OrderStateBean[size];
	}
}
