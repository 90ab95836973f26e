package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCBiFaAverageBeanCreator implements Parcelable.Creator {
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
        return readJCBiFaAverageBean(source);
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
        return newJCBiFaAverageBeanArray(size);
    }

	/**
	 * Reads win, draw and lose percentages in that order. It must mirror the writer, since swapped
	 * strings give no error.
	 */
	public JCBiFaAverageBean readJCBiFaAverageBean(Parcel source) {
		JCBiFaAverageBean averageBean = new JCBiFaAverageBean();
		averageBean.winPer = source.readString();
		averageBean.drawPer = source.readString();
		averageBean.losePer = source.readString();
		return averageBean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCBiFaAverageBean[] newJCBiFaAverageBeanArray(int size) {
        return new JCBiFaAverageBean[size];
    }
}
