/*
 * Rebuilds a JdLqOuKellyBean from a Parcel by reading ten strings straight into its fields. The
 * reads must follow the order used when writing. newArray only allocates a typed array of the
 * requested size.
 */
package com.velrevel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JdLqOuKellyBean实体CREATOR
 */
final class JdLqOuKellyBeanCreator implements Parcelable.Creator<JdLqOuKellyBean> {

	@Override
	public JdLqOuKellyBean createFromParcel(Parcel source) {
		return this.readBean(source);
	}

	@Override
	public JdLqOuKellyBean[] newArray(int size) {
		return new JdLqOuKellyBean[size];
	}

	/**
	 * 按 writeToParcel 的写入顺序读出
	 */
	public JdLqOuKellyBean readBean(Parcel source) {
		JdLqOuKellyBean bean = new JdLqOuKellyBean();
		// requestCode is read first, so it must also be written first. Any mismatch in order
		// shifts every later field.
		bean.requestCode = source.readString();
		bean.yield = source.readString();
		bean.kelly_ab = source.readString();
		bean.kelly_be = source.readString();
		bean.prob_ab = source.readString();
		bean.prob_be = source.readString();
		bean.kelly_f = source.readString();
		bean.kelly_s = source.readString();
		bean.prob_f = source.readString();
		bean.prob_s = source.readString();
		return bean;
	}

}
