/*
 * Rebuilds JdPrizeInfoBean objects from a Parcel. createFromParcel hands off to readBean, which
 * reads six strings and one list, and newArray supplies typed arrays.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JdPrizeInfoBean实体CREATOR
 */
final class JdPrizeInfoBeanCreator implements Parcelable.Creator<JdPrizeInfoBean> {

	@Override
	public JdPrizeInfoBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdPrizeInfoBean[] newArray(int size) {
		return new JdPrizeInfoBean[size];
	}

	/**
	 * 按 writeToParcel 的写入顺序读出
	 */
	public JdPrizeInfoBean readBean(Parcel source) {
		JdPrizeInfoBean bean = new JdPrizeInfoBean();
		bean.batchCode = source.readString();
		bean.openTime = source.readString();
		bean.winCode = source.readString();
		bean.tryCode = source.readString();
		bean.prizePoolAmount = source.readString();
		// readArrayList uses this creator's class loader to resolve the classes of any Parcelable
		// or Serializable elements. The list's place between prizePoolAmount and missValue must
		// match the write side.
		bean.lotteryCode = source.readArrayList(getClass().getClassLoader());
		bean.missValue = source.readString();
		return bean;
	}

}
