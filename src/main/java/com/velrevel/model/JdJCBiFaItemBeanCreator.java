/*
 * Rebuilds a JdJCBiFaItemBean from a Parcel by reading five strings. createFromParcel and newArray
 * forward to readBean and createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 必发数据项实体CREATOR
 * 
 * 
 */
final class JdJCBiFaItemBeanCreator implements Parcelable.Creator<JdJCBiFaItemBean> {
	@Override
	public JdJCBiFaItemBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCBiFaItemBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将 JdJCBiFaItemBean 对象从Parcel源中读出
	 */
	public JdJCBiFaItemBean readBean(Parcel source) {
		JdJCBiFaItemBean bean = new JdJCBiFaItemBean();

		// The sequence is lastOdds, amount, per, winLoss, hotWeight, and the writer must use the
		// same order. The values stay strings; no numeric parsing happens here.
		bean.lastOdds = source.readString();
		bean.amount = source.readString();
		bean.per = source.readString();
		bean.winLoss = source.readString();
		bean.hotWeight = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的 JdJCBiFaItemBean 对象数组
	 */
	public JdJCBiFaItemBean[] createBeanArray(int size) {
		return new JdJCBiFaItemBean[size];
	}

}
