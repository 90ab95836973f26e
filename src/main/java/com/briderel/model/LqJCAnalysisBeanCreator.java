/*
 * Parcelable.Creator for LqJCAnalysisBean, whose parcel holds an error-code string, then an
 * LqAnalysisBean written as a value, then one byte for the layout flag.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LqJCAnalysisBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLqJCAnalysisBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newLqJCAnalysisBeanArray(size);
    }

    public LqJCAnalysisBean readLqJCAnalysisBean(Parcel parcel) {
        LqJCAnalysisBean lqJCAnalysisBean = new LqJCAnalysisBean();
        lqJCAnalysisBean.errorCode = parcel.readString();
        Object resultValue = parcel.readValue(LqJCAnalysisBean.class.getClassLoader());
        if (resultValue != null && resultValue instanceof LqAnalysisBean) {
            lqJCAnalysisBean.result = (LqAnalysisBean) resultValue;
        }
        // Booleans travel as a byte: any nonzero byte, such as 1, reads back as true, and only 0
        // reads back as false.
        lqJCAnalysisBean.isShowAnalysisLayout = parcel.readByte() != 0;
        return lqJCAnalysisBean;
    }

    public LqJCAnalysisBean[] newLqJCAnalysisBeanArray(int size) {
        return new LqJCAnalysisBean[size];
    }
}
