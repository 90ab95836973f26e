/*
 * Parcelable.Creator for AddView.CodeInfo. createFromParcel rebuilds an entry by reading its
 * fields in exactly the order CodeInfo.writeToParcel writes them, and newArray allocates a
 * CodeInfo array. A change to either field order must be mirrored in the other.
 */
package com.briderel.activity.buy.zixuan;

import android.os.Parcel;
import android.os.Parcelable;

final class CodeInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readCodeInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createCodeInfoArray(size);
    }

    public AddView.CodeInfo readCodeInfo(
            Parcel source) {

        AddView.CodeInfo codeInfo = new AddView.CodeInfo();
        codeInfo.touZhuCode = source.readString();
        // Both lists are read with CodeInfo's class loader and replace the empty lists the no-arg
        // constructor created.
        codeInfo.codes = source
                .readArrayList(AddView.CodeInfo.class.getClassLoader());
        codeInfo.colors = source
                .readArrayList(AddView.CodeInfo.class.getClassLoader());
        codeInfo.amt = source.readInt();
        codeInfo.zhuShu = source.readInt();
        codeInfo.lotoNo = source.readString();
        codeInfo.touZhuType = source.readString();
        codeInfo.playMethod = source.readString();
        codeInfo.state = source.readString();


        return codeInfo;
    }

    public AddView.CodeInfo[] createCodeInfoArray(
            int size) {
        return new AddView.CodeInfo[size];
    }
}
