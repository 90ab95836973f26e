/*
 * Parcelable.Creator for LqOuOddsItemBean, constructed with one LqOuOddsItemBean instance that it
 * holds in oddsItem.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

class LqOuOddsItemBeanCreator implements Parcelable.Creator {
    final LqOuOddsItemBean oddsItem;

    LqOuOddsItemBeanCreator(LqOuOddsItemBean lqOuOddsItemBean) {
        this.oddsItem = lqOuOddsItemBean;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqOuOddsItemBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqOuOddsItemBeanArray(size);
    }

    public LqOuOddsItemBean readLqOuOddsItemBean(Parcel parcel) {
        return new LqOuOddsItemBean();
    }

    /**
     * newArray gives a LqOuOddsItemBean array of the requested size with every slot null, and
     * leaves filling it to the caller.
     */
    public LqOuOddsItemBean[] newLqOuOddsItemBeanArray(int size) {
        return new LqOuOddsItemBean[size];
    }
}
