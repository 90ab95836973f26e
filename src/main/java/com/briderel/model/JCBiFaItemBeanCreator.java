package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCBiFaItemBeanCreator implements Parcelable.Creator {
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
       return readJCBiFaItemBean(source);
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
        return newJCBiFaItemBeanArray(size);
    }

    /**
     * Reads five strings in the writer's order. A mismatch goes unnoticed because every field has
     * the same type.
     */
    public JCBiFaItemBean readJCBiFaItemBean(Parcel source) {
        JCBiFaItemBean bean = new JCBiFaItemBean();
		bean.lastOdds = source.readString();
		bean.amount = source.readString();
		bean.per = source.readString();
		bean.winLoss = source.readString();
		bean.hotWeight = source.readString();
		return bean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCBiFaItemBean[] newJCBiFaItemBeanArray(int size) {
        return new JCBiFaItemBean[size];
    }
}
