/*
 * Rebuilds a JdBaseBean from an Android Parcel. createFromParcel hands off to readBean, which
 * reads a single string into requestCode, and newArray hands off to createBeanArray to make typed
 * arrays.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础实体CREATOR
 * 
 * 
 */
final class JdBaseBeanCreator implements Parcelable.Creator<JdBaseBean> {
	@Override
	public JdBaseBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdBaseBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdBaseBean对象从Parcel源中读出
	 */
	public JdBaseBean readBean(Parcel source) {
		JdBaseBean bean = new JdBaseBean();
		// This is the only value read, so the writer must have put requestCode first. A null that
		// was written comes back as null.
		bean.requestCode = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的JdBaseBean对象数组
	 */
	public JdBaseBean[] createBeanArray(int size) {
		return new JdBaseBean[size];
	}

}
