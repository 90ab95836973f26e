package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisBeanCreator implements Parcelable.Creator {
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
        return readJCAnalysisBean(source);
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
        return newJCAnalysisBeanArray(size);
    }

    /**
     * Reads nothing from the parcel and returns an empty bean. A writer that writes any fields
     * would leave those bytes unread, shifting whatever follows in the same parcel.
     */
    public JCAnalysisBean readJCAnalysisBean(Parcel source) {
        return new JCAnalysisBean();
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCAnalysisBean[] newJCAnalysisBeanArray(int size) {
        return new JCAnalysisBean[size];
    }
}
