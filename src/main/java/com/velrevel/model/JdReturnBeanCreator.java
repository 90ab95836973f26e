/*
 * Rebuilds JdReturnBean objects from a Parcel. createFromParcel delegates to readBean, which reads
 * ten strings followed by two ints, and newArray provides typed arrays.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JdReturnBean实体CREATOR
 */
final class JdReturnBeanCreator implements Parcelable.Creator<JdReturnBean> {

	@Override
	public JdReturnBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdReturnBean[] newArray(int size) {
		return new JdReturnBean[size];
	}

	/**
	 * 按 writeToParcel 的写入顺序读出
	 */
	public JdReturnBean readBean(Parcel source) {
		JdReturnBean bean = new JdReturnBean();
		bean.errorCode = source.readString();
		bean.message = source.readString();
		bean.result = source.readString();
		bean.leagues = source.readString();
		bean.totalPage = source.readString();
		bean.totalAmt = source.readString();
		bean.userNo = source.readString();
		bean.defaultIndex = source.readString();
		bean.ts = source.readString();
		bean.remainLotteryCount = source.readString();
		// The two ints come last and must stay last. Reading an int where a string was written, or
		// the reverse, would misalign every later value.
		bean.isShowDialog = source.readInt();
		bean.isdashen = source.readInt();
		return bean;
	}

}
