/*
 * Holds a pass flag and a memo text, plus requestCode inherited from BaseBean, and parcels all
 * three as strings for OrderStateBeanCreator to read back.
 */
package com.briderel.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderel.analyse.mode.BaseBean;

/**
 * Parcelable.Creator接口是 Parcelalbe接口的一个内部类,它有两个核心方法，叫做 createFromParce(Parcel)和 newArray(int), 方法 createFromParce(Parcel)的含义就是返回一个类对象，而方法 newArray(int)的含义是返回指定长度的数组。
 */

public class OrderStateBean extends BaseBean {
    String isPass, memo;

    public static final Parcelable.Creator<BaseBean> CREATOR = new OrderStateBeanCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order requestCode, isPass, memo must match OrderStateBeanCreator.readStateBean,
        // otherwise each value lands in the wrong field.
        dest.writeString(requestCode);
        dest.writeString(isPass);
        dest.writeString(memo);
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
