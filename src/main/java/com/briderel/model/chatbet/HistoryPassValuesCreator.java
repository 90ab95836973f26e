/*
 * Rebuilds a HistoryPassValuesBean from a Parcel by reading its fields back in the order the
 * bean's writeToParcel wrote them; newArray only allocates an empty typed array.
 */
package com.briderel.model.chatbet;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryPassValuesCreator implements Parcelable.Creator<HistoryPassValuesBean> {
    @Override
    public HistoryPassValuesBean createFromParcel(Parcel in) {
        return parseHistoryPassValues(in);
    }

    @Override
    public HistoryPassValuesBean[] newArray(int size) {
        return newHistoryPassValuesArray(size);
    }

    public HistoryPassValuesBean parseHistoryPassValues(Parcel in) {
        HistoryPassValuesBean instance = new HistoryPassValuesBean();
        instance.requestCode = in.readString();

        // A count of 0 leaves the array null, matching how the writer marks a null array; a
        // positive count sizes the array before readStringArray fills it.
        int nums = in.readInt();
        if (nums > 0) {
            instance.nums = new String[nums];
            in.readStringArray(instance.nums);
        }

        int ptMoney = in.readInt();
        if (ptMoney > 0) {
            instance.ptMoney = new String[ptMoney];
            in.readStringArray(instance.ptMoney);
        }

        instance.playIndex = in.readInt();
        instance.playMethodTag = in.readInt();
        instance.state = in.readString();
        instance.isTrendChartBet = in.readByte() != 0;
        // The bean's class loader is passed so the list's values can be resolved.
        instance.codeList = in.readArrayList(HistoryPassValuesBean.class.getClassLoader());
        instance.lotteryMoneyBuy = in.readByte() != 0;

        return instance;
    }

    public HistoryPassValuesBean[] newHistoryPassValuesArray(int size) {
        return new HistoryPassValuesBean[size];
    }
}
