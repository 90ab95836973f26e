package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JcBiFaDataBeanCreator implements Parcelable.Creator {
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
        return readJcBiFaDataBean(source);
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
        return newJcBiFaDataBeanArray(size);
    }

    /**
     * Reads nothing and returns an empty bean, so it pairs only with a writer that writes nothing.
     */
    public JcBiFaDataBean readJcBiFaDataBean(Parcel source) {
        return new JcBiFaDataBean();
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JcBiFaDataBean[] newJcBiFaDataBeanArray(int size) {
        return new JcBiFaDataBean[size];
    }
}
