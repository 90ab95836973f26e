/*
 * Rebuilds a JdJCAnalysisBetScaleBean from a Parcel as six strings: first the three plain shares,
 * then the three Rq shares. The Creator methods only forward to readBean and createBeanArray.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞彩分析投注比例实体CREATOR
 * 
 * 
 */
final class JdJCAnalysisBetScaleBeanCreator implements Parcelable.Creator<JdJCAnalysisBetScaleBean> {
	@Override
	public JdJCAnalysisBetScaleBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdJCAnalysisBetScaleBean[] newArray(int size) {
		return this.createBeanArray(size);
	}

	/**
	 * 将 JdJCAnalysisBetScaleBean 对象从Parcel源中读出
	 */
	public JdJCAnalysisBetScaleBean readBean(Parcel source) {
		JdJCAnalysisBetScaleBean bean = new JdJCAnalysisBetScaleBean();
		// The read order is winPer, drawPer, losePer, winPerRq, drawPerRq, losePerRq. It must
		// mirror the write order exactly, because Parcel values are positional.
		bean.winPer = source.readString();
		bean.drawPer = source.readString();
		bean.losePer = source.readString();
		bean.winPerRq = source.readString();
		bean.drawPerRq = source.readString();
		bean.losePerRq = source.readString();

		return bean;
	}

	/**
	 * 创建指定长度的 JdJCAnalysisBetScaleBean 对象数组
	 */
	public JdJCAnalysisBetScaleBean[] createBeanArray(int size) {
		return new JdJCAnalysisBetScaleBean[size];
	}

}
