/*
 * Parcel creator for JdJCAnalysisDataBean. Its createFromParcel and newArray forward to readBean
 * and createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩分析内容实体CREATOR
 * 
 * 
 */
final class JdJCAnalysisDataBeanCreator implements Parcelable.Creator<JdJCAnalysisDataBean> {
	@Override
	public JdJCAnalysisDataBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCAnalysisDataBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdJCAnalysisDataBean对象从Parcel源中读出
	 */
	public JdJCAnalysisDataBean readBean(Parcel source) {
		// Returns a fresh bean without taking anything from the source, so its fields keep their
		// constructor defaults.
		JdJCAnalysisDataBean bean = new JdJCAnalysisDataBean();

		return bean;
	}

	/**
	 * 创建指定长度的JdJCAnalysisDataBean对象数组
	 */
	public JdJCAnalysisDataBean[] createBeanArray(int size) {
		// The size comes from the caller, and every entry starts as null.
		return new JdJCAnalysisDataBean[size];
	}

}
