/*
 * Rebuilds RechargeDataBean objects from a Parcel for the bean's CREATOR field, reading the 22
 * values in exactly the order writeToParcel wrote them. The two Creator methods simply delegate to
 * readFromParcel and createArray.
 */
package com.briderel.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private and final, so code outside the package reaches it only through
 * RechargeDataBean.CREATOR.
 */
final class RechargeDataBeanCreator implements Parcelable.Creator<RechargeDataBean> {

    @Override
    public RechargeDataBean createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public RechargeDataBean[] newArray(int size) {
        return createArray(size);
    }

    public RechargeDataBean readFromParcel(Parcel source) {

        RechargeDataBean bean = new RechargeDataBean();
        bean.requestCode = source.readString();
        bean.rechargeType = source.readString();
        bean.userNo = source.readString();
        bean.amount = source.readString();
        // Any nonzero byte becomes true; writeToParcel writes only 1 or 0.
        bean.isValreDex = source.readByte()!=0;
        bean.goldChargeAmt = source.readString();
        bean.supportList = source.readString();
        bean.name = source.readString();
        bean.cardNo = source.readString();
        bean.certId = source.readString();
        bean.url = source.readString();
        bean.mobileId = source.readString();
        bean.directionChargeAmount = source.readString();
        bean.partType = source.readString();
        bean.dynamicType = source.readString();
        bean.rechargeRule = source.readString();
        // The last six fields are private in the bean, so they are set through setters, which
        // store each value as read, including null.
        bean.setCouponId(source.readString());
        bean.setBankName(source.readString());
        bean.setRechargeChannel(source.readString());
        bean.setPayRequestType(source.readString());
        bean.setGift(source.readString());
        bean.setBuyType(source.readString());
        return bean;
    }

    public RechargeDataBean[] createArray(int size) {
        return new RechargeDataBean[size];
    }

}
