/*
 * Rebuilds RechargeTransmitBean objects from a Parcel for the bean's CREATOR field, reading
 * strings, flag bytes and one typed value in exactly the order writeToParcel wrote them. Both
 * Creator methods delegate to readFromParcel and createArray.
 */
package com.briderel.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

final class RechargeTransmitBeanCreator implements Parcelable.Creator<RechargeTransmitBean> {

    @Override
    public RechargeTransmitBean createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public RechargeTransmitBean[] newArray(int size) {
        return createArray(size);
    }

    public RechargeTransmitBean readFromParcel(Parcel source) {

        RechargeTransmitBean bean = new RechargeTransmitBean();
        bean.requestCode = source.readString();
        bean.rechargeType = source.readString();
        // Each flag is read as a byte, and any nonzero value means true.
        bean.isValreDex = source.readByte()!=0;
        bean.orderAmount = source.readString();
        bean.isDirectionPay = source.readByte()!=0;
        bean.h5Amount = source.readString();
        bean.isH5TurnRecharge = source.readByte()!=0;
        bean.turnDirection = source.readString();
        bean.goldExchangeAmount = source.readString();
        bean.couponAmount = source.readString();
        bean.isFromJd = source.readByte()!=0;
        bean.partType = source.readString();
        bean.h5ChargeAmt = source.readString();
        bean.isH5DirectionPayTurn = source.readByte()!=0;
        bean.rechargeChannel = source.readString();
        bean.isTurnZhuiHao = source.readByte()!=0;
        bean.couponId = source.readString();
        // The class loader of CouponInfoBean is passed so that readValue can find that class when
        // the stored value is a custom Parcelable or Serializable type.
        Object couponObject = source.readValue(CouponInfoBean.class.getClassLoader());
        // A null or differently typed value leaves couponInfoBean at its default of null instead
        // of failing with a cast error.
        if(couponObject != null && couponObject instanceof CouponInfoBean){
            bean.couponInfoBean = (CouponInfoBean)couponObject;
        }
        bean.rechargeRule = source.readString();
        return bean;
    }

    public RechargeTransmitBean[] createArray(int size) {
        return new RechargeTransmitBean[size];
    }

}
