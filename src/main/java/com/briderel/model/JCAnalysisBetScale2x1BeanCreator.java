package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisBetScale2x1BeanCreator implements Parcelable.Creator {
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
        return readJCAnalysisBetScale2x1Bean(source);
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
        return newJCAnalysisBetScale2x1BeanArray(size);
    }
	
	/**
	 * Reads homeNegatePer before homeSurePer; the writer must use this same order or the two
	 * values swap.
	 */
	public JCAnalysisBetScale2x1Bean readJCAnalysisBetScale2x1Bean(Parcel source) {
		JCAnalysisBetScale2x1Bean bean = new JCAnalysisBetScale2x1Bean();
		bean.homeNegatePer = source.readString();
		bean.homeSurePer = source.readString();
		return bean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCAnalysisBetScale2x1Bean[] newJCAnalysisBetScale2x1BeanArray(int size) {
        return new JCAnalysisBetScale2x1Bean[size];
    }
}
