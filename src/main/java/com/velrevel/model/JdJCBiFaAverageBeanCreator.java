/*
 * Restores a JdJCBiFaAverageBean from a Parcel as three strings, winPer, drawPer and losePer, in
 * that order. The Creator methods only forward to readBean and createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 必发平均数据实体CREATOR
 * 
 * 
 */
final class JdJCBiFaAverageBeanCreator implements Parcelable.Creator<JdJCBiFaAverageBean> {
	@Override
	public JdJCBiFaAverageBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCBiFaAverageBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将 JdJCBiFaAverageBean 对象从Parcel源中读出
	 */
	public JdJCBiFaAverageBean readBean(Parcel source) {
		JdJCBiFaAverageBean bean = new JdJCBiFaAverageBean();

		// This order must match the writer's. Parcel has no field names, so a mismatch swaps the
		// three values without any error.
		bean.winPer = source.readString();
		bean.drawPer = source.readString();
		bean.losePer = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的 JdJCBiFaAverageBean 对象数组
	 */
	public JdJCBiFaAverageBean[] createBeanArray(int size) {
		return new JdJCBiFaAverageBean[size];
	}

}
