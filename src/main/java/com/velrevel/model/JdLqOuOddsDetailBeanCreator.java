/*
 * Rebuilds JdLqOuOddsDetailBean objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel delegates to readBean, and newArray supplies correctly typed arrays when a
 * parcel holds several beans.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JdLqOuOddsDetailBean实体CREATOR
 */
final class JdLqOuOddsDetailBeanCreator implements Parcelable.Creator<JdLqOuOddsDetailBean> {

	@Override
	public JdLqOuOddsDetailBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdLqOuOddsDetailBean[] newArray(int size) {
		return new JdLqOuOddsDetailBean[size];
	}

	/**
	 * 按 writeToParcel 的写入顺序读出
	 */
	public JdLqOuOddsDetailBean readBean(Parcel source) {
		// All ten values are strings, so a swapped or dropped read throws nothing. It silently
		// shifts values into neighbouring fields.
		JdLqOuOddsDetailBean bean = new JdLqOuOddsDetailBean();
		bean.aOFlag = source.readString();
		bean.hOFlag = source.readString();
		bean.bid = source.readString();
		bean.name = source.readString();
		bean.nowAO = source.readString();
		bean.nowHO = source.readString();
		bean.startAO = source.readString();
		bean.startHO = source.readString();
		bean.startHs = source.readString();
		bean.nowHs = source.readString();
		return bean;
	}

}
