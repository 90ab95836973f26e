/*
 * Parcel creator for JdJcBiFaDataBean. Both Creator methods forward to readBean and
 * createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 必发数据实体CREATOR
 * 
 */
final class JdJcBiFaDataBeanCreator implements Parcelable.Creator<JdJcBiFaDataBean> {

	@Override
	public JdJcBiFaDataBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJcBiFaDataBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdJcBiFaDataBean对象从Parcel源中读出
	 */
	public JdJcBiFaDataBean readBean(Parcel source) {
		// Nothing is read from the source, so the bean keeps its constructor defaults and the
		// parcel position is unchanged.
		JdJcBiFaDataBean bean = new JdJcBiFaDataBean();

		return bean;
	}

	/**
	 * 创建指定长度的JdJcBiFaDataBean对象数组
	 */
	public JdJcBiFaDataBean[] createBeanArray(int size) {
		return new JdJcBiFaDataBean[size];
	}

}
