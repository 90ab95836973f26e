package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JCNewsBeanCreator implements Parcelable.Creator {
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
        return readJCNewsBean(source);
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
        return newJCNewsBeanArray(size);
    }

    /**
     * Reads the five strings in the writer's order. Note that content comes last, after
     * publishTime.
     */
    public JCNewsBean readJCNewsBean(Parcel source) {
        JCNewsBean newsBean = new JCNewsBean();
		newsBean.id = source.readString();
		newsBean.title = source.readString();
		newsBean.simpleContent = source.readString();
		newsBean.publishTime = source.readString();
		newsBean.content = source.readString();

		return newsBean;
	}
	
    /**
     * Returns an array of the given size with every entry null.
     */
    public JCNewsBean[] newJCNewsBeanArray(int size) {
        return new JCNewsBean[size];
    }
}
