/*
 * Parcel creator for JdJCAnalysisBean. createFromParcel forwards to readBean, and newArray
 * forwards to createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩分析整体实体CREATOR
 * 
 * 
 */
final class JdJCAnalysisBeanCreator implements Parcelable.Creator<JdJCAnalysisBean> {
	@Override
	public JdJCAnalysisBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCAnalysisBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将JdJCAnalysisBean对象从Parcel源中读出
	 */
	public JdJCAnalysisBean readBean(Parcel source) {
		// No value is read from the source, so the bean keeps its constructor defaults and the
		// parcel's read position does not move.
		JdJCAnalysisBean bean = new JdJCAnalysisBean();

		return bean;
	}

	/**
	 * 创建指定长度的JdJCAnalysisBean对象数组
	 */
	public JdJCAnalysisBean[] createBeanArray(int size) {
		return new JdJCAnalysisBean[size];
	}

}
