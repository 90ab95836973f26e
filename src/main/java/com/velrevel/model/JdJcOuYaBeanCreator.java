/*
 * Parcel creator for JdJcOuYaBean. Its createFromParcel and newArray forward to readBean and
 * createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧亚赔率实体CREATOR
 * 
 */
final class JdJcOuYaBeanCreator implements Parcelable.Creator<JdJcOuYaBean> {

	@Override
	public JdJcOuYaBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJcOuYaBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将 JdJcOuYaBean 对象从Parcel源中读出
	 */
	public JdJcOuYaBean readBean(Parcel source) {
		// Builds a bean without reading the source, so its fields keep their constructor defaults.
		JdJcOuYaBean bean = new JdJcOuYaBean();

		return bean;
	}

	/**
	 * 创建指定长度的 JdJcOuYaBean 对象数组
	 */
	public JdJcOuYaBean[] createBeanArray(int size) {
		return new JdJcOuYaBean[size];
	}

}
