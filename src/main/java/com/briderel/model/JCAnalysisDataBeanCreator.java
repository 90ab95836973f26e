package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCAnalysisDataBeanCreator implements Parcelable.Creator {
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
        return readJCAnalysisDataBean(source);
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
        return newJCAnalysisDataBeanArray(size);
    }

    /**
     * Consumes no parcel data and returns a fresh bean. Any field the writer puts in the parcel
     * would stay unread and displace later reads.
     */
    public JCAnalysisDataBean readJCAnalysisDataBean(Parcel source) {
        return new JCAnalysisDataBean();
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCAnalysisDataBean[] newJCAnalysisDataBeanArray(int size) {
        return new JCAnalysisDataBean[size];
    }
}
