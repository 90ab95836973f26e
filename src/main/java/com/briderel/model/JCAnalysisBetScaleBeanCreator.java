package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisBetScaleBeanCreator implements Parcelable.Creator {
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
        return readJCAnalysisBetScaleBean(source);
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
        return newJCAnalysisBetScaleBeanArray(size);
    }

    /**
     * Reads six strings in a fixed order: the three plain percentages first, then the three Rq
     * ones. The writer must emit them in this same sequence.
     */
    public JCAnalysisBetScaleBean readJCAnalysisBetScaleBean(Parcel source) {
        JCAnalysisBetScaleBean bean = new JCAnalysisBetScaleBean();
		bean.winPer = source.readString();
		bean.drawPer = source.readString();
		bean.losePer = source.readString();
		bean.winPerRq = source.readString();
		bean.drawPerRq = source.readString();
		bean.losePerRq = source.readString();
		return bean;
	}

    /**
     * Returns an array of the given size with every entry null.
     */
    public JCAnalysisBetScaleBean[] newJCAnalysisBetScaleBeanArray(int size) {
        return new JCAnalysisBetScaleBean[size];
    }
}
