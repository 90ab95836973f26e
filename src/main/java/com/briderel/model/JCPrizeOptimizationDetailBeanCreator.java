package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCPrizeOptimizationDetailBeanCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public Object createFromParcel(Parcel source) {
        return readJCPrizeOptimizationDetailBean(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public Object[] newArray(int size) {
        return newJCPrizeOptimizationDetailBeanArray(size);
    }

    /**
     * Reads teamName and then stringOff. The writer must use the same order, or the two strings
     * end up in each other's fields.
     */
    public JCPrizeOptimizationDetailBean readJCPrizeOptimizationDetailBean(Parcel source) {
        JCPrizeOptimizationDetailBean detailBean = new JCPrizeOptimizationDetailBean();
		detailBean.teamName = source.readString();
		detailBean.stringOff = source.readString();
		return detailBean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCPrizeOptimizationDetailBean[] newJCPrizeOptimizationDetailBeanArray(int size) {
        return new JCPrizeOptimizationDetailBean[size];
    }
}
