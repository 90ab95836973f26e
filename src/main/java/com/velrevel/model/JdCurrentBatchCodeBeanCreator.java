/*
 * Restores a JdCurrentBatchCodeBean from a Parcel by reading four strings in a fixed order.
 * createFromParcel and newArray only forward to readBean and createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当前期号实体CREATOR
 * 
 * 
 */
final class JdCurrentBatchCodeBeanCreator implements Parcelable.Creator<JdCurrentBatchCodeBean> {

	@Override
	public JdCurrentBatchCodeBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdCurrentBatchCodeBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdCurrentBatchCodeBean对象从Parcel源中读出
	 */
	public JdCurrentBatchCodeBean readBean(Parcel source) {
		JdCurrentBatchCodeBean bean = new JdCurrentBatchCodeBean();

		// The order is batchCode, remainSeconds, forwardEndTime, endBetTimeFormat. Parcel values
		// carry no names, so this order must match the writer's or each field takes its
		// neighbour's value.
		bean.batchCode = source.readString();
		bean.remainSeconds = source.readString();
		bean.forwardEndTime = source.readString();
		bean.endBetTimeFormat = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的JdCurrentBatchCodeBean对象数组
	 */
	public JdCurrentBatchCodeBean[] createBeanArray(int size) {
		return new JdCurrentBatchCodeBean[size];
	}

}
