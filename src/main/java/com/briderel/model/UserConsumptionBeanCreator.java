/*
 * Rebuilds a UserConsumptionBean from a Parcel: createUserConsumptionBean reads fourteen strings,
 * a request code followed by balance figures, times and identifiers, and newArray delegates to
 * createUserConsumptionBeanArray.
 */
package com.briderel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户消费查询
 */
final class UserConsumptionBeanCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel value) {
        return this.createUserConsumptionBean(value);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createUserConsumptionBeanArray(size);
    }

    public UserConsumptionBean createUserConsumptionBean(Parcel in) {
        UserConsumptionBean userConsumptionBean = new UserConsumptionBean();
        userConsumptionBean.requestCode = in.readString();
        // Balances are restored as strings, so decimal text such as "12.50" keeps its exact digits
        // and no rounding happens here.
        userConsumptionBean.activePlusBalance = in.readString();
        userConsumptionBean.activeSettlementBalance = in.readString();
        userConsumptionBean.addBalance = in.readString();
        userConsumptionBean.balance = in.readString();
        userConsumptionBean.coinToCash = in.readString();
        userConsumptionBean.createTime = in.readString();
        // The reads after requestCode are in alphabetical order of field name; a new value must be
        // read at the same position where it is written, not simply appended.
        userConsumptionBean.id = in.readString();
        userConsumptionBean.minusBalance = in.readString();
        userConsumptionBean.mosaicGoldStampsBalance = in.readString();
        userConsumptionBean.otherBalance = in.readString();
        userConsumptionBean.totalBalance = in.readString();
        userConsumptionBean.updateTime = in.readString();
        userConsumptionBean.userNo = in.readString();
        return userConsumptionBean;
    }

    public UserConsumptionBean[] createUserConsumptionBeanArray(int size) {
        return new UserConsumptionBean[size];
    }

}
