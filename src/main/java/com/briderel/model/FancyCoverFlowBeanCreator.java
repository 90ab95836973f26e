/*
 * Rebuilds a FancyCoverFlowBean from a Parcel by reading strings and two ints in a fixed sequence;
 * createFromParcel and newArray forward to the typed factories.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 彩种列表
 */
final class FancyCoverFlowBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createFancyCoverFlowBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createFancyCoverFlowBeanArray(size);
    }

    public FancyCoverFlowBean createFancyCoverFlowBean(Parcel in) {
        FancyCoverFlowBean fancyCoverFlowBean = new FancyCoverFlowBean();
        fancyCoverFlowBean.requestCode = in.readString();
        fancyCoverFlowBean.iconAddress = in.readString();
        fancyCoverFlowBean.index = in.readString();
        fancyCoverFlowBean.type = in.readString();
        // iconId and orderLocation are ints placed between strings; each must be read with readInt
        // at exactly this position, or every later value is taken from the wrong offset.
        fancyCoverFlowBean.iconId = in.readInt();
        fancyCoverFlowBean.name = in.readString();
        fancyCoverFlowBean.orderLocation = in.readInt();
        return fancyCoverFlowBean;
    }

    public FancyCoverFlowBean[] createFancyCoverFlowBeanArray(int size) {
        return new FancyCoverFlowBean[size];
    }

}
