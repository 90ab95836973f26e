/*
 * Parcelable.Creator for NewsCategoryBean: four strings followed by four ints, read in that order.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsCategoryBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readNewsCategoryBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newNewsCategoryBeanArray(size);
    }

    public NewsCategoryBean readNewsCategoryBean(Parcel parcel) {
        NewsCategoryBean newsCategoryBean = new NewsCategoryBean();
        newsCategoryBean.categoryId = parcel.readString();
        newsCategoryBean.title = parcel.readString();
        newsCategoryBean.type = parcel.readString();
        newsCategoryBean.url = parcel.readString();
        // From here on, each read is a four-byte int. move, sort, isActived and showFlag are all
        // ints, so isActived is not a byte-encoded boolean the way flags are in other creators
        // here.
        newsCategoryBean.move = parcel.readInt();
        newsCategoryBean.sort = parcel.readInt();
        newsCategoryBean.isActived = parcel.readInt();
        newsCategoryBean.showFlag = parcel.readInt();
        return newsCategoryBean;
    }

    public NewsCategoryBean[] newNewsCategoryBeanArray(int size) {
        return new NewsCategoryBean[size];
    }
}
