/*
 * Rebuilds OddsKellyBean instances from an Android Parcel: createFromParcel hands off to
 * readFromParcel, which fills a fresh bean with six strings, and newArray hands off to
 * newBeanArray for a typed array.
 */
package com.briderel.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;

final class OddsKellyBeanCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }

    /**
     * Strings are read in a fixed order (cid, companyName, type, bsort, selected, marked), and
     * writing must use the same order or every later field shifts.
     */
    public com.briderel.model.analysis.OddsKellyBean readFromParcel(Parcel source) {
        com.briderel.model.analysis.OddsKellyBean bean = new com.briderel.model.analysis.OddsKellyBean();
        bean.cid = source.readString();
        bean.companyName = source.readString();
        bean.type = source.readString();
        bean.bsort = source.readString();
        bean.selected = source.readString();
        bean.marked = source.readString();
        return bean;
    }

    public com.briderel.model.analysis.OddsKellyBean[] newBeanArray(int size) {
        return new com.briderel.model.analysis.OddsKellyBean[size];
    }
}
